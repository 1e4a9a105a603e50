/*
 * JSON model for a list of categories, each with its id, description, image URL and its own list
 * of services. The service entries reuse ResponseGetServiceSpa.ListaServicios, so a change to that
 * class changes how both replies are parsed.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetCategorySpa extends ResponseGeneric implements Serializable {

    /**
     * Stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("listaCategoria")
    private ArrayList<ListaCategoria> listaCategoria;

    public ArrayList<ListaCategoria> getListaCategoria() {
        return listaCategoria;
    }

    public void setListaCategoria(ArrayList<ListaCategoria> listaCategoria) {
        this.listaCategoria = listaCategoria;
    }

    public static class ListaCategoria implements Serializable {

        /**
         * The field name mirrors the JSON key, which is why the underscore shows up in
         * getCategoria_id and setCategoria_id.
         */
        @SerializedName("categoria_id")
        private String categoria_id;
        @SerializedName("descripcion")
        private String descripcion;
        @SerializedName("urlImagenCategoria")
        private String urlImagenCategoria;
        /**
         * Each category's services are parsed from that category's own listaServicios array. The
         * list is null when the array is missing and empty when the array is empty.
         */
        @SerializedName("listaServicios")
        private ArrayList<ResponseGetServiceSpa.ListaServicios> listaServicios;

        public String getCategoria_id() {
            return categoria_id;
        }

        public void setCategoria_id(String categoria_id) {
            this.categoria_id = categoria_id;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getUrlImagenCategoria() {
            return urlImagenCategoria;
        }

        public void setUrlImagenCategoria(String urlImagenCategoria) {
            this.urlImagenCategoria = urlImagenCategoria;
        }

        public ArrayList<ResponseGetServiceSpa.ListaServicios> getListaServicios() {
            return listaServicios;
        }

        public void setListaServicios(ArrayList<ResponseGetServiceSpa.ListaServicios> listaServicios) {
            this.listaServicios = listaServicios;
        }
    }
}
