/*
 * Carries three nullable string lists, colonias, ciudades and paises, so callers must check each
 * one for null.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

import java.io.Serializable

data class ResponseGeographyByCode(
    val colonias:List<String>?,
    val ciudades:List<String>?,
    val paises:List<String>?): ResponseGeneric(),Serializable
