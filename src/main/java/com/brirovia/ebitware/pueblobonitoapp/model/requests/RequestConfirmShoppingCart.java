/*
 * Wraps a single cart identifier in a JSON request body, together with the common fields inherited
 * from RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmShoppingCart extends RequestGeneric
{
    @SerializedName("idCarrito")
    private String idCarrito;


    public String getIdCarrito() {
        return idCarrito;
    }

    public void setIdCarrito(String idCarrito) {
        this.idCarrito = idCarrito;
    }
}
