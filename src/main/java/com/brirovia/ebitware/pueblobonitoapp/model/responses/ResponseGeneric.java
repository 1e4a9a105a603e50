/*
 * Holds the two values each subclass response inherits, which Gson reads from the JSON keys
 * codigoRespuesta and mensaje.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every response. codigoRespuesta 0 means success; any other code comes with mensaje.
 */
public class ResponseGeneric implements Serializable {

    /**
     * Because codigoRespuesta is a primitive int, it stays 0 when the key is absent, so a body
     * without codigoRespuesta reads as success.
     */
    @SerializedName("codigoRespuesta")
    private int codigoRespuesta;
    @SerializedName("mensaje")
    private String mensaje;

    public int getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(int codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
