/*
 * Request body for restaurant schedules, sending the cveProyecto, noReservacion, cveRestaurante
 * and fecha keys on top of RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetScheduleRestaurant extends RequestGeneric{

    /**
     * These fields are public, so code can assign them directly as well as through the setters,
     * and Gson serializes the field value either way.
     */
    @SerializedName("cveProyecto")
    public String cveProyecto;

    @SerializedName("noReservacion")
    public String noReservacion;

    @SerializedName("cveRestaurante")
    public String cveRestaurante;

    /**
     * The date is a plain String that is neither parsed nor validated here, so whatever text the
     * caller sets is sent unchanged.
     */
    @SerializedName("fecha")
    public String fecha;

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

    public String getCveRestaurante() {
        return cveRestaurante;
    }

    public void setCveRestaurante(String cveRestaurante) {
        this.cveRestaurante = cveRestaurante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
