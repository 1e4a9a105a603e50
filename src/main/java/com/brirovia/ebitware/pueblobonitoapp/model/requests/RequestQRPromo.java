/*
 * Request body for a QR promotion, sending the qr and usuarioId keys along with RequestGeneric's
 * fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestQRPromo extends RequestGeneric {

    /**
     * The QR content is sent as the String given, with no decoding or checks in this class.
     */
    @SerializedName("qr")
    private String qr;

    @SerializedName("usuarioId")
    private String usuarioId;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public String getUsuarioId() {
        return usuarioId;
    }

    public void setUsuarioId(String usuarioId) {
        this.usuarioId = usuarioId;
    }
}
