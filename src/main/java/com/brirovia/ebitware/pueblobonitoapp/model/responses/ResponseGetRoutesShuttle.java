/*
 * Gson maps a shuttle routes response onto this class: the listaRutas JSON array becomes an
 * ArrayList of ListaRutas, and each entry holds a route id, description, origin and destination as
 * strings. Any field the JSON omits stays null.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ResponseGetRoutesShuttle extends ResponseGeneric {

    /**
     * Stays null, not empty, when the response has no listaRutas key, so callers should check it
     * before iterating.
     */
    @SerializedName("listaRutas")
    private ArrayList<ListaRutas> listaRutas;

    public ArrayList<ListaRutas> getListaRutas() {
        return listaRutas;
    }

    public void setListaRutas(ArrayList<ListaRutas> listaRutas) {
        this.listaRutas = listaRutas;
    }

    public static class ListaRutas {

        @SerializedName("ruta_id")
        private String ruta_id;
        @SerializedName("descripcion_ruta")
        private String descripcion_ruta;
        @SerializedName("origen")
        private String origen;
        @SerializedName("destino")
        private String destino;

        public String getRutaID() {
            return ruta_id;
        }

        public void setRutaID(String ruta_id) {
            this.ruta_id = ruta_id;
        }

        public String getDescripcionRuta() {
            return descripcion_ruta;
        }

        public void setDescripcionRuta(String descripcion_ruta) {
            this.descripcion_ruta = descripcion_ruta;
        }

        public String getOrigen() {
            return origen;
        }

        public void setOrigen(String origen) {
            this.origen = origen;
        }

        public String getDestino() {
            return destino;
        }

        public void setDestino(String destino) {
            this.destino = destino;
        }

        /**
         * Returns only the description, so anything that shows this object through toString shows
         * descripcion_ruta. If that key was missing, the result is null.
         */
        @Override
        public String toString() {
            return descripcion_ruta;
        }
    }
}
