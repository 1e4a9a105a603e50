/*
 * Reply to the forgot-password reset service. Gson places the "restablecePass" value in a string
 * field next to the inherited response fields, and leaves it null when the key is absent.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Dominio para el servicio - Restablecer password (olvidé contraseña)
 */
public class ResponseChangePassword extends ResponseGeneric {

    @SerializedName("restablecePass")
    private String restablecePass;

    public String getRestablecePass() {
        return restablecePass;
    }

    public void setRestablecePass(String restablecePass) {
        this.restablecePass = restablecePass;
    }
}
