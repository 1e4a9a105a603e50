/*
 * Holds cveProyecto, tipoUnidad, two date strings, cuartos and a nested Personas object for Gson
 * to serialize as JSON. Nothing is parsed: dates and counts are kept as the text the caller sets,
 * so format and range checks must happen before the values are set. The accessors only assign and
 * return.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAvailableRoom extends RequestGeneric {
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("tipoUnidad")
    private String tipoUnidad;
    @SerializedName("fechaInicio")
    private String fechaInicio;
    @SerializedName("fechaFin")
    private String fechaFin;
    /**
     * cuartos is a string, so a count such as "2" becomes the JSON string "2" rather than the
     * number 2.
     */
    @SerializedName("cuartos")
    private String cuartos;
    @SerializedName("personas")
    private Personas personas;

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getTipoUnidad() {
        return tipoUnidad;
    }

    public void setTipoUnidad(String tipoUnidad) {
        this.tipoUnidad = tipoUnidad;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getCuartos() {
        return cuartos;
    }

    public void setCuartos(String cuartos) {
        this.cuartos = cuartos;
    }

    public Personas getPersonas() {
        return personas;
    }

    public void setPersonas(Personas personas) {
        this.personas = personas;
    }

    /**
     * Has four counts and no no_seniors, so it cannot carry the extra count that
     * RequestAvailableRoomPackage.Personas does; as separate nested types, neither can stand in
     * for the other.
     */
    public static class Personas {
        @SerializedName("no_adultos")
        private String no_adultos;
        @SerializedName("no_ninos")
        private String no_ninos;
        /**
         * no_juniors and no_infantes are public while the other two counts are private. Gson
         * serializes all four the same way, but only these two can also be assigned without their
         * setters.
         */
        @SerializedName("no_juniors")
        public String no_juniors;
        @SerializedName("no_infantes")
        public String no_infantes;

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
    }

}
