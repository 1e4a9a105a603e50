/*
 * Holds email, noReservacion and cveProyecto for Gson to serialize as a flat JSON object; the
 * accessors store and return each value unchanged.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestBuscarAmigo extends RequestGeneric {
    @SerializedName("email")
    private String email;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * The explicit no-argument constructor only calls super(), so a new instance starts with all
     * three fields null until their setters run.
     */
    public RequestBuscarAmigo() {
        super();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

}
