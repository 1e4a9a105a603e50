/*
 * Groups address fields plus gender and age, each kept as a string, into one request extending
 * RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestUpdateDatos (
    val codigoPostal: String,
    val calle: String,
    val numeroExt: String,
    val numeroInt: String,
    val colonia: String,
    val ciudad: String,
    val pais: String,
    val genero: String,
    val edad: String
) : RequestGeneric()
