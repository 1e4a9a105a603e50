/*
 * JSON model with two string fields, html and link, on top of what ResponseGeneric supplies. Each
 * stays null when its key is missing.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseGetFAQs extends ResponseGeneric implements Serializable {

    @SerializedName("html")
    private String html;
    @SerializedName("link")
    private String link;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
