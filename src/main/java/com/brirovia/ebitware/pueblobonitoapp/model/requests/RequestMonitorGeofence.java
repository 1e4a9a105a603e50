/*
 * Request body for a geofence event, carrying a geofence id, an in-or-out flag and two push ids
 * next to RequestGeneric's fields. It also implements Serializable, but inherited fields take part
 * in Java serialization only if RequestGeneric is itself Serializable.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestMonitorGeofence extends RequestGeneric implements Serializable{
    private String geocercaID;
    /**
     * A boxed Integer, so it can be null, and under Gson's default settings it is then left out;
     * the allowed values are not restricted here.
     */
    private Integer isInGeofence;

    @SerializedName("pushID")
    private String pushID;

    @SerializedName("pushIDOneSignal")
    private String pushIDOneSignal;

    public String getGeocercaID() {
        return geocercaID;
    }

    public void setGeocercaID(String geocercaID) {
        this.geocercaID = geocercaID;
    }

    public Integer getIsInGeofence() {
        return isInGeofence;
    }

    public void setIsInGeofence(Integer isInGeofence) {
        this.isInGeofence = isInGeofence;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getPushIDOneSignal() {
        return pushIDOneSignal;
    }

    public void setPushIDOneSignal(String pushIDOneSignal) {
        this.pushIDOneSignal = pushIDOneSignal;
    }
}
