/*
 * Holds exactly four mutable player strings. Reassigning any of them changes equals and hashCode.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

data class JugadoresGolf(
    var jugador1: String,
    var jugador2: String,
    var jugador3: String,
    var jugador4: String
)
