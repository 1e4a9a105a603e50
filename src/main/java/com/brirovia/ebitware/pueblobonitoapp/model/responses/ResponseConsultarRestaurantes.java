/*
 * Restaurant listing grouped by hotel. The reply holds a list of hotels, each with its name, its
 * project key and its own list of restaurants. The restaurant element type is reused from the
 * nested ListaRestaurante of ResponseGetRestaurants.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseConsultarRestaurantes extends ResponseGeneric {

    /**
     * Public and also wrapped by accessors, so code may read or replace the list either way. Gson
     * sets the field directly.
     */
    @SerializedName("listaHoteles")
    public List<ListaHoteles> listaHoteles;

    public List<ListaHoteles> getListaHoteles() {
        return listaHoteles;
    }

    public void setListaHoteles(List<ListaHoteles> listaHoteles) {
        this.listaHoteles = listaHoteles;
    }

    /**
     * Static, so Gson can create entries without an enclosing response instance. It implements
     * Serializable while the enclosing response does not.
     */
    public static class ListaHoteles implements Serializable {

        @SerializedName("nombreHotel")
        public String nombreHotel;

        @SerializedName("cveProyecto")
        public String cveProyecto;

        @SerializedName("listaRestaurante")
        public List<ResponseGetRestaurants.ListaRestaurante> listaRestaurante;

        public String getNombreHotel() {
            return nombreHotel;
        }

        public void setNombreHotel(String nombreHotel) {
            this.nombreHotel = nombreHotel;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public List<ResponseGetRestaurants.ListaRestaurante> getListaRestaurante() {
            return listaRestaurante;
        }

        public void setListaRestaurante(List<ResponseGetRestaurants.ListaRestaurante> listaRestaurante) {
            this.listaRestaurante = listaRestaurante;
        }
    }
}
