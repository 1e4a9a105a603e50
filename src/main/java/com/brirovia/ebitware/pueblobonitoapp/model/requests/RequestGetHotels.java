/*
 * Wraps one value, contractNumber, which Gson writes under the JSON key noContrato rather than
 * under the Java field name.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetHotels extends RequestGeneric {

    @SerializedName("noContrato")
    private String contractNumber;

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }
}
