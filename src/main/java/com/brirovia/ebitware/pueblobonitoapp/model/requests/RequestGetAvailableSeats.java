/*
 * Request body for seat availability, made of a project key, reservation number, route id, date
 * and hour. Each is a String, and Gson serializes them with the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetAvailableSeats extends RequestGeneric {
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("rutaID")
    private String rutaID;
    /**
     * Date and hour are separate text values, and no format is enforced here, so the caller must
     * build them in the form the service expects. A null one is left out of the JSON.
     */
    @SerializedName("fecha")
    private String fecha;
    @SerializedName("hora")
    private String hora;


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

    public String getRutaID() {
        return rutaID;
    }

    public void setRutaID(String rutaID) {
        this.rutaID = rutaID;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }
}
