/*
 * Maps a transport list response. Gson fills listaTransportes from an array of objects with
 * cve_proyecto, descripcion and tarifa keys, and the accessors only read or replace those values
 * with no validation.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetPlacesTransport extends ResponseGeneric {

    /**
     * Null if the key is absent. Gson creates a fresh ArrayList when the key is present, even for
     * an empty array.
     */
    @SerializedName("listaTransportes") private ArrayList<ListaTransportes> listaTransportes;

    public ArrayList<ListaTransportes> getListaTransportes() {
        return listaTransportes;
    }

    public void setListaTransportes(ArrayList<ListaTransportes> listaTransportes) {
        this.listaTransportes = listaTransportes;
    }

    public static class ListaTransportes {

        @SerializedName("cve_proyecto") private String cve_proyecto;
        @SerializedName("descripcion") private String descripcion;
        /**
         * Kept as a String, so the amount stays in the text form sent, e.g. "450.00", and must be
         * parsed before any arithmetic. A JSON number is converted to its text.
         */
        @SerializedName("tarifa") private String tarifa;

        public String getCve_proyecto() {
            return cve_proyecto;
        }

        public void setCve_proyecto(String cve_proyecto) {
            this.cve_proyecto = cve_proyecto;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getTarifa() {
            return tarifa;
        }

        public void setTarifa(String tarifa) {
            this.tarifa = tarifa;
        }
    }
}
