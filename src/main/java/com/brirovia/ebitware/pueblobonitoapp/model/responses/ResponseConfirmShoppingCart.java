/*
 * Extends the common response with a single folio string that stays null when the JSON omits it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseConfirmShoppingCart extends ResponseGeneric implements Serializable {

    @SerializedName("folio")
    private String folio;

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }
}
