/*
 * Holds seven string values, among them email, cveProyecto, noReservacion and noContrato, for Gson
 * to serialize as a flat JSON object. There is no nested type and no logic; each setter stores its
 * argument as given and each getter returns it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAddReservationManual extends RequestGeneric {

    /**
     * Under Gson's default settings a field left null is left out of the JSON entirely, so an
     * unset value produces no key at all rather than a null entry.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("noContrato")
    private String noContrato;
    /**
     * asociarReservacion and asociarContrato are Strings, not booleans, so whatever text a caller
     * sets is serialized verbatim and any flag values are up to whatever reads the JSON.
     */
    @SerializedName("asociarReservacion")
    private String asociarReservacion;
    @SerializedName("asociarContrato")
    private String asociarContrato;
    @SerializedName("apellidoPaterno")
    private String apellidoPaterno;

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


    public String getNoContrato() {
        return noContrato;
    }

    public void setNoContrato(String noContrato) {
        this.noContrato = noContrato;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAsociarReservacion() {
        return asociarReservacion;
    }

    public void setAsociarReservacion(String asociarReservacion) {
        this.asociarReservacion = asociarReservacion;
    }

    public String getAsociarContrato() {
        return asociarContrato;
    }

    public void setAsociarContrato(String asociarContrato) {
        this.asociarContrato = asociarContrato;
    }

    public String getApellidoPaterno() {
        return apellidoPaterno;
    }

    public void setApellidoPaterno(String apellidoPaterno) {
        this.apellidoPaterno = apellidoPaterno;
    }
}
