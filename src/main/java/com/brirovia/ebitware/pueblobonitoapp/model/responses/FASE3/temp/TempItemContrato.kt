package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.temp

/**
 * Modelo temporal para contrato
 *
 * @property num_contrato String - numero de contrato
 * @property hotel String - hotel del contrato
 * @property fecha String - fecha del contrato
 * @property puntos String - puntos del contrato
 * @constructor
 */
data class TempItemContrato(
    val num_contrato: String,
    val hotel: String,
    val fecha: String,
    val puntos: String
)
