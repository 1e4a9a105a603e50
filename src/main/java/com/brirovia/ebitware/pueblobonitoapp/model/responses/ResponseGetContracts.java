/*
 * Models the contracts response that Gson builds from JSON. Each annotated field is filled from
 * the JSON key named in its @SerializedName, and the getters and setters read or replace those
 * fields with no checks or copies. A top-level total and description sit beside a list of
 * ListaContratos. Each contract holds one DatosHabitacion plus a list of them. The outer class and
 * both nested classes implement Serializable, and every field type they declare (String,
 * primitives, ArrayList, BigDecimal and the nested classes) is serializable too.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ResponseGetContracts extends ResponseGeneric implements Serializable {

    /**
     * A primitive double, so a missing or null key leaves 0.0 rather than null. The value is
     * binary floating point, so an amount like 0.1 is stored approximately, unlike the BigDecimal
     * fees on each contract.
     */
    @SerializedName("montoTotalAdeudo") private double montoTotalAdeudo;
    @SerializedName("descripcionTotalAdeudo") private String descripcionTotalAdeudo;
    /**
     * Gson creates a new ArrayList when the key is present, even for an empty array. The field
     * stays null, not empty, when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("listaContratos") private ArrayList<ListaContratos> listaContratos;


    public double getMontoTotalAdeudo() {
        return montoTotalAdeudo;
    }

    public void setMontoTotalAdeudo(double montoTotalAdeudo) {
        this.montoTotalAdeudo = montoTotalAdeudo;
    }

    public String getDescripcionTotalAdeudo() {
        return descripcionTotalAdeudo;
    }

    public void setDescripcionTotalAdeudo(String descripcionTotalAdeudo) {
        this.descripcionTotalAdeudo = descripcionTotalAdeudo;
    }

    /**
     * Returns the same list object held here, so changes the caller makes show up in this
     * response.
     */
    public ArrayList<ListaContratos> getListaContratos() {
        return listaContratos;
    }

    public void setListaContratos(ArrayList<ListaContratos> listaContratos) {
        this.listaContratos = listaContratos;
    }

    /**
     * One entry of listaContratos. Because it is a static nested class, Gson can build it without
     * any outer ResponseGetContracts instance.
     */
    public static class ListaContratos implements Serializable {

        @SerializedName("vigencia") private String vigencia;
        /**
         * Deserialized separately from listaDatosHabitacion below. The two are not linked, so one
         * may be filled while the other is null.
         */
        @SerializedName("datosHabitacion") private DatosHabitacion datosHabitacion;
        @SerializedName("nombreProyecto") private String nombreProyecto;
        @SerializedName("cveProyecto") private String cveProyecto;
        @SerializedName("noContrato") private String noContrato;
        /**
         * An int rather than Integer, so an absent key yields 0, which cannot be told apart from a
         * real 0 in the payload.
         */
        @SerializedName("tipoContrato") private int tipoContrato;
        @SerializedName("puntos") private String puntos;
        @SerializedName("listaDatosHabitacion") private ArrayList<DatosHabitacion> listaDatosHabitacion;
        @SerializedName("id") private String id;
        @SerializedName("adeudoMantenimiento") private String maintenanceDebit;
        /**
         * The JSON key contains ñ, so it binds only if the payload uses that exact character and
         * the source is compiled with an encoding that preserves it.
         */
        @SerializedName("idDueño") private String idOwner;
        @SerializedName("tipoHotel") private String tipoHotel;
        @SerializedName("tipo") private String type;
        /**
         * BigDecimal keeps the decimal digits of the JSON value exactly. For example, 1250.50
         * stays 1250.50 with its scale, unlike the double total on the outer class.
         */
        @SerializedName("cuotaDolares") private BigDecimal dollarFee;
        @SerializedName("cuotaPesos") private BigDecimal pesosFee;
        @SerializedName("unidad") private String unit;
        /**
         * Entries are strings, so sorting or arithmetic on them needs explicit parsing by the
         * caller.
         */
        @SerializedName("listaAnios") private ArrayList<String> listaAnios;
        @SerializedName("descripcionProyecto") private String proyectDescription;
        /**
         * Same rule as tipoContrato: an absent key gives 0.
         */
        @SerializedName("intercambio") private int exchange;

        public int getExchange() {
            return exchange;
        }

        public void setExchange(int exchange) {
            this.exchange = exchange;
        }

        public String getTipoHotel() {
            return tipoHotel;
        }

        public void setTipoHotel(String tipoHotel) {
            this.tipoHotel = tipoHotel;
        }

        public ArrayList<String> getListaAnios() {
            return listaAnios;
        }

        public void setListaAnios(ArrayList<String> listaAnios) {
            this.listaAnios = listaAnios;
        }

        public DatosHabitacion getDatosHabitacion() {
            return datosHabitacion;
        }

        public void setDatosHabitacion(DatosHabitacion datosHabitacion) {
            this.datosHabitacion = datosHabitacion;
        }

        public String getVigencia() {
            return vigencia;
        }

        public void setVigencia(String vigencia) {
            this.vigencia = vigencia;
        }

        public String getNombreProyecto() {
            return nombreProyecto;
        }

        public void setNombreProyecto(String nombreProyecto) {
            this.nombreProyecto = nombreProyecto;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public String getNoContrato() {
            return noContrato;
        }

        public void setNoContrato(String noContrato) {
            this.noContrato = noContrato;
        }

        public int getTipoContrato() {
            return tipoContrato;
        }

        public void setTipoContrato(int tipoContrato) {
            this.tipoContrato = tipoContrato;
        }

        public String getPuntos() {
            return puntos;
        }

        public void setPuntos(String puntos) {
            this.puntos = puntos;
        }

        public ArrayList<DatosHabitacion> getListaDatosHabitacion() {
            return listaDatosHabitacion;
        }

        public void setListaDatosHabitacion(ArrayList<DatosHabitacion> listaDatosHabitacion) {
            this.listaDatosHabitacion = listaDatosHabitacion;
        }

        /**
         * Room details nested inside a contract. It is used both for the single datosHabitacion
         * and for each element of listaDatosHabitacion.
         */
        public static class DatosHabitacion implements Serializable {

            @SerializedName("noHabitacion") private String noHabitacion;
            @SerializedName("tipoHabitacion") private String tipoHabitacion;
            @SerializedName("capacidad") private String capacidad;
            @SerializedName("unidadSemana") private String unidadSemana;


            public String getNoHabitacion() {
                return noHabitacion;
            }

            public void setNoHabitacion(String noHabitacion) {
                this.noHabitacion = noHabitacion;
            }

            public String getTipoHabitacion() {
                return tipoHabitacion;
            }

            public void setTipoHabitacion(String tipoHabitacion) {
                this.tipoHabitacion = tipoHabitacion;
            }

            public String getCapacidad() {
                return capacidad;
            }

            public void setCapacidad(String capacidad) {
                this.capacidad = capacidad;
            }

            public String getUnidadSemana() {
                return unidadSemana;
            }

            public void setUnidadSemana(String unidadSemana) {
                this.unidadSemana = unidadSemana;
            }

            /**
             * Returns only tipoHabitacion, so any text built from this object shows just that
             * field. It is null when that key was absent.
             */
            @Override
            public String toString() {
                return tipoHabitacion;
            }
        }
    }
}
