/*
 * Bundles eighteen string fields that Gson writes under keys equal to their field names, together
 * with whatever RequestGeneric declares. fecha, hora, aerolinea and vuelo each come as a pair, one
 * ending in Llegada and one in Salida, and the rest are general values such as tipo, noPersonas
 * and cupon. The class keeps no rule tying the pairs together: it checks neither that a Salida
 * date follows its Llegada date nor that both halves of a pair are filled. Unset fields remain
 * null and are omitted under default Gson settings.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestReserveTransport extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("nombre")
    private String nombre;
    @SerializedName("apellido")
    private String apellido;
    @SerializedName("telefono")
    private String telefono;
    @SerializedName("email")
    private String email;
    @SerializedName("cupon")
    private String cupon;
    /**
     * tipo is free text with no check here, and no field is cleared or required based on it, so a
     * caller sending only one leg must leave the other leg's fields null itself.
     */
    @SerializedName("tipo")
    private String tipo;
    /**
     * Dates and hours are strings, so "2" and "02" are different values on the wire, and callers
     * must format them consistently before calling the setters.
     */
    @SerializedName("fechaLlegada")
    private String fechaLlegada;
    @SerializedName("fechaSalida")
    private String fechaSalida;
    @SerializedName("horaLlegada")
    private String horaLlegada;
    @SerializedName("horaSalida")
    private String horaSalida;
    @SerializedName("aerolineaLlegada")
    private String aerolineaLlegada;
    @SerializedName("aerolineaSalida")
    private String aerolineaSalida;
    /**
     * vueloLlegada and vueloSalida are strings, which keeps leading zeros or letters in a value
     * like "0123" that a numeric type would alter.
     */
    @SerializedName("vueloLlegada")
    private String vueloLlegada;
    @SerializedName("vueloSalida")
    private String vueloSalida;
    /**
     * noPersonas is a String, so a count such as 3 must be set as "3", and nothing here rejects
     * non-numeric text.
     */
    @SerializedName("noPersonas")
    private String noPersonas;
    @SerializedName("nombreTransporte")
    private String nombreTransporte;
    /**
     * noReservacion is sent unchanged with the other fields, and leaving it null omits the key
     * under default Gson settings.
     */
    @SerializedName("noReservacion")
    private String noReservacion;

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

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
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

    public String getHoraLlegada() {
        return horaLlegada;
    }

    public void setHoraLlegada(String horaLlegada) {
        this.horaLlegada = horaLlegada;
    }

    public String getHoraSalida() {
        return horaSalida;
    }

    public void setHoraSalida(String horaSalida) {
        this.horaSalida = horaSalida;
    }

    public String getAerolineaLlegada() {
        return aerolineaLlegada;
    }

    public void setAerolineaLlegada(String aerolineaLlegada) {
        this.aerolineaLlegada = aerolineaLlegada;
    }

    public String getAerolineaSalida() {
        return aerolineaSalida;
    }

    public void setAerolineaSalida(String aerolineaSalida) {
        this.aerolineaSalida = aerolineaSalida;
    }

    public String getVueloLlegada() {
        return vueloLlegada;
    }

    public void setVueloLlegada(String vueloLlegada) {
        this.vueloLlegada = vueloLlegada;
    }

    public String getVueloSalida() {
        return vueloSalida;
    }

    public void setVueloSalida(String vueloSalida) {
        this.vueloSalida = vueloSalida;
    }

    public String getNoPersonas() {
        return noPersonas;
    }

    public void setNoPersonas(String noPersonas) {
        this.noPersonas = noPersonas;
    }

    public String getNombreTransporte() {
        return nombreTransporte;
    }

    public void setNombreTransporte(String nombreTransporte) {
        this.nombreTransporte = nombreTransporte;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }
}
