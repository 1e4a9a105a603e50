/*
 * Has public fields and no accessors, so callers set cveProyecto and noReservacion directly before
 * Gson serializes them with RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPreCheckOut extends RequestGeneric{

    @SerializedName("cveProyecto")
    public String cveProyecto;

    @SerializedName("noReservacion")
    public String noReservacion;
}
