/*
 * Holds one ubicacion string, which Gson writes under the same key, and applies no format check or
 * validation.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestWeather extends RequestGeneric {

    @SerializedName("ubicacion")
    private String ubicacion;

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }
}
