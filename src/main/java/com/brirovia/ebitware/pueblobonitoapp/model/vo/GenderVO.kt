/*
 * Holds one gender option with codes HOMBRE and MUJER; toString returns value, which must be set
 * first.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.vo

class GenderVO {

    override fun toString(): String {
        return value
    }

    companion object {
        val HOMBRE = "M"
        val MUJER = "F"
    }

    lateinit var value: String
    lateinit var id: String
    var positionSpinner: Int = 0

}
