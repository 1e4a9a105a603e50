/*
 * Airline catalogue reply. Gson turns the "listaAerolineas" array into a list of entries, each
 * pairing an airline key with its description.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Dominio para el servicio - Lista de aerolíneas
 */
public class ResponseGetAeroTransport extends ResponseGeneric {

    /**
     * Null if the key is missing from the reply.
     */
    @SerializedName("listaAerolineas")
    private ArrayList<ListaAerolineas> listaAerolineas;

    public ArrayList<ListaAerolineas> getListaAerolineas() {
        return listaAerolineas;
    }

    public void setListaAerolineas(ArrayList<ListaAerolineas> listaAerolineas) {
        this.listaAerolineas = listaAerolineas;
    }

    /**
     * Static nested, so Gson can instantiate each array element on its own. The JSON key keeps the
     * underscore form "cve_aerolinea", matching the field and accessor names.
     */
    public static class ListaAerolineas {

        @SerializedName("cve_aerolinea")
        private String cve_aerolinea;

        @SerializedName("descripcion")
        private String descripcion;

        public String getCve_aerolinea() {
            return cve_aerolinea;
        }

        public void setCve_aerolinea(String cve_aerolinea) {
            this.cve_aerolinea = cve_aerolinea;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }
    }
}
