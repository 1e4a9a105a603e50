/*
 * Gson maps a weather response: the current city, temperature, code, description, minimum and
 * maximum temperatures and date, plus a horario string. It also maps listaPredicciones, a list of
 * ListaPredicciones forecast entries, each with a day number, day name, code, and minimum and
 * maximum temperatures. Missing keys leave strings and the list null and leave diaNumero at 0.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ResponseWeather extends ResponseGeneric {

    @SerializedName("ciudad")
    private String ciudad;
    /**
     * Temperatures, like every value in this class except diaNumero, are strings exactly as the
     * JSON sends them. Comparing or averaging them requires parsing, and a possible null must be
     * handled first.
     */
    @SerializedName("temperaturaActual")
    private String temperaturaActual;
    @SerializedName("codigoActual")
    private String codigoActual;
    @SerializedName("descripcion")
    private String descripcion;
    @SerializedName("tempMinimaActual")
    private String tempMinimaActual;
    @SerializedName("tempMaximaActual")
    private String tempMaximaActual;
    @SerializedName("fechaActual")
    private String fechaActual;
    /**
     * Null rather than empty when the JSON has no listaPredicciones key. Entries keep the JSON
     * order.
     */
    @SerializedName("listaPredicciones")
    private ArrayList<ListaPredicciones> listaPredicciones;

    /**
     * Public, unlike the other fields, so callers can read or write it directly as well as through
     * getHorario and setHorario. Gson fills it the same way.
     */
    @SerializedName("horario")
    public String horario;

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getTemperaturaActual() {
        return temperaturaActual;
    }

    public void setTemperaturaActual(String temperaturaActual) {
        this.temperaturaActual = temperaturaActual;
    }

    public String getCodigoActual() {
        return codigoActual;
    }

    public void setCodigoActual(String codigoActual) {
        this.codigoActual = codigoActual;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getTempMinimaActual() {
        return tempMinimaActual;
    }

    public void setTempMinimaActual(String tempMinimaActual) {
        this.tempMinimaActual = tempMinimaActual;
    }

    public String getTempMaximaActual() {
        return tempMaximaActual;
    }

    public void setTempMaximaActual(String tempMaximaActual) {
        this.tempMaximaActual = tempMaximaActual;
    }

    public String getFechaActual() {
        return fechaActual;
    }

    public void setFechaActual(String fechaActual) {
        this.fechaActual = fechaActual;
    }

    public ArrayList<ListaPredicciones> getListaPredicciones() {
        return listaPredicciones;
    }

    public void setListaPredicciones(ArrayList<ListaPredicciones> listaPredicciones) {
        this.listaPredicciones = listaPredicciones;
    }

    /**
     * Static, so forecast entries exist independently of any ResponseWeather instance.
     */
    public static class ListaPredicciones {

        /**
         * An int, unlike the other forecast fields, so a missing diaNumero reads as 0 rather than
         * null.
         */
        @SerializedName("diaNumero")
        private int diaNumero;
        @SerializedName("diaNombre")
        private String diaNombre;
        @SerializedName("codigo")
        private String codigo;
        @SerializedName("tempMinima")
        private String tempMinima;
        @SerializedName("tempMaxima")
        private String tempMaxima;

        public int getDiaNumero() {
            return diaNumero;
        }

        public void setDiaNumero(int diaNumero) {
            this.diaNumero = diaNumero;
        }

        public String getDiaNombre() {
            return diaNombre;
        }

        public void setDiaNombre(String diaNombre) {
            this.diaNombre = diaNombre;
        }

        public String getCodigo() {
            return codigo;
        }

        public void setCodigo(String codigo) {
            this.codigo = codigo;
        }

        public String getTempMinima() {
            return tempMinima;
        }

        public void setTempMinima(String tempMinima) {
            this.tempMinima = tempMinima;
        }

        public String getTempMaxima() {
            return tempMaxima;
        }

        public void setTempMaxima(String tempMaxima) {
            this.tempMaxima = tempMaxima;
        }
    }
}
