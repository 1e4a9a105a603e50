/*
 * Holds TrackingElement records in two non-null lists, pendingTracking and finishTracking, in a
 * response type that extends ResponseGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.models.TrackingElement
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseHistoryTracking(
        val pendingTracking:List<TrackingElement>,
        val finishTracking: List<TrackingElement>):
        ResponseGeneric() {
}
