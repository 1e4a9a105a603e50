/*
 * Reply giving the available seat count. The count arrives as a string under
 * "asientosDisponibles", so callers must parse it before comparing, and it is null when absent.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Dominio para el servicio - Cantidad de asientos disponibles
 */
public class ResponseGetAvailableSeats extends ResponseGeneric{

    @SerializedName("asientosDisponibles")
    private String asientosDisponibles;

    public String getAsientosDisponibles() {
        return asientosDisponibles;
    }

    public void setAsientosDisponibles(String asientosDisponibles) {
        this.asientosDisponibles = asientosDisponibles;
    }
}
