/*
 * Models a response whose JSON body carries one nested directorio object, which Gson deserializes
 * into the static Directorio class next to the code and message inherited from ResponseGeneric.
 * Both classes implement Serializable, so the whole graph can go through Java serialization.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseBuscarAmigo extends ResponseGeneric implements Serializable {

    /**
     * Stays null when the JSON has no directorio key or its value is null, so callers must check
     * it before reading any name.
     */
    @SerializedName("directorio")
    private Directorio directorio;

    public Directorio getDirectorio() {
        return directorio;
    }

    public void setDirectorio(Directorio directorio) {
        this.directorio = directorio;
    }

    public static class Directorio implements Serializable {

        @SerializedName("nombre")
        private String nombre;
        @SerializedName("apellido_paterno")
        private String apellido_paterno;
        @SerializedName("apellido_materno")
        private String apellido_materno;
        /**
         * This inner directorio is a string that shares its key name with the outer object field,
         * and Gson resolves each by nesting level, so the two do not clash.
         */
        @SerializedName("directorio")
        private String directorio;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getApellido_paterno() {
            return apellido_paterno;
        }

        public void setApellido_paterno(String apellido_paterno) {
            this.apellido_paterno = apellido_paterno;
        }

        public String getApellido_materno() {
            return apellido_materno;
        }

        public void setApellido_materno(String apellido_materno) {
            this.apellido_materno = apellido_materno;
        }

        public String getDirectorio() {
            return directorio;
        }

        public void setDirectorio(String directorio) {
            this.directorio = directorio;
        }
    }
}
