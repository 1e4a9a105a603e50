/*
 * Gson reads the JSON key "noches" into the field noNoches, so the accessor names differ from the
 * key on the wire. The list stays null when the key is absent.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Dominio para el servicio - Consultar Días No Disponibles
 */
public class ResponseGetAvailableDays extends ResponseGeneric {

    @SerializedName("noches")
    private List<String> noNoches;

    public List<String> getNoNoches() {
        return noNoches;
    }

    public void setNoNoches(List<String> noNoches) {
        this.noNoches = noNoches;
    }
}
