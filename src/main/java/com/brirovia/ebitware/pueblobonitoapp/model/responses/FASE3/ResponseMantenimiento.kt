/*
 * Holds a debt amount as text, its description and a list of Contrato models as a ResponseGeneric
 * subclass.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.models.Contrato
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseMantenimiento
(val montoTotalAdeudo: String,
 val descripcionTotalAdeudo: String,
 val listaContratos: List<Contrato>)
    : ResponseGeneric()
