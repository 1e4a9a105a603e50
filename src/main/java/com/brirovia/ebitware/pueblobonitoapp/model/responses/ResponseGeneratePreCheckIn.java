/*
 * Extends the common response with one url string, kept as text and null when the JSON lacks it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGeneratePreCheckIn extends ResponseGeneric implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
