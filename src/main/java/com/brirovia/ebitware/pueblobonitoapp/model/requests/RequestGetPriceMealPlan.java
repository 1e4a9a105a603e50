/*
 * Request body for a meal-plan price lookup: Gson writes each field under the key named in its
 * @SerializedName annotation, next to whatever RequestGeneric adds. Every value, including the day
 * count and the start date, is held and sent as a String.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetPriceMealPlan extends RequestGeneric{

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("idPlan")
    private String idPlan;

    /**
     * The day count goes out as a JSON string, not a number, and nothing here checks that it is
     * numeric or positive.
     */
    @SerializedName("noDias")
    private String noDias;

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("fechaInicial")
    private String fechaInicial;

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getIdPlan() {
        return idPlan;
    }

    public void setIdPlan(String idPlan) {
        this.idPlan = idPlan;
    }

    public String getNoDias() {
        return noDias;
    }

    public void setNoDias(String noDias) {
        this.noDias = noDias;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }
}
