/*
 * Combines a string cveProyecto with an integer puntos for a Gson-serialized request.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetRoomsByPoints extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    /**
     * puntos is a primitive int, so it defaults to 0 and is always written to the JSON, even when
     * the setter was never called.
     */
    @SerializedName("puntos")
    private int puntos;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public int getPuntos() {
        return puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }
}
