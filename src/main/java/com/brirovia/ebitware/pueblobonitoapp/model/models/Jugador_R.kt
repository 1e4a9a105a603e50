/*
 * Holds three read-only strings that compare by value, tying one jugador to a horario and a
 * cveRonda.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

data class Jugador_R(
    val horario:String,
    val jugador:String,
    val cveRonda:String
)
