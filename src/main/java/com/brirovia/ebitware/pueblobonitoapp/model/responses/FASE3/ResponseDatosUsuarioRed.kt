/*
 * Carries a user record of identifiers, profile, contact, address and status values as a response
 * payload that extends ResponseGeneric and implements Serializable.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

import java.io.Serializable

/**
 * Every field is non-null, and the data class derives equals, hashCode and toString from all
 * sixteen constructor values.
 */
data class ResponseDatosUsuarioRed(
        val idRedSocial:String,
        val id:Int,
        val urlImagen:String,
        val tipoDescripcion:String,
        val pais:String,
        val genero:String,
        val tipo:String,
        val fechaCreacion:String,
        val proceso:Int,
        val direccion:String,
        val estatus:String,
        val nombre:String,
        val apellidoPaterno:String,
        val email:String,
        val idUsuarioRedSocial:String,
        val telefono:String): ResponseGeneric(),Serializable {
}
