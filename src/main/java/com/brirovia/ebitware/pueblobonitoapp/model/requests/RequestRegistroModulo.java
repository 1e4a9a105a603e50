/*
 * Request body pairing an integer modulo with a cveProyecto string, each sent under a JSON key
 * matching its field name.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestRegistroModulo extends RequestGeneric {

    /**
     * As a primitive int, modulo is 0 when setModulo is never called, and that 0 is still
     * serialized.
     */
    @SerializedName(value = "modulo")
    private int modulo;

    @SerializedName("cveProyecto")
    private String cveProyecto;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public int getModulo() {
        return modulo;
    }

    public void setModulo(int moduloId) {
        this.modulo = moduloId;
    }
}
