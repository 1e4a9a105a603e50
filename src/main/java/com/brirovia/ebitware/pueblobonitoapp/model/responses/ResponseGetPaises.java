/*
 * Holds the listaPaises response. Gson turns each element into a ListaPaises with an id, a name
 * and a code string, and toString returns the name.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseGetPaises extends ResponseGeneric implements Serializable {

    @SerializedName("listaPaises")
    private List<ListaPaises> listaPaises;

    public List<ListaPaises> getListaPaises() {
        return listaPaises;
    }

    public void setListaPaises(List<ListaPaises> listaPaises) {
        this.listaPaises = listaPaises;
    }

    public static class ListaPaises implements Serializable {

        /**
         * An Integer rather than int, so a missing or null id stays null instead of becoming 0.
         * Unboxing it without a check throws NullPointerException.
         */
        @SerializedName("idPais")
        private Integer idPais;
        @SerializedName("nombrePais")
        private String nombrePais;
        @SerializedName("isopais")
        private String isopais;

        public Integer getIdPais() {
            return idPais;
        }

        public void setIdPais(Integer idPais) {
            this.idPais = idPais;
        }

        public String getNombrePais() {
            return nombrePais;
        }

        public void setNombrePais(String nombrePais) {
            this.nombrePais = nombrePais;
        }

        public String getIsopais() {
            return isopais;
        }

        public void setIsopais(String isopais) {
            this.isopais = isopais;
        }

        /**
         * Returns nombrePais alone, so anything that shows this object as text shows that name, or
         * null when it is missing.
         */
        @Override
        public String toString() {
            return nombrePais;
        }
    }
}
