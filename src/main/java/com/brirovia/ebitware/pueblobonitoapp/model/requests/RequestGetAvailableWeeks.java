/*
 * Has the same shape as the available-days request plus a night count, and asks for available
 * weeks. Gson writes each field under its annotated key together with the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetAvailableWeeks extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("mes")
    private int mes;
    @SerializedName("anio")
    private int anio;
    /**
     * mes, anio and noNoches are ints, so any that is never set is sent as 0 instead of being left
     * out.
     */
    @SerializedName("noNoches")
    private int noNoches;
    @SerializedName("noContrato")
    private String noContrato;
    /**
     * This field is public, so it can be written without the setter.
     */
    @SerializedName("tipoHabitacion")
    public String tipoHabitacion;
    /**
     * Serialized as intercambio. As a primitive int it is always present, 0 by default, unlike the
     * nullable Integer in the days request.
     */
    @SerializedName("intercambio")
    private int exchange;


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

    public int getNoNoches() {
        return noNoches;
    }

    public void setNoNoches(int noNoches) {
        this.noNoches = noNoches;
    }

    public int getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }


}
