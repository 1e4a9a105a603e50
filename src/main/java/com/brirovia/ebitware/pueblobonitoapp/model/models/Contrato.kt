package com.brirovia.ebitware.pueblobonitoapp.model.models

data class Contrato (

    val nombreProyecto:String,
    val cveProyecto:String,
    val tipoHotel:String,
    val noContrato:String,
    val vigencia:String,
    val tipoContrato:String,
    val puntos:String,
    val idDueño:String,
    val listaAnios:List<String>,
    val datosHabitacion:DatosHabitacion,
    val descripcionProyecto:String,
    val adeudoMantenimiento:String

){

    /**
     * Being nested, each instance is created on its own and keeps no reference
     * to a Contrato.
     */
    class DatosHabitacion(

        val tipoHabitacion:String,
        val capacidad:String,
        val noHabitacion:String,
        val unidadSemana:String
    )
}
