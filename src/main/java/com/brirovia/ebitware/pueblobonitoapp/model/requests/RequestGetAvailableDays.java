/*
 * Request body for querying available days by project, month, year, contract and room type. Gson
 * serializes it together with the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetAvailableDays extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    /**
     * mes and anio are primitive ints, so one that is never set is still sent as 0.
     */
    @SerializedName("mes")
    private int mes;
    @SerializedName("anio")
    private int anio;
    @SerializedName("noContrato")
    private String noContrato;
    /**
     * Unlike the other fields, this one is public, so it can be assigned directly as well as
     * through its setter.
     */
    @SerializedName("tipoHabitacion")
    public String tipoHabitacion;
    /**
     * The Java name exchange maps to the JSON key intercambio. Because it is an Integer, it is
     * left out of the body while null, whereas the weeks request sends its int counterpart as 0.
     */
    @SerializedName("intercambio")
    private Integer exchange;


    public String getTipoHabitacion() {
        return tipoHabitacion;
    }

    public void setTipoHabitacion(String tipoHabitacion) {
        this.tipoHabitacion = tipoHabitacion;
    }

    public String getNoContrato() {
        return noContrato;
    }

    public void setNoContrato(String noContrato) {
        this.noContrato = noContrato;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public int getAnio() {
        return anio;
    }

    public void setAnio(int anio) {
        this.anio = anio;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public Integer getExchange() {
        return exchange;
    }

    public void setExchange(Integer exchange) {
        this.exchange = exchange;
    }



}
