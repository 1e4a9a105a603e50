/*
 * Request body that adds a promotion code, under the key codigo, to the fields inherited from
 * RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAddPromotion extends RequestGeneric {

    @SerializedName("codigo")
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
