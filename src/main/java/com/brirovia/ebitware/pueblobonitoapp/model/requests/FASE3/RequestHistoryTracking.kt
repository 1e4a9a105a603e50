/*
 * Data request holding only a user type string, extending RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestHistoryTracking(
    val tipoUsuario: String
): RequestGeneric()
