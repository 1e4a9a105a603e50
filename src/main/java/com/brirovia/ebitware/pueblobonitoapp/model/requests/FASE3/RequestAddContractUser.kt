/*
 * Immutable request payload of four strings extending RequestGeneric; data-class equality compares
 * only these constructor fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestAddContractUser (
    val tipoUsuario:String,
    val cveProyecto:String,
    val apellidoPaterno : String,
    val numeroContrato  : String
): RequestGeneric()
