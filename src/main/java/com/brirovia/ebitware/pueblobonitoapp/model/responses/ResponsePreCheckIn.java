/*
 * Gson maps this pre-check-in response. Its only own field is the urlPKPass string, taken from the
 * JSON key of the same name and null if absent.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ResponsePreCheckIn extends ResponseGeneric {

    @SerializedName("urlPKPass")
    private String urlPKPass;

    public String getUrlPKPass() {
        return urlPKPass;
    }

    public void setUrlPKPass(String urlPKPass) {
        this.urlPKPass = urlPKPass;
    }
}
