/*
 * Adds only a project key, sent as cveProyecto, to the common fields inherited from
 * RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetAeroTransport extends RequestGeneric {
    @SerializedName("cveProyecto")
    private String cveProyecto;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }
}
