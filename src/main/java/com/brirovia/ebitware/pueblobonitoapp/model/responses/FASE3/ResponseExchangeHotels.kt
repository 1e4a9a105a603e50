/*
 * Carries a hotel list and an optional url; the text form of each hotel entry is its nombre alone.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseExchangeHotels(
        val hoteles:List<ExchangeHotels>,
        val url:String?): ResponseGeneric() {

        /**
         * Being inner, each ExchangeHotels instance is tied to an enclosing ResponseExchangeHotels
         * instance.
         */
        inner class ExchangeHotels(
                val cveProyecto:String,
                val nombre:String
        ){
                override fun toString(): String {
                        return nombre
                }
        }
}
