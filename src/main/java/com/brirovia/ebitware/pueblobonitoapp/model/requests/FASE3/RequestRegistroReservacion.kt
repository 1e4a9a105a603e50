/*
 * Carries a project key, surname and reservation number as one request extending RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestRegistroReservacion (
    val cveProyecto: String,
    val apellido: String,
    val numReservacion: String
) : RequestGeneric()
