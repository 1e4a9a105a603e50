/*
 * Request body that extends RequestGenerateWallet with two push ids and a coupon, all sent by Gson
 * under their annotated keys along with every inherited field. Its toString prints only these
 * three fields, so log lines built from it leave out anything inherited from the parent classes.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPushCheckedFull extends RequestGenerateWallet {

    @SerializedName("pushIDOneSignal")
    private String pushIDOneSignal;

    @SerializedName("pushID")
    private String pushID;

    @SerializedName("cupon")
    private String cupon;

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

    /**
     * Builds the text by string concatenation, so a null field prints as 'null' in quotes instead
     * of failing.
     */
    @Override
    public String toString() {
        return "RequestPushCheckedFull{" +
                "pushIDOneSignal='" + pushIDOneSignal + '\'' +
                ", pushID='" + pushID + '\'' +
                ", cupon='" + cupon + '\'' +
                '}';
    }
}
