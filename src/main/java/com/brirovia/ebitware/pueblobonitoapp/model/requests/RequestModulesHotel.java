/*
 * Request body for hotel modules, adding only the cveProyecto key to RequestGeneric's fields when
 * Gson serializes it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestModulesHotel extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }
}
