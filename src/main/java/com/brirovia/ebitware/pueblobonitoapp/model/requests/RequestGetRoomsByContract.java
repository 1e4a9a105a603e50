/*
 * Request body for rooms by contract, adding cveProyecto and a contract key to RequestGeneric's
 * fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetRoomsByContract extends RequestGeneric{

    @SerializedName("cveProyecto")
    private String cveProyecto;

    /**
     * The Java name differs from the wire key: Gson writes this field as noContrato, so renaming
     * the field or its accessors leaves the JSON unchanged.
     */
    @SerializedName("noContrato")
    private String contractNumber;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }
}
