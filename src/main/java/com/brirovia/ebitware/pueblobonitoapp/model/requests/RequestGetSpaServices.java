/*
 * Request body for spa services, sending cveProyecto, noReservacion, cveSpa, categoriaId and
 * clasificacionId through Gson next to RequestGeneric's fields. Its keys and accessors match
 * RequestGetServiceSpa one for one, so a change to the wire format in one class leaves the other
 * on the old keys.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetSpaServices extends RequestGeneric{

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("cveSpa")
    private String cveSpa;

    /**
     * Both identifiers are Strings, so they are sent as JSON strings, and a null one is omitted
     * under Gson's default settings rather than sent empty.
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
