/*
 * Lists reservations, each with its project, dates, room type, guest count, two date formats and a
 * product list, all Serializable along with the outer response.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

import java.io.Serializable

data class ResponsePaquetesServicios(val listaReservaciones: List<ListaReservaciones>)
    : ResponseGeneric(), Serializable {

    /**
     * Because it is inner, serializing one reservation also writes its enclosing
     * ResponsePaquetesServicios, and isChecked is mutable and defaults to false.
     */
    inner class ListaReservaciones(val cveProyecto: String, val nombre: String,
                                   val numeroReservacion: String, val fechaInicio: String,
                                   val fechaFin: String, val tipoHabitacion: String,
                                   val numeroPersonas: String, val fechaReservacionFormato1: String,
                                   val fechaReservacionFormato2: String, val productos: List<Productos>,
                                   var isChecked: Boolean = false)
        : Serializable

    /**
     * Also inner, and marked Serializable, like ListaReservaciones.
     */
    inner class Productos(val idProducto: String, val nombre: String,
                          val descripcion: String) : Serializable
}
