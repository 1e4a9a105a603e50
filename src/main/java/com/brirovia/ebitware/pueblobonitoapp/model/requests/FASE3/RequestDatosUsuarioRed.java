/*
 * Request body pairing a numeric social-network code with its access token. Gson writes each field
 * under its annotated key, and with default settings a field left null is omitted from the JSON.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3;

import com.google.gson.annotations.SerializedName;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric;

public class RequestDatosUsuarioRed extends RequestGeneric {

    @SerializedName("redSocial") private Integer redSocial;
    @SerializedName("tokenAcceso") private String tokenAcceso;

    public Integer getRedSocial() {
        return redSocial;
    }

    public void setRedSocial(Integer idRS) {
        this.redSocial = idRS;
    }

    public String getTokenAcceso() {
        return tokenAcceso;
    }

    public void setTokenAcceso(String TokenRS) {
        this.tokenAcceso = TokenRS;
    }
}
