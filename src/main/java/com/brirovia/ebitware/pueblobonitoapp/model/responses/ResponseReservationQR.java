/*
 * Gson maps the urlQR string of a reservation QR response into this class. The class implements
 * Serializable, and urlQR stays null when the JSON lacks it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ResponseReservationQR extends ResponseGeneric implements Serializable {

    /**
     * Fields
     */

    @SerializedName("urlQR")
    private String urlQR;

    /**
     * Getters and setters
     */

    public String getUrlQR() {
        return urlQR;
    }

    public void setUrlQR(String urlQR) {
        this.urlQR = urlQR;
    }
}
