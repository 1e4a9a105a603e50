/*
 * Collects what Gson serializes into one JSON object: string fields, a nested Personas object with
 * five counts, and a listaTarifas array of Tarifa entries, each with precioMx, precioDlls,
 * fechaInicio and fechaFin strings. Every amount, percentage and count is kept as text, so nothing
 * here parses, sums or checks them; totals and per-entry prices are stored exactly as the caller
 * sets them. The accessors only read and write fields, and the list accessors share the caller's
 * ArrayList instead of copying it.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestAddRoomPackage extends RequestGeneric {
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
    @SerializedName("personas")
    private Personas personas;
    /**
     * idTarifa is a single string alongside the listaTarifas array; the class does not tie the two
     * together, so keeping them consistent is left to the caller.
     */
    @SerializedName("idTarifa")
    private String idTarifa;
    /**
     * porcentajeDescuento is text, so a value such as "15" is serialized as the JSON string "15"
     * and is never turned into a number or applied to any total here.
     */
    @SerializedName("porcentajeDescuento")
    private String porcentajeDescuento;
    @SerializedName("cupon")
    private String cupon;
    /**
     * cuartos is a string like the other counts, so Gson writes "1" as a JSON string rather than
     * the number 1.
     */
    @SerializedName("cuartos")
    private String cuartos;
    @SerializedName("requerimientosEspeciales")
    private String requerimientosEspeciales;
    /**
     * The four totals are independent strings; none is computed from listaTarifas or
     * porcentajeDescuento, and setting one does not update any other, so a caller who changes the
     * list must set each total again.
     */
    @SerializedName("totalDlls")
    private String totalDlls;
    @SerializedName("totalMx")
    private String totalMx;
    @SerializedName("totalDescuentoMx")
    private String totalDescuentoMx;
    @SerializedName("totalDescuentoDlls")
    private String totalDescuentoDlls;
    /**
     * Declared as ArrayList rather than List, so setListaTarifas accepts only an ArrayList. Gson
     * writes it as a JSON array in list order and an empty list as []. Under default settings a
     * null list is not written at all.
     */
    @SerializedName("listaTarifas")
    private ArrayList<Tarifa> listaTarifas;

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

    public String getIdTarifa() {
        return idTarifa;
    }

    public void setIdTarifa(String idTarifa) {
        this.idTarifa = idTarifa;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getRequerimientosEspeciales() {
        return requerimientosEspeciales;
    }

    public void setRequerimientosEspeciales(String requerimientosEspeciales) {
        this.requerimientosEspeciales = requerimientosEspeciales;
    }

    public String getTotalDlls() {
        return totalDlls;
    }

    public void setTotalDlls(String totalDlls) {
        this.totalDlls = totalDlls;
    }

    public String getTotalMx() {
        return totalMx;
    }

    public void setTotalMx(String totalMx) {
        this.totalMx = totalMx;
    }

    public String getTotalDescuentoMx() {
        return totalDescuentoMx;
    }

    public void setTotalDescuentoMx(String totalDescuentoMx) {
        this.totalDescuentoMx = totalDescuentoMx;
    }

    public String getTotalDescuentoDlls() {
        return totalDescuentoDlls;
    }

    public void setTotalDescuentoDlls(String totalDescuentoDlls) {
        this.totalDescuentoDlls = totalDescuentoDlls;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes what this
     * request will serialize.
     */
    public ArrayList<Tarifa> getListaTarifas() {
        return listaTarifas;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * in this request too.
     */
    public void setListaTarifas(ArrayList<Tarifa> listaTarifas) {
        this.listaTarifas = listaTarifas;
    }

    public String getPorcentajeDescuento() {
        return porcentajeDescuento;
    }

    public void setPorcentajeDescuento(String porcentajeDescuento) {
        this.porcentajeDescuento = porcentajeDescuento;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    /**
     * Implements Serializable, unlike the enclosing request and its Personas, so a Tarifa, or an
     * ArrayList of them, can go through Java object serialization on its own.
     */
    public static class Tarifa implements Serializable {
        @SerializedName("precioMx")
        private String precioMx;

        @SerializedName("precioDlls")
        private String precioDlls;

        /**
         * These fechaInicio and fechaFin belong to one entry and are separate from the
         * request-level fields with the same JSON names; Gson keeps them apart because they sit
         * inside each nested array element.
         */
        @SerializedName("fechaInicio")
        private String fechaInicio;

        @SerializedName("fechaFin")
        private String fechaFin;

        public String getPrecioDlls() {
            return precioDlls;
        }

        public void setPrecioDlls(String precioDlls) {
            this.precioDlls = precioDlls;
        }

        public String getPrecioMx() {
            return precioMx;
        }

        public void setPrecioMx(String precioMx) {
            this.precioMx = precioMx;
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
    }

    /**
     * Carries five counts as strings, including no_seniors, and has no method to total them,
     * unlike the Personas in RequestAddReservationHoteleroToCart. Each nested Personas is its own
     * type, so one cannot be assigned where another is expected.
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
