/*
 * Holds four read-only strings; as a data class, instances compare equal when all four match.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

data class Fecha(
    val fecha:String,
    val disponible:String,
    val fechaFormato1:String,
    val fechaFormato2:String)
