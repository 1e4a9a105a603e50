/*
 * Immutable four-string request payload extending RequestGeneric; equals, hashCode and copy cover
 * only these constructor properties.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestAgregarContrato(
    val cveProyecto:String,
    val fechaInicio:String,
    val noContrato :String,
    val idDueño: String
): RequestGeneric()
