/*
 * Request body with a usuarioId and a noReservacion, both strings that Gson serializes under the
 * same names as their fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestReservationQR extends RequestGeneric{

    /**
     * usuarioId is kept as a String rather than a number, so it is sent exactly as set, with no
     * conversion.
     */
    @SerializedName("usuarioId")
    private String usuarioId;

    @SerializedName(value = "noReservacion")
    private String noReservacion;

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getUsuarioId() {
        return usuarioId;
    }

    public void setUsuarioId(String usuarioId) {
        this.usuarioId = usuarioId;
    }
}
