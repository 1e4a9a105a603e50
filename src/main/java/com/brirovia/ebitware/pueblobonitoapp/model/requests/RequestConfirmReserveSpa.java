/*
 * Holds the parameters for confirming a spa booking, and Gson turns it into a JSON body, writing
 * each field under the key in its @SerializedName annotation. Because it extends RequestGeneric,
 * the body also carries the inherited token, location, language and user fields, and the token is
 * computed when the object is constructed. Every field here is a plain String, including the date,
 * time and duration, so the caller must format them as the receiving service expects. Under Gson's
 * default settings, fields left null are left out.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmReserveSpa extends RequestGeneric {

    /**
     * The JSON key comes from the annotation, not from the Java name. Renaming a field keeps the
     * key unchanged, but editing the annotation string changes what the service receives.
     */
    @SerializedName("codigoReservacion")
    private String codigoReservacion;
    @SerializedName("numeroOperador")
    private String numeroOperador;
    @SerializedName("horaAsignada")
    private String horaAsignada;
    @SerializedName("consecutivo")
    private String consecutivo;
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("nombre")
    private String nombre;
    @SerializedName("punto")
    private String punto;
    /**
     * Date, assigned hour and duration are held as text rather than as date or number types, so
     * this class neither validates nor converts them.
     */
    @SerializedName("fecha")
    private String fecha;
    @SerializedName("tipoCabina")
    private String tipoCabina;
    @SerializedName("duracion")
    private String duracion;
    /**
     * Both surnames are sent as separate keys next to nombre. If one is missing, it is absent from
     * the body rather than sent as an empty string.
     */
    @SerializedName("apellidoPaterno")
    private String apellidoPaterno;
    @SerializedName("apellidoMaterno")
    private String apellidoMaterno;
    @SerializedName("usuarioAlta")
    private String usuarioAlta;
    @SerializedName("email")
    private String email;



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

    public String getUsuarioAlta() {
        return usuarioAlta;
    }

    public void setUsuarioAlta(String usuarioAlta) {
        this.usuarioAlta = usuarioAlta;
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

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getCodigoReservacion() {
        return codigoReservacion;
    }

    public void setCodigoReservacion(String codigoReservacion) {
        this.codigoReservacion = codigoReservacion;
    }

    public String getNumeroOperador() {
        return numeroOperador;
    }

    public void setNumeroOperador(String numeroOperador) {
        this.numeroOperador = numeroOperador;
    }

    public String getHoraAsignada() {
        return horaAsignada;
    }

    public void setHoraAsignada(String horaAsignada) {
        this.horaAsignada = horaAsignada;
    }

    public String getConsecutivo() {
        return consecutivo;
    }

    public void setConsecutivo(String consecutivo) {
        this.consecutivo = consecutivo;
    }

    public String getPunto() {
        return punto;
    }

    public void setPunto(String punto) {
        this.punto = punto;
    }

    public String getTipoCabina() {
        return tipoCabina;
    }

    public void setTipoCabina(String tipoCabina) {
        this.tipoCabina = tipoCabina;
    }
}
