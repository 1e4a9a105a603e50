/*
 * Request body for a pre-check-in, sending cveProyecto, noReservacion, requerimientosEspeciales
 * and fecha through Gson along with RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPreCheckIn extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("noReservacion")
    private String noReservacion;

    /**
     * Free text passed through as given; an empty String is still sent, while null is dropped
     * under Gson's default settings.
     */
    @SerializedName("requerimientosEspeciales")
    private String requerimientosEspeciales;

    /**
     * The date is a String with no parsing here, so its format is whatever the caller supplies.
     */
    @SerializedName("fecha")
    private String fecha;

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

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

    public String getRequerimientosEspeciales() {
        return requerimientosEspeciales;
    }

    public void setRequerimientosEspeciales(String requerimientosEspeciales) {
        this.requerimientosEspeciales = requerimientosEspeciales;
    }
}
