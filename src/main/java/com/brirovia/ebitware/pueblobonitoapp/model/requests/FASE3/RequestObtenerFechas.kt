/*
 * Data request with a project key, a reservation number, and start and end dates as strings.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestObtenerFechas(
    val cveProyecto: String,

    val noReservacion: String,

    val fechaInicio: String,

    val fechaFin: String

): RequestGeneric()
