/*
 * Request body carrying a single geofenceId string, sent by Gson under the key "geofenceId" and,
 * through Serializable, also able to pass through Java serialization.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestValidateGeofence extends RequestGeneric implements Serializable {

    @SerializedName("geofenceId")
    private String geofenceId;

    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }
}
