/*
 * JSON model for a list of services, each with an id, description, duration, price and image URL,
 * all read as strings. ListaServicios is also nested inside the categories of
 * ResponseGetCategorySpa, so its key names must fit both JSON shapes.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetServiceSpa extends ResponseGeneric implements Serializable {

    /**
     * Null when listaServicios is absent, so check it before iterating.
     */
    @SerializedName("listaServicios")
    private ArrayList<ListaServicios> listaServicios;

    public ArrayList<ListaServicios> getListaServicios() {
        return listaServicios;
    }

    public void setListaServicios(ArrayList<ListaServicios> listaServicios) {
        this.listaServicios = listaServicios;
    }

    public static class ListaServicios implements Serializable {

        /**
         * The underscore comes from the JSON key, which is why the accessors read getServicio_id
         * and setServicio_id.
         */
        @SerializedName("servicio_id")
        private String servicio_id;
        @SerializedName("descripcion")
        private String descripcion;
        /**
         * Duration and price are kept as text, so formatting or arithmetic on them needs parsing.
         * A missing key leaves null, not zero.
         */
        @SerializedName("duracion")
        private String duracion;
        @SerializedName("precio")
        private String precio;
        /**
         * Only the URL string is stored; nothing here loads or checks the image.
         */
        @SerializedName("urlImagenServicio")
        private String urlImagenServicio;

        public String getServicio_id() {
            return servicio_id;
        }

        public void setServicio_id(String servicio_id) {
            this.servicio_id = servicio_id;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getDuracion() {
            return duracion;
        }

        public void setDuracion(String duracion) {
            this.duracion = duracion;
        }

        public String getPrecio() {
            return precio;
        }

        public void setPrecio(String precio) {
            this.precio = precio;
        }

        public String getUrlImagenServicio() {
            return urlImagenServicio;
        }

        public void setUrlImagenServicio(String urlImagenServicio) {
            this.urlImagenServicio = urlImagenServicio;
        }
    }
}
