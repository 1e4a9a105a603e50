/*
 * Gson maps a shuttle reservation response into two strings, the folio and urlPKPass. Each is null
 * if the JSON lacks its key, and the remaining fields come from ResponseGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ResponseReserveShuttle extends ResponseGeneric {

    /**
     * Fields
     */

    @SerializedName("folio")
    private String folio;
    @SerializedName("urlPKPass")
    private String urlPKPass;

    /**
     * Getters and setters
     */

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
