/*
 * Wraps the listaRondas array of a response. Gson turns each element into a RoundGolf holding a
 * key and a description, and the accessors just read or replace those values.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetGolfRounds extends ResponseGeneric {

    /**
     * Null, not empty, when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("listaRondas") private ArrayList<RoundGolf> listaRondas;

    public ArrayList<RoundGolf> getListaRondas() {
        return listaRondas;
    }

    public void setListaRondas(ArrayList<RoundGolf> listaRondas) {
        this.listaRondas = listaRondas;
    }

    /**
     * Declares Serializable independently of the outer class, so a single round can be serialized
     * on its own.
     */
    public static class RoundGolf implements Serializable {

        @SerializedName("cveRonda") private String cveRonda;
        @SerializedName("descripcion") private String descripcion;

        public String getCveRonda() {
            return cveRonda;
        }

        public void setCveRonda(String cveRonda) {
            this.cveRonda = cveRonda;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }
    }
}
