/*
 * Request body for transport options: Gson sends cveProyecto, cveDestinoDistinto, cveTransporte,
 * personas and noReservacion under those keys along with RequestGeneric's fields. Each value is a
 * String set through its setter, with no validation or defaults in this class, so the caller alone
 * decides what is sent.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetTransports extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("cveDestinoDistinto")
    private String cveDestinoDistinto;

    @SerializedName("cveTransporte")
    private String cveTransporte;

    /**
     * The person count is a String, so it goes out as a JSON string, for example "2" rather than
     * 2, and nothing here checks that it is numeric.
     */
    @SerializedName("personas")
    private String personas;

    @SerializedName("noReservacion")
    private String noReservacion;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getCveDestinoDistinto() {
        return cveDestinoDistinto;
    }

    public void setCveDestinoDistinto(String cveDestinoDistinto) {
        this.cveDestinoDistinto = cveDestinoDistinto;
    }

    public String getCveTransporte() {
        return cveTransporte;
    }

    public void setCveTransporte(String cveTransporte) {
        this.cveTransporte = cveTransporte;
    }

    public String getPersonas() {
        return personas;
    }

    public void setPersonas(String personas) {
        this.personas = personas;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }
}
