/*
 * Is a plain class, not a data class, so equality is by identity. The fields start empty, and
 * contratos is a mutable list.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

class Mantenimiento {
    var cveProyecto: String = ""
    var idDuenio: String = ""
    var contratos = ArrayList<String>()
}
