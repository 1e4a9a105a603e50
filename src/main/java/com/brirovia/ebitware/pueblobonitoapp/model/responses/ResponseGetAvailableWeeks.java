/*
 * JSON model for a list of week entries plus a separate mostrarDias value. Gson fills the private
 * fields by reflection from the keys named in each @SerializedName, so renaming a Java field
 * leaves parsing unchanged but editing a key string does not.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetAvailableWeeks extends ResponseGeneric implements Serializable {

    /**
     * Null, not empty, when the JSON has no listaSemanas key, so check it before iterating.
     */
    @SerializedName("listaSemanas")
    private ArrayList<ListaSemanas> listaSemanas;
    /**
     * Kept as the raw JSON string; nothing here parses it into a number or a flag.
     */
    @SerializedName("mostrarDias")
    private String mostrarDias;

    public ArrayList<ListaSemanas> getListaSemanas() {
        return listaSemanas;
    }

    public void setListaSemanas(ArrayList<ListaSemanas> listaSemanas) {
        this.listaSemanas = listaSemanas;
    }

    public String getMostrarDias() {
        return mostrarDias;
    }

    public void setMostrarDias(String mostrarDias) {
        this.mostrarDias = mostrarDias;
    }

    /**
     * Serializable as well, so serializing the outer object does not fail on the list's elements.
     */
    public static class ListaSemanas implements Serializable {

        @SerializedName("idSemana")
        private String idSemana;
        @SerializedName("fechaInicio")
        private String fechaInicio;
        @SerializedName("fechaFin")
        private String fechaFin;
        @SerializedName("descripcion")
        private String descripcion;
        /**
         * bloqueada arrives as a string while asignada is a real boolean, so bloqueada has to be
         * compared as text, not tested as a flag.
         */
        @SerializedName("bloqueada")
        private String bloqueada;
        /**
         * A missing key leaves false, so an absent asignada reads the same as an explicit false.
         */
        @SerializedName("asignada")
        private boolean asignada;

        public String getIdSemana() {
            return idSemana;
        }

        public void setIdSemana(String idSemana) {
            this.idSemana = idSemana;
        }

        public String getFechaInicio() {
            return fechaInicio;
        }

        public void setFechaInicio(String fechaInicio) {
            this.fechaInicio = fechaInicio;
        }

        public String getFechaFin() {
            return fechaFin;
        }

        public void setFechaFin(String fechaFin) {
            this.fechaFin = fechaFin;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getBloqueada() {
            return bloqueada;
        }

        public void setBloqueada(String bloqueada) {
            this.bloqueada = bloqueada;
        }

        /**
         * Named get rather than is; Gson does not call it, because it binds the field directly.
         */
        public boolean getAsignada() {
            return asignada;
        }

        public void setAsignada(boolean asignada) {
            this.asignada = asignada;
        }
    }
}
