/*
 * Request body for spa hours. It repeats the spa-category parameters (project, reservation, spa
 * key and date) and adds a duration, all Strings serialized with the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetHoursSpa extends RequestGeneric {
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("cveSpa")
    private String cveSpa;
    /**
     * fecha keeps whatever format the caller used.
     */
    @SerializedName("fecha")
    private String fecha;
    /**
     * The duration is text, not a number, so no unit or range is enforced here, and it goes into
     * the JSON exactly as set.
     */
    @SerializedName("duracion")
    private String duracion;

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

    public String getCveSpa() {
        return cveSpa;
    }

    public void setCveSpa(String cveSpa) {
        this.cveSpa = cveSpa;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }
}
