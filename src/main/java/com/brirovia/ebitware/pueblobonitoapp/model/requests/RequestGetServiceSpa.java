/*
 * Request body for spa services, sending five keys of its own through Gson besides
 * RequestGeneric's fields. It declares the same keys and accessors as RequestGetSpaServices, so
 * for equal values the two produce the same JSON.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetServiceSpa extends RequestGeneric{

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("cveSpa")
    private String cveSpa;

    /**
     * categoriaId and clasificacionId are identifiers stored as Strings, so they travel as JSON
     * strings rather than numbers, and an unset one is dropped under Gson's default settings.
     */
    @SerializedName("categoriaId")
    private String categoriaId;

    @SerializedName("clasificacionId")
    private String clasificacionId;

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

    public String getCategoriaId() {
        return categoriaId;
    }

    public void setCategoriaId(String categoriaId) {
        this.categoriaId = categoriaId;
    }

    public String getClasificacionId() {
        return clasificacionId;
    }

    public void setClasificacionId(String clasificacionId) {
        this.clasificacionId = clasificacionId;
    }
}
