/*
 * Request body with a promotion id, two push identifiers and a coupon code. All are optional
 * Strings that Gson serializes next to the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGenerateWallet extends RequestGeneric
{
    /**
     * The JSON key keeps the underscore exactly as promocion_ID, the same as the field name.
     */
    @SerializedName("promocion_ID")
    private String promocion_ID;
    /**
     * This field is separate from the inherited tokenOneSignal, which RequestGeneric's constructor
     * sets to "0", and both keys appear in the same body.
     */
    @SerializedName("pushIDOneSignal")
    private String pushIDOneSignal;
    @SerializedName("pushID")
    private String pushID;
    @SerializedName("cupon")
    private String cupon;

    public String getPromocion_ID() {
        return promocion_ID;
    }

    public void setPromocion_ID(String promocion_ID) {
        this.promocion_ID = promocion_ID;
    }

    public String getPushIDOneSignal() {
        return pushIDOneSignal;
    }

    public void setPushIDOneSignal(String pushIDOneSignal) {
        this.pushIDOneSignal = pushIDOneSignal;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }



}
