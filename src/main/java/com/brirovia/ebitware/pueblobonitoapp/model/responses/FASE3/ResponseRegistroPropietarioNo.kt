/*
 * Carries thirty-one read-only constructor properties, every one a String except the Int proceso,
 * on top of ResponseGeneric. Each may be null, so callers must check before use. It also
 * implements java.io.Serializable, so Java serialization can write an instance; all of its own
 * property types support that.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

import java.io.Serializable

/**
 * Declared as a plain class, not a data class, so it gets no generated copy, componentN or
 * toString, and equals and hashCode fall back to whatever ResponseGeneric or Any provides. Java
 * serialization stores ResponseGeneric's state only if that class is itself Serializable.
 */
class ResponseRegistroPropietarioNo(val id:String?,
                                    val estatus:String?,
                                    val urlImagen:String?,
                                    val tipo:String?,
                                    val tipoDescripcion:String?,
                                    val nombre:String?,
                                    val apellidoPaterno:String?,
                                    val apellidoMaterno:String?,
                                    val telefono:String?,
                                    val genero:String?,
                                    val email:String?,
                                    val pais:String?,
                                    val direccion:String?,
                                    val fechaCreacion:String?,
                                    val ciudad:String?,
                                    val contrato:String?,
                                    val cveProyecto:String?,
                                    val telefonoCasa:String?,
                                    val noReservacion:String?,
                                    val numeroExt:String?,
                                    val numeroInt:String?,
                                    val telefonoOficina:String?,
                                    val codigoPostal:String?,
                                    val estado:String?,
                                    val tipoReservacion:String?,
                                    val calle:String?,
                                    val colonia:String?,
                                    val estatusReservacion:String?,
                                    val proceso:Int?,
                                    val idUsuarioRedSocial: String?,
                                    val tokenRedSocial: String?):Serializable,ResponseGeneric(){

}
