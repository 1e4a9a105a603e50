/*
 * Holds cveProyecto, a pair of date strings and a nested Personas object with five counts for Gson
 * to serialize as JSON. The accessors store and return values as given, and nothing is validated
 * or parsed.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAvailableRoomPackage extends RequestGeneric {
    @SerializedName("cveProyecto")
    private String cveProyecto;
    /**
     * The date keys here are fechaInicial and fechaFinal, not the fechaInicio and fechaFin used by
     * RequestAvailableRoom, so values moved between these requests must go through the matching
     * setters rather than assume shared key names.
     */
    @SerializedName("fechaInicial")
    private String fechaInicial;
    @SerializedName("fechaFinal")
    private String fechaFinal;
    @SerializedName("personas")
    private Personas personas;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public Personas getPersonas() {
        return personas;
    }

    public void setPersonas(Personas personas) {
        this.personas = personas;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public String getFechaFinal() {
        return fechaFinal;
    }

    public void setFechaFinal(String fechaFinal) {
        this.fechaFinal = fechaFinal;
    }

    /**
     * Five private counts, including no_seniors. Every count is a string, and under Gson's default
     * settings a field left null is dropped from the JSON rather than sent as zero.
     */
    public static class Personas {
        @SerializedName("no_seniors")
        private String no_seniors;
        @SerializedName("no_adultos")
        private String no_adultos;
        @SerializedName("no_ninos")
        private String no_ninos;
        @SerializedName("no_juniors")
        private String no_juniors;
        @SerializedName("no_infantes")
        private String no_infantes;

        public String getNo_juniors() {
            return no_juniors;
        }

        public void setNo_juniors(String no_juniors) {
            this.no_juniors = no_juniors;
        }

        public String getNo_infantes() {
            return no_infantes;
        }

        public void setNo_infantes(String no_infantes) {
            this.no_infantes = no_infantes;
        }

        public String getNo_adultos() {
            return no_adultos;
        }

        public void setNo_adultos(String no_adultos) {
            this.no_adultos = no_adultos;
        }

        public String getNo_ninos() {
            return no_ninos;
        }

        public void setNo_ninos(String no_ninos) {
            this.no_ninos = no_ninos;
        }

        public String getNo_seniors() {
            return no_seniors;
        }

        public void setNo_seniors(String no_seniors) {
            this.no_seniors = no_seniors;
        }
    }
}
