/*
 * Request body with three strings, cveProyecto, noContrato and apellido, which Gson writes under
 * JSON keys equal to their field names; it also inherits whatever RequestGeneric declares.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestRegisterOwner extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * No setter checks its input, so a null or empty value is passed on unchanged to
     * serialization.
     */
    @SerializedName("noContrato")
    private String noContrato;

    @SerializedName("apellido")
    private String apellido;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getNoContrato() {
        return noContrato;
    }

    public void setNoContrato(String noContrato) {
        this.noContrato = noContrato;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }
}
