/*
 * Request body for a restaurant menu, sending the cveProyecto and cveRestaurante keys with
 * RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestMenu extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * Both keys are plain Strings, and nothing here checks that the restaurant key belongs to the
     * given project.
     */
    @SerializedName("cveRestaurante")
    private String cveRestaurante;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getCveRestaurante() {
        return cveRestaurante;
    }

    public void setCveRestaurante(String cveRestaurante) {
        this.cveRestaurante = cveRestaurante;
    }
}
