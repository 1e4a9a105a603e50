package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestValidateGeofence extends RequestGeneric implements Serializable {

    @SerializedName("geofenceId")
    private String geofenceId;

    /**
     * Coordinates are kept as strings, so they are sent as JSON strings, not numbers.
     */
    @SerializedName("longitud")
    private String longitud;

    @SerializedName("latitud")
    private String latitud;

    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    /**
     * These overrides read and write this class's own longitud and latitud fields, so the
     * superclass implementations are bypassed for this request.
     */
    @Override
    public String getLongitud() {
        return longitud;
    }

    @Override
    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    @Override
    public String getLatitud() {
        return latitud;
    }

    @Override
    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }
}
