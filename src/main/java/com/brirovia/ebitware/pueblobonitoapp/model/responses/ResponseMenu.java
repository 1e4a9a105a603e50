/*
 * JSON model for a list of menu entries, each with a title, a description and an image URL, parsed
 * from listaMenus.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseMenu extends ResponseGeneric implements Serializable {

    /**
     * Null when listaMenus is absent and empty only when the JSON array is empty, so check both
     * cases before showing entries.
     */
    @SerializedName("listaMenus")
    private ArrayList<ListaMenus> listaMenus;

    public ArrayList<ListaMenus> getListaMenus() {
        return listaMenus;
    }

    public void setListaMenus(ArrayList<ListaMenus> listaMenus) {
        this.listaMenus = listaMenus;
    }

    /**
     * Serializable too, so serializing the parent also writes every entry.
     */
    public static class ListaMenus implements Serializable {

        @SerializedName("titulo")
        private String titulo;
        @SerializedName("descripcion")
        private String descripcion;
        /**
         * Only the URL string is stored; nothing here loads or checks the image.
         */
        @SerializedName("urlImagen")
        private String urlImagen;

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }
}
