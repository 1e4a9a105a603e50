/*
 * Pairs a string usuarioId with an integer cuponId for Gson to serialize into a request body.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGenerateWalletCoupon extends RequestGeneric {

    @SerializedName("usuarioId")
    private String usuarioId;
    /**
     * Because cuponId is a primitive int it can never be null, so it serializes as 0 when
     * setCuponId was never called.
     */
    @SerializedName("cuponId")
    private int cuponId;

    public String getUsuarioId() {
        return usuarioId;
    }

    public void setUsuarioId(String usuarioId) {
        this.usuarioId = usuarioId;
    }

    public int getCuponId() {
        return cuponId;
    }

    public void setCuponId(int cuponId) {
        this.cuponId = cuponId;
    }
}
