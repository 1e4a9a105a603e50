/*
 * Request body for the reservation list, adding the cveProyecto and origen keys to
 * RequestGeneric's fields when Gson serializes it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetReservations extends RequestGeneric {//lista reservaciones

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * origen is a free String, and no set of allowed values is enforced in this class.
     */
    @SerializedName("origen")
    private String origen;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }
}
