/*
 * Holds three strings, rutaID, fecha and personas, and Gson serializes each under the same name.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetShuttleSchedules extends RequestGeneric {

    @SerializedName("rutaID")
    private String rutaID;
    @SerializedName("fecha")
    private String fecha;
    /**
     * personas is a String, not a number, so the caller converts any count to text first:
     * setPersonas(String.valueOf(2)) yields "personas":"2".
     */
    @SerializedName("personas")
    private String personas;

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

    public String getPersonas() {
        return personas;
    }

    public void setPersonas(String personas) {
        this.personas = personas;
    }
}
