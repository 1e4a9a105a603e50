/*
 * Gson maps a golf reservation response here, and urlPKPass is its only own field. It stays null
 * when the JSON omits that key.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseReserveGolf extends ResponseGeneric {

    /**
     * Fields
     */

    @SerializedName("urlPKPass")
    private String urlPKPass;

    /**
     * Getters and setters
     */

    public String getUrlPKPass() {
        return urlPKPass;
    }

    public void setUrlPKPass(String urlPKPass) {
        this.urlPKPass = urlPKPass;
    }
}
