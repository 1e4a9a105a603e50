/*
 * Reply to a room availability query. Gson fills the night count, the total, the total savings and
 * a list of unavailable days from their annotated keys. The numbers arrive and stay as strings, so
 * any arithmetic needs parsing by the caller.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseAvailableRoom extends ResponseGeneric implements Serializable {

    @SerializedName("noNoches")
    private String noNoches;
    @SerializedName("total")
    private String total;
    @SerializedName("ahorroTotal")
    private String ahorroTotal;
    /**
     * Null, not an empty list, when the reply omits the key, so check it before iterating.
     */
    @SerializedName("listaDiasNoDisponibles")
    private ArrayList<String> listaDiasNoDisponibles;

    public String getNoNoches() {
        return noNoches;
    }

    public void setNoNoches(String noNoches) {
        this.noNoches = noNoches;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAhorroTotal() {
        return ahorroTotal;
    }

    public void setAhorroTotal(String ahorroTotal) {
        this.ahorroTotal = ahorroTotal;
    }

    public ArrayList<String> getListaDiasNoDisponibles() {
        return listaDiasNoDisponibles;
    }

    public void setListaDiasNoDisponibles(ArrayList<String> listaDiasNoDisponibles) {
        this.listaDiasNoDisponibles = listaDiasNoDisponibles;
    }
}
