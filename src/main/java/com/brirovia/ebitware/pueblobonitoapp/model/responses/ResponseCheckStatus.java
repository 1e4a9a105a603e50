/*
 * Adds an integer estatus, a string id and a boolean tieneCarrito to the inherited code and
 * message.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseCheckStatus extends ResponseGeneric implements Serializable {

    @SerializedName("estatus")
    private int estatus;
    @SerializedName("id")
    private String id;
    /**
     * A missing tieneCarrito key leaves false and a missing estatus leaves 0, so an absent key
     * cannot be told apart from those values.
     */
    @SerializedName("tieneCarrito")
    private boolean tieneCarrito;

    public int getEstatus() {
        return estatus;
    }

    public void setEstatus(int estatus) {
        this.estatus = estatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getTieneCarrito() {
        return tieneCarrito;
    }

    public void setTieneCarrito(boolean tieneCarrito) {
        this.tieneCarrito = tieneCarrito;
    }
}
