/*
 * JSON model for a list of states, each pairing an integer id with a name. toString returns the
 * name, so an Estados object can be a display item and its id read back from the chosen item.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseGetStates extends ResponseGeneric implements Serializable {

    /**
     * Declared as List rather than ArrayList; null when listaEstados is absent.
     */
    @SerializedName("listaEstados")
    private List<Estados> listaEstados;

    public List<Estados> getListaEstados() {
        return listaEstados;
    }

    public void setListaEstados(List<Estados> listaEstados) {
        this.listaEstados = listaEstados;
    }

    public static class Estados implements Serializable {

        /**
         * Boxed Integer, so a missing idEstado stays null, and unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("idEstado")
        private Integer idEstado;
        @SerializedName("nombreEstado")
        private String nombreEstado;

        public Integer getIdEstado() {
            return idEstado;
        }

        public void setIdEstado(Integer idEstado) {
            this.idEstado = idEstado;
        }

        public String getNombreEstado() {
            return nombreEstado;
        }

        public void setNombreEstado(String nombreEstado) {
            this.nombreEstado = nombreEstado;
        }

        /**
         * The spinner shows the state's name.
         */
        @Override
        public String toString() {
            // Returns null if nombreEstado was missing.
            return nombreEstado;
        }
    }

}
