/*
 * JSON model for one coupon: an id, a description and an image URL. All three are strings and stay
 * null when their keys are missing.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseQRPromo extends ResponseGeneric implements Serializable {

    @SerializedName("cuponId")
    private String cuponId;
    @SerializedName("descripcion")
    private String descripcion;
    @SerializedName("imagenURL")
    private String imagenURL;

    public String getCuponId() {
        return cuponId;
    }

    public void setCuponId(String cuponId) {
        this.cuponId = cuponId;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getImagenURL() {
        return imagenURL;
    }

    public void setImagenURL(String imagenURL) {
        this.imagenURL = imagenURL;
    }
}
