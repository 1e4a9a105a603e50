/*
 * Holds one nullable nombre string, with data-class equality, on ResponseGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseRegistroReservacion(val nombre: String?):ResponseGeneric() {

}
