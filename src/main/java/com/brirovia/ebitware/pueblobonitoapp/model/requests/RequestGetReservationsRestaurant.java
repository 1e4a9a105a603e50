/*
 * Holds five string values, cveRestaurante, fechaLlegada, fechaSalida, nombreUsuario and
 * cveProyecto, and Gson serializes each one under a key equal to its field name.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetReservationsRestaurant extends RequestGeneric {

    /**
     * Unset fields stay null, and unless the Gson instance enables serializeNulls they are left
     * out of the JSON entirely.
     */
    @SerializedName("cveRestaurante")
    private String cveRestaurante;
    /**
     * Both date fields are plain strings, so no date format is checked or converted here and
     * whatever text the caller sets is written as-is.
     */
    @SerializedName("fechaLlegada")
    private String fechaLlegada;
    @SerializedName("fechaSalida")
    private String fechaSalida;
    @SerializedName("nombreUsuario")
    private String nombreUsuario;
    @SerializedName("cveProyecto")
    private String cveProyecto;

    public String getCveRestaurante() {
        return cveRestaurante;
    }

    public void setCveRestaurante(String cveRestaurante) {
        this.cveRestaurante = cveRestaurante;
    }

    public String getFechaLlegada() {
        return fechaLlegada;
    }

    public void setFechaLlegada(String fechaLlegada) {
        this.fechaLlegada = fechaLlegada;
    }

    public String getFechaSalida() {
        return fechaSalida;
    }

    public void setFechaSalida(String fechaSalida) {
        this.fechaSalida = fechaSalida;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }
}
