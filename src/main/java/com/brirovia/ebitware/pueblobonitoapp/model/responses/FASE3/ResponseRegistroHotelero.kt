/*
 * Pairs an Int code with a message, extending no base class.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

data class ResponseRegistroHotelero (val codigoRespuesta: Int, val mensaje: String)
