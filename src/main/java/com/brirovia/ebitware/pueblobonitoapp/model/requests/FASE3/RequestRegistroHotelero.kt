/*
 * Holds a guest's sign-up data as a request payload built on RequestGeneric. Fields with no
 * default must be passed by the caller, and the address travels both as one string and as separate
 * parts.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

/**
 * Only tipoRegistro is a var, so it can be set after construction; idRedSocial is the only numeric
 * field.
 */
data class RequestRegistroHotelero(
        val imagen: String = "",
        val email: String,
        val noContrato: String = "",
        val nombre: String,
        val apellidoPaterno: String,
        val apellidoMaterno: String = "",
        val celular: String = "",
        val genero: String,
        val telefono: String,
        val direccion: String,
        val codigoPostal: String,
        val calle: String,
        val numExt: String,
        val numInt: String,
        val colonia: String,
        val ciudad: String,
        val estado: String,
        val pais: String,
        val codigoInvitacion: String = "",
        val edad: String,
        val idRedSocial: Int,
        val usuarioRedSocialID: String,
        val tokenRedSocial: String,
        var tipoRegistro: String = ""

): RequestGeneric()
