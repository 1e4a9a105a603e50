/*
 * Carries a completed tracking count and a total tracking count as a ResponseGeneric subclass.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseInfoTracking(val trackingCompleted: Int,
                                val totalTracking: Int
)
    : ResponseGeneric()
