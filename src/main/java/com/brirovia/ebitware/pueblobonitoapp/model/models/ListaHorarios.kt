/*
 * Groups a list of HorarioGolf under one cveRonda. Only the property is read-only; the list it
 * holds is not copied.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

data class ListaHorarios(
    val cveRonda:String,
    val horarios: List<HorarioGolf>

)
