/*
 * Data request holding a project key, a surname and a room number, all as strings.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestRegistroHabitacion(
    val cveProyecto: String,

    val apellido: String,

    val numHabitacion: String
): RequestGeneric()
