/*
 * Request body for a shuttle booking with project, names, reservation number, date, route, time
 * and party size, each written by Gson under the key in its annotation. The accessors are plain,
 * except that the getEmail and setEmail pair reads and writes the nombreUsuario field.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestReserveShuttle extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("nombre")
    private String nombre;

    /**
     * getEmail and setEmail are the only accessors for this field, so a value passed to setEmail
     * goes out under the JSON key "nombreUsuario".
     */
    @SerializedName("nombreUsuario")
    private String nombreUsuario;

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("fecha")
    private String fecha;

    @SerializedName("rutaID")
    private String rutaID;

    @SerializedName("hora")
    private String hora;

    /**
     * noPersonas is a primitive int, so it is 0 unless setNoPersonas is called, and that 0 is
     * still sent; the promotion classes elsewhere hold the same name as a String.
     */
    @SerializedName("noPersonas")
    private int noPersonas;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getEmail() {
        return nombreUsuario;
    }

    public void setEmail(String email) {
        this.nombreUsuario = email;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getRutaID() {
        return rutaID;
    }

    public void setRutaID(String rutaID) {
        this.rutaID = rutaID;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getNoPersonas() {
        return noPersonas;
    }

    public void setNoPersonas(int noPersonas) {
        this.noPersonas = noPersonas;
    }
}
