/*
 * Collects fifteen string values for a Gson-serialized request, each written under a JSON key
 * identical to its field name, including the snake_case keys servicio_id and categoria_id. Nothing
 * in the class links fields to one another, so values such as fecha, hora and duracion pass
 * through as text with no parsing, ordering or consistency check. Callers fill the fields through
 * the setters and hand the object to the serializer, and any field left unset stays null.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestReserveSpa extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("nombre")
    private String nombre;
    @SerializedName("apellidoPaterno")
    private String apellidoPaterno;
    @SerializedName("apellidoMaterno")
    private String apellidoMaterno;
    @SerializedName("fecha")
    private String fecha;
    @SerializedName("email")
    private String email;
    /**
     * The JSON key keeps its underscore, servicio_id, so renaming the Java field or its accessors
     * has no effect on the wire, but editing the annotation value changes what is sent.
     */
    @SerializedName("servicio_id")
    private String servicio_id;
    @SerializedName("hora")
    private String hora;
    @SerializedName("cveSpa")
    private String cveSpa;
    /**
     * duracion is text, not a number, so "60" and "60 min" are both accepted unchanged, and any
     * arithmetic on it needs explicit parsing by the caller.
     */
    @SerializedName("duracion")
    private String duracion;
    @SerializedName("nombreSpa")
    private String nombreSpa;
    @SerializedName("categoria_id")
    private String categoria_id;
    @SerializedName("nombreServicio")
    private String nombreServicio;
    /**
     * noReservacion is a String, so leading zeros or letters in the value are preserved exactly.
     */
    @SerializedName("noReservacion")
    private String noReservacion;
    /**
     * cupon is an ordinary nullable string, and with Gson's default settings a null value is
     * dropped from the JSON instead of being sent as null or empty.
     */
    @SerializedName("cupon")
    private String cupon;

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

    public String getApellidoPaterno() {
        return apellidoPaterno;
    }

    public void setApellidoPaterno(String apellidoPaterno) {
        this.apellidoPaterno = apellidoPaterno;
    }

    public String getApellidoMaterno() {
        return apellidoMaterno;
    }

    public void setApellidoMaterno(String apellidoMaterno) {
        this.apellidoMaterno = apellidoMaterno;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getServicio_id() {
        return servicio_id;
    }

    public void setServicio_id(String servicio_id) {
        this.servicio_id = servicio_id;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getCveSpa() {
        return cveSpa;
    }

    public void setCveSpa(String cveSpa) {
        this.cveSpa = cveSpa;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getNombreSpa() {
        return nombreSpa;
    }

    public void setNombreSpa(String nombreSpa) {
        this.nombreSpa = nombreSpa;
    }

    public String getCategoria_id() {
        return categoria_id;
    }

    public void setCategoria_id(String categoria_id) {
        this.categoria_id = categoria_id;
    }

    public String getNombreServicio() {
        return nombreServicio;
    }

    public void setNombreServicio(String nombreServicio) {
        this.nombreServicio = nombreServicio;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }
}
