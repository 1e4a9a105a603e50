/*
 * Request body for spa reservations, sending the cveProyecto and email keys through Gson on top of
 * RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetReservationsSpa extends RequestGeneric{

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * The address is passed through as given, with no format check here.
     */
    @SerializedName("email")
    private String email;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
