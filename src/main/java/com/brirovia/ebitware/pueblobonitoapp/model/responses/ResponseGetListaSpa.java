/*
 * Maps the spa list response. Gson builds listaSpa from an array of objects keyed cve_spa,
 * nombre_spa and urlImagen, and reads one banner URL string beside it. The outer and nested
 * classes are Serializable, and the accessors only read or replace the fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetListaSpa extends ResponseGeneric implements Serializable {

    /**
     * Left null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("listaSpa")
    private ArrayList<ListaSpa> listaSpa;
    /**
     * A single string for the whole response, separate from each entry's own urlImagen.
     */
    @SerializedName("urlBanner")
    private String urlBanner;

    public ArrayList<ListaSpa> getListaSpa() {
        return listaSpa;
    }

    public void setListaSpa(ArrayList<ListaSpa> listaSpa) {
        this.listaSpa = listaSpa;
    }

    public String getUrlBanner() {
        return urlBanner;
    }

    public void setUrlBanner(String urlBanner) {
        this.urlBanner = urlBanner;
    }

    public static class ListaSpa implements Serializable {

        /**
         * The annotation repeats the field name, so renaming the Java field alone would not change
         * the JSON key it binds to.
         */
        @SerializedName("cve_spa")
        private String cve_spa;
        @SerializedName("nombre_spa")
        private String nombre_spa;
        @SerializedName("urlImagen")
        private String urlImagen;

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

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }
}
