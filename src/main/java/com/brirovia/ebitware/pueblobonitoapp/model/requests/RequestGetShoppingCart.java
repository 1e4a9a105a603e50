/*
 * Request body for the shopping cart, sending the cupon, origen and cveProyecto keys besides
 * RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetShoppingCart extends RequestGeneric{

    /**
     * With Gson's default settings a null field is left out of the JSON, so an unset coupon sends
     * no cupon key at all.
     */
    @SerializedName("cupon")
    private String cupon;

    @SerializedName("origen")
    private String origen;

    @SerializedName("cveProyecto")
    private String cveProyecto;

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }
}
