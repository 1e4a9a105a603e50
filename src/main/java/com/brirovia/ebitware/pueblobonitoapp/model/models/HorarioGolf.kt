/*
 * Pairs two read-only strings with a JugadoresGolf. cve_golf can be reassigned after construction,
 * and doing so changes equals and hashCode.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

data class HorarioGolf(
    val horario:String,
    val tarifa:String,
    val listaJugadores: JugadoresGolf,
    var cve_golf:String
)
