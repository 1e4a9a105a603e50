/*
 * Holds four strings and a string array for Gson to serialize as a flat JSON object, with
 * accessors that store and return values unchanged.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAsociarAmigo extends RequestGeneric {
    @SerializedName("email")
    private String email;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("directorio")
    private String directorio;
    /**
     * permisos becomes a JSON array of strings in element order. The getter and setter hand over
     * the array itself, so writing into it afterwards changes the serialized request.
     */
    @SerializedName("permisos")
    private String[] permisos;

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

    public String getDirectorio() {
        return directorio;
    }

    public void setDirectorio(String directorio) {
        this.directorio = directorio;
    }

    public String[] getPermisos() {
        return permisos;
    }

    public void setPermisos(String[] permisos) {
        this.permisos = permisos;
    }
}
