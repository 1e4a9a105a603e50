/*
 * Immutable golf-reservation request payload: project, round, date, course key and name, time,
 * reservation number, client type, Jugador_R players and coupon.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.models.Jugador_R
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestAgregarReservacionesGolf (
    val cveProyecto:String,
    val cveRonda:String,
    val fecha :String,
    val cveCampo  : String,
    val nombreCampo:String,
    val hora:String,
    val noReservacion:String,
    val tipoCliente  :String,
    val listaJugadores :List<Jugador_R>,
    val cupon:String
): RequestGeneric()
