/*
 * Wraps a List of ListaHorarios; the var property can be replaced after construction.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.models.ListaHorarios
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseRondasHorariosGolf(var listaHorarios: List<ListaHorarios>):ResponseGeneric() {

}
