/*
 * Gson request body for confirming a restaurant reservation. It carries the hotel and restaurant
 * keys, the guest's name and contact, the date, time and party size, the reservation number,
 * seating location, special requests and coupon. Each value goes under its Spanish JSON key, on
 * top of the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmReservationRestaurant extends RequestGeneric {

    /**
     * Hotel project key as a string, e.g. "02"; it is sent as a string, not as a number.
     */
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("cveRestaurante")
    private String cveRestaurante;
    @SerializedName("email")
    private String email;
    /**
     * Date and hour are plain strings; their format is not enforced here, so the caller must
     * already write them in the form the service expects.
     */
    @SerializedName("fecha")
    private String fecha;
    @SerializedName("hora")
    private String hora;
    /**
     * Party size is sent as a string, so a count of 4 goes out as "4" in the JSON.
     */
    @SerializedName("noPersonas")
    private String noPersonas;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("telefono")
    private String telefono;
    @SerializedName("ubicacion")
    private String ubicacion;
    /**
     * Free text, stored and sent unchanged, with no trimming or length limit.
     */
    @SerializedName("requerimientosEspeciales")
    private String requerimientosEspeciales;
    @SerializedName("nombre")
    private String nombre;
    @SerializedName("apellido")
    private String apellido;
    /**
     * Null when no coupon is set; Gson then leaves the key out by default.
     */
    @SerializedName("cupon")
    private String cupon;

    /**
     * The accessors below are plain field reads and writes, with no validation.
     */
    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getCveRestaurante() {
        return cveRestaurante;
    }

    public void setCveRestaurante(String cveRestaurante) {
        this.cveRestaurante = cveRestaurante;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getNoPersonas() {
        return noPersonas;
    }

    public void setNoPersonas(String noPersonas) {
        this.noPersonas = noPersonas;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getRequerimientosEspeciales() {
        return requerimientosEspeciales;
    }

    public void setRequerimientosEspeciales(String requerimientosEspeciales) {
        this.requerimientosEspeciales = requerimientosEspeciales;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }
}
