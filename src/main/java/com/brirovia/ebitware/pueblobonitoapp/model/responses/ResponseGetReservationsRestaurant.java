/*
 * Gson model for a restaurant reservation list: listaReservaciones is parsed into an ArrayList of
 * ListaReservaciones, each of which maps snake_case JSON keys onto camelCase fields through
 * @SerializedName.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetReservationsRestaurant extends ResponseGeneric {

    /**
     * Declared as a concrete ArrayList, so Gson creates an ArrayList for it; null when the key is
     * absent.
     */
    @SerializedName("listaReservaciones")
    private ArrayList<ListaReservaciones> listaReservaciones;

    public ArrayList<ListaReservaciones> getListaReservaciones() {
        return listaReservaciones;
    }

    public void setListaReservaciones(ArrayList<ListaReservaciones> listaReservaciones) {
        this.listaReservaciones = listaReservaciones;
    }

    /**
     * All six values are strings, including fecha and no_personas, so callers must parse dates and
     * the no_personas count themselves, for example Integer.parseInt on "4" to get 4.
     */
    public static class ListaReservaciones {

        @SerializedName("folio")
        private String folio;

        @SerializedName("fecha")
        private String fecha;

        /**
         * The keys cve_restaurante and nombre_restaurante map onto cveRestaurante and
         * nombreRestaurante, so renaming these fields does not change the JSON keys that are read.
         */
        @SerializedName("cve_restaurante")
        private String cveRestaurante;

        @SerializedName("nombre_restaurante")
        private String nombreRestaurante;

        @SerializedName("nombre_hotel")
        private String nombreHotel;

        /**
         * Kept as text; a non-numeric value only fails at the point where a caller parses it.
         */
        @SerializedName("no_personas")
        private String noPersonas;

        public String getFolio() {
            return folio;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public String getCveRestaurante() {
            return cveRestaurante;
        }

        public void setCveRestaurante(String cveRestaurante) {
            this.cveRestaurante = cveRestaurante;
        }

        public String getNombreRestaurante() {
            return nombreRestaurante;
        }

        public void setNombreRestaurante(String nombreRestaurante) {
            this.nombreRestaurante = nombreRestaurante;
        }

        public String getNombreHotel() {
            return nombreHotel;
        }

        public void setNombreHotel(String nombreHotel) {
            this.nombreHotel = nombreHotel;
        }

        public String getNoPersonas() {
            return noPersonas;
        }

        public void setNoPersonas(String noPersonas) {
            this.noPersonas = noPersonas;
        }
    }
}
