/*
 * Carries nombreUsuario and contrasena as plain strings that Gson writes unchanged into the JSON
 * body.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestLogin extends RequestGeneric {

    @SerializedName("nombreUsuario")
    private String nombreUsuario;
    /**
     * The value is stored and serialized exactly as given, because no hashing or encoding happens
     * in this class.
     */
    @SerializedName("contrasena")
    private String contrasena;

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public String getContrasena() {
        return contrasena;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }
}
