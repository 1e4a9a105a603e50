/*
 * Models a response with three top-level string totals, cargos, abonos and saldo, plus a
 * listaDetalle array. Gson turns each array element into a ListaDetalle that carries the same
 * three amounts per row along with descriptive and date fields. The totals are stored as received,
 * and nothing here sums the rows or checks them against the top-level values. Both classes
 * implement Serializable, and ArrayList does too, so the whole object can pass through Java
 * serialization as long as every element is a ListaDetalle.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseCheckOut extends ResponseGeneric implements Serializable {

    /**
     * Amounts are strings, so arithmetic needs explicit parsing. Keeping them as text also accepts
     * formatted values such as "1,250.00", which would make Gson throw if the field were a double.
     */
    @SerializedName("cargos")
    private String cargos;
    @SerializedName("abonos")
    private String abonos;
    @SerializedName("saldo")
    private String saldo;
    /**
     * Null when the key is absent, and an empty list for an empty JSON array, so callers must
     * handle both cases before iterating.
     */
    @SerializedName("listaDetalle")
    private ArrayList<ListaDetalle> listaDetalle;

    public String getCargos() {
        return cargos;
    }

    public void setCargos(String cargos) {
        this.cargos = cargos;
    }

    public String getAbonos() {
        return abonos;
    }

    public void setAbonos(String abonos) {
        this.abonos = abonos;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public ArrayList<ListaDetalle> getListaDetalle() {
        return listaDetalle;
    }

    public void setListaDetalle(ArrayList<ListaDetalle> listaDetalle) {
        this.listaDetalle = listaDetalle;
    }

    public static class ListaDetalle implements Serializable {

        @SerializedName("nombre")
        private String nombre;
        @SerializedName("descripcion")
        private String descripcion;
        /**
         * The date and time of each row arrive as separate strings, fecha_movimiento and
         * hora_movimiento, and are not combined or parsed here.
         */
        @SerializedName("fecha_movimiento")
        private String fecha_movimiento;
        @SerializedName("hora_movimiento")
        private String hora_movimiento;
        @SerializedName("folio_reservacion")
        private String folio_reservacion;
        @SerializedName("cargos")
        private String cargos;
        @SerializedName("abonos")
        private String abonos;
        @SerializedName("saldo")
        private String saldo;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getFecha_movimiento() {
            return fecha_movimiento;
        }

        public void setFecha_movimiento(String fecha_movimiento) {
            this.fecha_movimiento = fecha_movimiento;
        }

        public String getHora_movimiento() {
            return hora_movimiento;
        }

        public void setHora_movimiento(String hora_movimiento) {
            this.hora_movimiento = hora_movimiento;
        }

        public String getFolio_reservacion() {
            return folio_reservacion;
        }

        public void setFolio_reservacion(String folio_reservacion) {
            this.folio_reservacion = folio_reservacion;
        }

        public String getCargos() {
            return cargos;
        }

        public void setCargos(String cargos) {
            this.cargos = cargos;
        }

        public String getAbonos() {
            return abonos;
        }

        public void setAbonos(String abonos) {
            this.abonos = abonos;
        }

        public String getSaldo() {
            return saldo;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }
    }
}
