/*
 * Builds the JSON body for the pre-check-in call from a reservation number and a project key, both
 * Strings, plus the inherited RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGeneratePreCheckIn extends RequestGeneric {

    /**
     * Set both before serializing, because either one left null is simply missing from the JSON.
     */
    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("cveProyecto")
    private String cveProyecto;


    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }
}
