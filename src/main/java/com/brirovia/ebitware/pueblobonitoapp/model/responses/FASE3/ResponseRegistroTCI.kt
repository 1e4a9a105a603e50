/*
 * Holds three non-null strings; the generated data-class toString includes all three, contrasena
 * too.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseRegistroTCI(val contrasena: String, val idUsuario: String, val nombreCompleto: String):ResponseGeneric()
