/*
 * Request body for a password change: the current password, the new one and the email, sent along
 * with the RequestGeneric fields under Spanish JSON keys.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestChangePassword extends RequestGeneric {

    /**
     * Values are stored as given; nothing here checks that the new password differs from the
     * current one or is non-empty.
     */
    @SerializedName("contrasenaActual")
    private String contrasenaActual;
    @SerializedName("contrasenaNueva")
    private String contrasenaNueva;
    @SerializedName("email")
    private String email;

    public String getContrasenaActual() {
        return contrasenaActual;
    }

    public void setContrasenaActual(String contrasenaActual) {
        this.contrasenaActual = contrasenaActual;
    }

    public String getContrasenaNueva() {
        return contrasenaNueva;
    }

    public void setContrasenaNueva(String contrasenaNueva) {
        this.contrasenaNueva = contrasenaNueva;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
