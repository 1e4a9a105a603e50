/*
 * Request body carrying a cveProyecto and a noReservacion, both plain strings that Gson writes
 * under keys equal to their field names.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestReservacionesAcompanantes extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * noReservacion is a String, so any leading zeros or letters in the value survive
     * serialization unchanged.
     */
    @SerializedName("noReservacion")
    private String noReservacion;

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }
}
