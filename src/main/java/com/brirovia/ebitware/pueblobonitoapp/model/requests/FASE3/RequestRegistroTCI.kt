/*
 * Holds contact, contract, project and social-network login data as one RequestGeneric request.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

/**
 * Only compania, idDueno and codigoInvitacion may be omitted; they default to empty strings.
 */
data class RequestRegistroTCI (
    val nombre: String,
    val apellido: String,
    val email: String,
    val pais: String,
    val telefono: String,
    val noContrato: String,
    val cveProyecto: String,
    val compania: String = "",
    val idDueno: String = "",
    val codigoInvitacion: String = "",
    val idRedSocial: Int,
    val usuarioRedSocialID: String,
    val tokenRedSocial: String
) : RequestGeneric()
