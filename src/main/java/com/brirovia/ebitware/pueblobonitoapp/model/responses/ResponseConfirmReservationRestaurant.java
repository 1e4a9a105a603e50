/*
 * Extends the common response with a folio string and a urlPKPass string.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseConfirmReservationRestaurant extends ResponseGeneric implements Serializable {

    @SerializedName("folio")
    private String folio;
    /**
     * urlPKPass is kept as plain text that is neither parsed nor checked as a URL, and it is null
     * when the key is absent.
     */
    @SerializedName("urlPKPass")
    private String urlPKPass;

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getUrlPKPass() {
        return urlPKPass;
    }

    public void setUrlPKPass(String urlPKPass) {
        this.urlPKPass = urlPKPass;
    }
}
