/*
 * Request body for golf hours, made of a project key, date, course key, round key and client type.
 * All are Strings that Gson serializes next to the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetGolfHours extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("fecha")
    private String fecha;
    /**
     * cveCampo and cveRonda are passed through unchanged as opaque keys, and null ones are left
     * out of the JSON.
     */
    @SerializedName("cveCampo")
    private String cveCampo;
    @SerializedName("cveRonda")
    private String cveRonda;
    /**
     * tipoCliente is free text here, and nothing restricts it to a fixed set of values.
     */
    @SerializedName("tipoCliente")
    private String tipoCliente;


    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCveCampo() {
        return cveCampo;
    }

    public void setCveCampo(String cveCampo) {
        this.cveCampo = cveCampo;
    }

    public String getCveRonda() {
        return cveRonda;
    }

    public void setCveRonda(String cveRonda) {
        this.cveRonda = cveRonda;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }
}
