/*
 * Request body with a project key and a reservation number. Both fields are public and also have
 * setters, and Gson serializes them with the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetListaSpa extends RequestGeneric
{
    @SerializedName("cveProyecto")
    public String cveProyecto;
    @SerializedName("noReservacion")
    public String noReservacion;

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
