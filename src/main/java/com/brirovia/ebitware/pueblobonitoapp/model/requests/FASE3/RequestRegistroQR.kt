/*
 * Wraps a single QR string as a registration request on RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestRegistroQR(val qr:String): RequestGeneric()
