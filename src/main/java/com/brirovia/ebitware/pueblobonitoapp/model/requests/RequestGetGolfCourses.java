/*
 * Request body with a project key and a date, both Strings, added to the RequestGeneric fields.
 * The date is sent exactly as the caller formatted it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetGolfCourses extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("fecha")
    private String fecha;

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
}
