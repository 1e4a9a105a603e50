/*
 * Gson maps the spa reservation response here. urlPKPass is its only own field and is null
 * whenever the JSON lacks that key.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ResponseReserverSpa extends ResponseGeneric {

    @SerializedName("urlPKPass")
    private String urlPKPass;

    public String getUrlPKPass() {
        return urlPKPass;
    }

    public void setUrlPKPass(String urlPKPass) {
        this.urlPKPass = urlPKPass;
    }
}
