/*
 * Carries a single string serialized under the JSON key mail, not email as in
 * RequestSendPromotion.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestSendTermsAndCond extends RequestGeneric {

    @SerializedName("mail")
    private String mail;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
