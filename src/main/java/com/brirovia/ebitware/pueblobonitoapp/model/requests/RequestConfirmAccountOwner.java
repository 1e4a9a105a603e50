/*
 * Holds nine strings for Gson to serialize as one flat JSON object, with a getter and setter per
 * field that read and write it unchanged. No field is required or checked here, so which ones must
 * be set depends on whatever consumes the JSON.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmAccountOwner extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("email")
    private String email;
    @SerializedName("noContrato")
    private String noContrato;
    /**
     * apellido uses this single key, whereas RequestAddReservationManual uses apellidoPaterno, so
     * the two classes do not share this field's key.
     */
    @SerializedName("apellido")
    private String apellido;
    @SerializedName("idDueno")
    private String idDueno;
    /**
     * telefono is a plain string, so any spacing, prefix or punctuation the caller includes is
     * serialized as is.
     */
    @SerializedName("telefono")
    private String telefono;
    @SerializedName("compania")
    private String compania;
    /**
     * When codigoInvitacion is null it is omitted from the output under Gson's default settings,
     * so leaving it unset produces no key rather than a null value.
     */
    @SerializedName("codigoInvitacion")
    private String codigoInvitacion;
    @SerializedName("pais")
    private String pais;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNoContrato() {
        return noContrato;
    }

    public void setNoContrato(String noContrato) {
        this.noContrato = noContrato;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getIdDueno() {
        return idDueno;
    }

    public void setIdDueno(String idDueno) {
        this.idDueno = idDueno;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCompania() {
        return compania;
    }

    public void setCompania(String compania) {
        this.compania = compania;
    }

    public String getCodigoInvitacion() {
        return codigoInvitacion;
    }

    public void setCodigoInvitacion(String codigoInvitacion) {
        this.codigoInvitacion = codigoInvitacion;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }
}
