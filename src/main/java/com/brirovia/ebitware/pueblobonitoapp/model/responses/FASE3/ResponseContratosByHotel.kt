/*
 * Models a response that lists contracts grouped by hotel, topped by a total debt amount and its
 * description. Each hotel group holds its contracts. Each contract holds room data both as a
 * single DatosHabitacion and as a list of them.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

/**
 * montoTotalAdeudo is typed as a string, so any arithmetic on it needs parsing first.
 */
data class ResponseContratosByHotel(val montoTotalAdeudo: String,
                                    val descripcionTotalAdeudo: String,
                                    val listaContratosByHotel: List<ListaContratosByHotel>) : ResponseGeneric() {

    /**
     * Groups contracts under one project; ListaContratos carries the same name, key and hotel-type
     * fields.
     */
    inner class ListaContratosByHotel(val nombreProyecto: String,
                                      val cveProyecto: String,
                                      val tipoHotel: String,
                                      val listaContratos: List<ListaContratos>)

    /**
     * Amounts come in mixed types: puntos and adeudoMantenimiento are strings, while cuotaDolares
     * and cuotaPesos are Ints, which can't hold fractions. Years in listaAnios are strings.
     */
    inner class ListaContratos(val nombreProyecto: String,
                               val cveProyecto: String,
                               val tipoHotel: String,
                               val noContrato: String,
                               val vigencia: String,
                               val tipoContrato: Int,
                               val puntos: String,
                               val idDueño: String,
                               val listaAnios: List<String>,
                               val datosHabitacion: DatosHabitacion,
                               val listaDatosHabitacion: List<DatosHabitacion>,
                               val descripcionProyecto: String,
                               val adeudoMantenimiento: String,
                               val tipo: String,
                               val unidad: String,
                               val cuotaDolares: Int,
                               val cuotaPesos: Int,
                               val id: String)

    /**
     * All four room fields, capacity and room number included, are strings and need parsing for
     * numeric use.
     */
    inner class DatosHabitacion(val tipoHabitacion: String,
                                val capacidad: String,
                                val noHabitacion: String,
                                val unidadSemana: String)

}
