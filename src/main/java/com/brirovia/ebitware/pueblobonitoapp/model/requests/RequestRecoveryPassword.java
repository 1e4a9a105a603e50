/*
 * Request body holding an option code in opc and a contact value in dato, both written to JSON by
 * Gson under their annotated keys.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestRecoveryPassword extends RequestGeneric {

    public static final int OPC_EMAIL = 1;
    public static final int OPC_SMS = 2;

    @SerializedName("opc")
    private int opc;

    /**
     * dato is always sent under the JSON key "email", even when opc is OPC_SMS.
     */
    @SerializedName("email")
    private String dato;

    public int getOpc() {
        return opc;
    }

    public void setOpc(int opc) {
        this.opc = opc;
    }

    public String getDato() {
        return dato;
    }

    public void setDato(String dato) {
        this.dato = dato;
    }
}
