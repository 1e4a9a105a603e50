/*
 * Request body for the spa list, adding the cveProyecto and noReservacion keys to RequestGeneric's
 * fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetSpas extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * If left null, this key is dropped from the JSON under Gson's default settings instead of
     * being sent empty.
     */
    @SerializedName("noReservacion")
    private String noReservacion;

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
