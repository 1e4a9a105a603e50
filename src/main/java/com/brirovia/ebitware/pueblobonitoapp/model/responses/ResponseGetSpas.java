/*
 * Gson fills this response from JSON, taking the listaSpa key as one plain string. A missing key
 * leaves it null.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ResponseGetSpas extends ResponseGeneric {

    @SerializedName("listaSpa")
    private String listaSpa;

    public String getListaSpa() {
        return listaSpa;
    }

    public void setListaSpa(String listaSpa) {
        this.listaSpa = listaSpa;
    }

    /**
     * Spa is a non-static inner class, so each instance is tied to an enclosing ResponseGetSpas.
     * It pairs cve_spa with nombre_spa, both as strings.
     */
    public class Spa {

        @SerializedName("cve_spa")
        private String cve_spa;
        @SerializedName("nombre_spa")
        private String nombre_spa;

        public String getCve_spa() {
            return cve_spa;
        }

        public void setCve_spa(String cve_spa) {
            this.cve_spa = cve_spa;
        }

        public String getNombre_spa() {
            return nombre_spa;
        }

        public void setNombre_spa(String nombre_spa) {
            this.nombre_spa = nombre_spa;
        }
    }
}
