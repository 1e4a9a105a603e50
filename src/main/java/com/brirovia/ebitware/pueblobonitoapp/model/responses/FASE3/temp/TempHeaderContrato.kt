package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.temp

/**
 * Modelo temporal de cabecera de contrato
 *
 * @property title String - titulo
 * @property subtitle String - subtitulo
 * @constructor
 */
data class TempHeaderContrato(
    val title: String,
    val subtitle: String
)
