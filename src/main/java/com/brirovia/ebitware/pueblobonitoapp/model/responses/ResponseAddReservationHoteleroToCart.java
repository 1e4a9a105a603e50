/*
 * Response to adding a hotelier reservation to the cart. Gson fills the cart id and the pass URL
 * from their annotated keys, alongside the inherited response fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Dominio para la respuesta del servicio - Agregar Reservación de Hotelero Cart
 */
public class ResponseAddReservationHoteleroToCart extends ResponseGeneric {

    /**
     * A primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName("idCarrito")
    private int idCarrito;
    @SerializedName("urlPKPass")
    private String urlPKPass;

    public String getUrlPKPass() {
        return urlPKPass;
    }

    public void setUrlPKPass(String urlPKPass) {
        this.urlPKPass = urlPKPass;
    }

    public int getIdCarrito() {
        return idCarrito;
    }

    public void setIdCarrito(int idCarrito) {
        this.idCarrito = idCarrito;
    }
}
