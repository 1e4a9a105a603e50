/*
 * Request carrying a postal code and a country ISO code, which defaults to "MX" when omitted.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

class RequestGeographyByCode(
    val codigoPostal: String,
    val isoPais: String = "MX"
): RequestGeneric()
