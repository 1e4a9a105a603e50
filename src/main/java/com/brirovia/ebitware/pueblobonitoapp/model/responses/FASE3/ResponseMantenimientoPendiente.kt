/*
 * Wraps an optional list of contract groups as a ResponseGeneric subclass, where each group holds
 * project details and its own list of contracts.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseMantenimientoPendiente(val listaContratos: List<ContratoMantenimiento>?)
    : ResponseGeneric(){

    /**
     * Being inner, an instance can only be built from a ResponseMantenimientoPendiente instance,
     * and contratos uses the nested Contrato below rather than a model type.
     */
    inner class ContratoMantenimiento (val cveProyecto: String,
                                       val nombreProyecto: String,
                                       val tipoHotel: String,
                                       val tipoContrato: String,
                                       val idDuenio: String,
                                       val vigencia: String,
                                       val contratos: List<Contrato>)

    /**
     * isSelected is the only mutable field and starts as false.
     */
    inner class Contrato(val id: String, val contrato: String,
                         val tipo: String, val puntos: String,
                         val unidad: String, val cuota: String,
                         val tipoContrato:Int,
                         var isSelected: Boolean = false)
}
