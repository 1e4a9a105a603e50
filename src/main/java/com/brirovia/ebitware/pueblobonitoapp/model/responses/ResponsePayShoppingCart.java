/*
 * Gson maps a response that carries a folio string, a single urlPKPass string and listPKPass, a
 * list of strings. Any key missing from the JSON leaves its field null, including the list, so
 * callers should check before using them.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePayShoppingCart extends ResponseGeneric {

    /**
     * Fields
     */

    @SerializedName("folio")
    private String folio;
    @SerializedName("urlPKPass")
    private String urlPKPass;
    @SerializedName("listPKPass")
    private List<String> listPKPass;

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

    public List<String> getListPKPass() {
        return listPKPass;
    }

    public void setListPKPass(List<String> listPKPass) {
        this.listPKPass = listPKPass;
    }
}
