/*
 * Returns a mutable ArrayList of Fecha models together with the fields it inherits from
 * ResponseGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.models.Fecha
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseObtenerFechas(val listaFechas: ArrayList<Fecha>)
    : ResponseGeneric()
