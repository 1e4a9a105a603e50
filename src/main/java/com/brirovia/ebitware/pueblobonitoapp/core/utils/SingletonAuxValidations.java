/*
 * Process-wide holder for booking state that screens read and write through the one instance from
 * getInstance(). Only getInstance() is synchronized; the getters and setters are not, so this
 * class does not coordinate access from several threads.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.utils;

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

/**
 * Values shared between screens while the app runs: the cart that is open and the reservation the
 * user is booking for. idCarrito is "" while there is no cart.
 */
public class SingletonAuxValidations {

    /**
     * Created lazily by the first getInstance() call and kept for the life of the process.
     */
    private static SingletonAuxValidations instance;

    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check
     * until a setter stores null.
     */
    private String noReservacion = "";
    private String idCarrito = "";
    /**
     * Null until a cart response is stored.
     */
    private ResponseGetShoppingCart responseGetShoppingCart;
    private ResponseReservations.ListaReservaciones listaReservaciones;

    private SingletonAuxValidations() {
    }

    /**
     * Synchronized so two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized SingletonAuxValidations getInstance() {
        if (instance == null) {
            instance = new SingletonAuxValidations();
        }
        return instance;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getIdCarrito() {
        return idCarrito;
    }

    /**
     * Accepts any value, including null; nothing here keeps it in step with
     * responseGetShoppingCart.
     */
    public void setIdCarrito(String idCarrito) {
        this.idCarrito = idCarrito;
    }

    public ResponseGetShoppingCart getResponseGetShoppingCart() {
        return responseGetShoppingCart;
    }

    public void setResponseGetShoppingCart(ResponseGetShoppingCart responseGetShoppingCart) {
        this.responseGetShoppingCart = responseGetShoppingCart;
    }

    public ResponseReservations.ListaReservaciones getListaReservaciones() {
        return listaReservaciones;
    }

    /**
     * Stored as given, so later changes to that object are seen by every reader.
     */
    public void setListaReservaciones(ResponseReservations.ListaReservaciones listaReservaciones) {
        this.listaReservaciones = listaReservaciones;
    }
}
