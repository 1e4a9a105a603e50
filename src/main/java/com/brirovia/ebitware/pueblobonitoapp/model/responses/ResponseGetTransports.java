/*
 * Gson maps a transports response onto this class, turning the listaTransportes array into
 * Transport objects. Each Transport has a key, a name and two fares, all kept as strings. Both the
 * response and Transport implement Serializable, so the object can be written and read back
 * through Java serialization.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetTransports extends ResponseGeneric implements Serializable {

    /**
     * Null rather than empty when the key is absent from the JSON.
     */
    @SerializedName("listaTransportes")
    private ArrayList<Transport> listaTransportes;

    public ArrayList<Transport> getListaTransportes() {
        return listaTransportes;
    }

    public void setListaTransportes(ArrayList<Transport> listaTransportes) {
        this.listaTransportes = listaTransportes;
    }

    public static class Transport implements Serializable {

        @SerializedName("cveTransporte")
        private String cveTransporte;
        @SerializedName("nombreTransporte")
        private String nombreTransporte;
        /**
         * Fares stay strings exactly as sent, so any arithmetic needs parsing first. tarifa_dlls
         * is read from its own key and is never derived from tarifa.
         */
        @SerializedName("tarifa")
        private String tarifa;
        @SerializedName("tarifa_dlls")
        private String tarifa_dlls;

        public String getCveTransporte() {
            return cveTransporte;
        }

        public void setCveTransporte(String cveTransporte) {
            this.cveTransporte = cveTransporte;
        }

        public String getNombreTransporte() {
            return nombreTransporte;
        }

        public void setNombreTransporte(String nombreTransporte) {
            this.nombreTransporte = nombreTransporte;
        }

        public String getTarifa() {
            return tarifa;
        }

        public void setTarifa(String tarifa) {
            this.tarifa = tarifa;
        }

        public String getTarifa_dlls() {
            return tarifa_dlls;
        }

        public void setTarifa_dlls(String tarifa_dlls) {
            this.tarifa_dlls = tarifa_dlls;
        }
    }
}
