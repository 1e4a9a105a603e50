/*
 * Exposes every value as a public field with no accessors, so callers fill the request by direct
 * assignment before Gson serializes it, including a nested Personas object with five counts. Two
 * toString overrides render the outer object and its Personas as readable text, and the outer one
 * pulls in the inner through string concatenation.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAddReservationToCartPbm extends RequestGeneric {
    @SerializedName("cveProyecto")
    public String cveProyecto;
    @SerializedName("fechaInicio")
    public String fechaInicio;
    @SerializedName("fechaFin")
    public String fechaFin;
    @SerializedName("personas")
    public Personas personas;
    @SerializedName("noContrato")
    public String noContrato;
    @SerializedName("tipoHabitacion")
    public String tipoHabitacion;
    @SerializedName("noHabitacion")
    public String noHabitacion;
    @SerializedName("unidadSemana")
    public String unidadSemana;
    @SerializedName("requerimientosEspeciales")
    public String requerimientosEspeciales;
    /**
     * The Java name exchange differs from its JSON key intercambio. Because it is an Integer it is
     * written as a JSON number, and under Gson's default settings it is left out while null.
     */
    @SerializedName("intercambio")
    public Integer exchange;

    /**
     * Builds its text by concatenation, which prints null for unset fields and calls
     * Personas.toString for personas; exchange is not part of this text.
     */
    @Override
    public String toString() {
        return "RequestAddReservationToCartPbm{" +
                "cveProyecto='" + cveProyecto + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", fechaFin='" + fechaFin + '\'' +
                ", personas=" + personas +
                ", noContrato='" + noContrato + '\'' +
                ", tipoHabitacion='" + tipoHabitacion + '\'' +
                ", noHabitacion='" + noHabitacion + '\'' +
                ", unidadSemana='" + unidadSemana + '\'' +
                ", requerimientosEspeciales='" + requerimientosEspeciales + '\'' +
                '}';
    }

    /**
     * Unlike the Personas in RequestAddReservationHoteleroToCart, this one has a no_seniors count
     * and no toInt method.
     */
    public static class Personas {
        @SerializedName("no_seniors")
        public String no_seniors;
        @SerializedName("no_adultos")
        public String no_adultos;
        @SerializedName("no_ninos")
        public String no_ninos;
        @SerializedName("no_juniors")
        public String no_juniors;
        @SerializedName("no_infantes")
        public String no_infantes;

        /**
         * Wraps each count in single quotes, so an unset count appears as 'null'.
         */
        @Override
        public String toString() {
            return "Personas{" +
                    "no_seniors='" + no_seniors + '\'' +
                    ", no_adultos='" + no_adultos + '\'' +
                    ", no_ninos='" + no_ninos + '\'' +
                    ", no_juniors='" + no_juniors + '\'' +
                    ", no_infantes='" + no_infantes + '\'' +
                    '}';
        }
    }
}
