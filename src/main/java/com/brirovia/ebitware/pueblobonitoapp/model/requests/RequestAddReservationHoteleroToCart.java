/*
 * Gathers what Gson serializes into a JSON object with a nested personas object. Most values sit
 * in private fields behind accessors, and two public fields can also be assigned directly. The
 * nested Personas type holds four counts as strings and can add them up through toInt, the only
 * logic in the file; everything else stores and returns values unchanged.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAddReservationHoteleroToCart extends RequestGeneric {
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("tipoUnidad")
    private String tipoUnidad;
    @SerializedName("email")
    private String email;
    @SerializedName("fechaInicio")
    private String fechaInicio;
    @SerializedName("fechaFin")
    private String fechaFin;
    /**
     * Holds a reference to a separately built Personas, so later changes to that object still show
     * up when this request is serialized.
     */
    @SerializedName("personas")
    private Personas personas;

    /**
     * requerimientosEspeciales and cuartos are public and declared among the accessor methods, yet
     * Gson serializes them like the private fields because it reads fields whatever their
     * visibility.
     */
    @SerializedName("requerimientosEspeciales")
    public String requerimientosEspeciales;

    public String getRequerimientosEspeciales() {
        return requerimientosEspeciales;
    }

    public void setRequerimientosEspeciales(String requerimientosEspeciales) {
        this.requerimientosEspeciales = requerimientosEspeciales;
    }

    @SerializedName("cuartos")
    public String cuartos;

    public String getCuartos() {
        return cuartos;
    }

    public void setCuartos(String cuartos) {
        this.cuartos = cuartos;
    }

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

    public Personas getPersonas() {
        return personas;
    }

    public void setPersonas(Personas personas) {
        this.personas = personas;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Static nested, so it can be built on its own and attached with setPersonas; Gson writes it
     * as the object under the personas key.
     */
    public static class Personas {
        @SerializedName("no_adultos")
        private String no_adultos;
        @SerializedName("no_ninos")
        private String no_ninos;
        @SerializedName("no_juniors")
        private String no_juniors;
        @SerializedName("no_infantes")
        private String no_infantes;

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

        /**
         * Parses each count with Integer.parseInt and adds them in the order no_adultos,
         * no_infantes, no_ninos, no_juniors; for "2", "1", "0", "1" it returns 4. A null, empty or
         * non-numeric field, including one with surrounding spaces, throws NumberFormatException,
         * so every count must be set, even to "0", before calling. A sum past Integer.MAX_VALUE
         * wraps around without an error.
         */
        public int toInt() {
            int pers = Integer.parseInt(no_adultos);
            pers += Integer.parseInt(no_infantes);
            pers += Integer.parseInt(no_ninos);
            pers += Integer.parseInt(no_juniors);
            return pers;
        }
    }

}
