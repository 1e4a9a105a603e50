/*
 * Gson maps a transport reservation response here. Its own field is idCarrito, a string that stays
 * null when the JSON does not include it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ResponseReserveTransport extends ResponseGeneric {

    /**
     * Fields
     */
    @SerializedName("idCarrito")
    private String idCarrito;

    /**
     * Getters and setters
     */

    public String getIdCarrito() {
        return idCarrito;
    }

    public void setIdCarrito(String idCarrito) {
        this.idCarrito = idCarrito;
    }
}
