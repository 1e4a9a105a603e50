/*
 * Carries a single idPais string, which Gson writes under the key idPais alongside
 * RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetStates extends RequestGeneric {

    @SerializedName("idPais")
    private String idPais;

    public String getIdPais() {
        return idPais;
    }

    public void setIdPais(String idPais) {
        this.idPais = idPais;
    }
}
