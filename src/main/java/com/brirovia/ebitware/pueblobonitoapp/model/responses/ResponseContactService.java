/*
 * Models a response that carries an email string and two arrays, listaHorarios and listaTelefonos,
 * which Gson maps to the static ListaHorarios and ListaTelefonos classes. Each element keeps its
 * values as strings exactly as received, and the outer class adds them to the code and message
 * inherited from ResponseGeneric. All three classes implement Serializable, so the object can be
 * written whole.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseContactService extends ResponseGeneric implements Serializable {

    @SerializedName("email")
    private String email;
    /**
     * Each list is null when its key is missing and empty for an empty JSON array, so callers must
     * guard against both cases.
     */
    @SerializedName("listaHorarios")
    private ArrayList<ListaHorarios> listaHorarios;
    @SerializedName("listaTelefonos")
    private ArrayList<ListaTelefonos> listaTelefonos;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ArrayList<ListaHorarios> getListaHorarios() {
        return listaHorarios;
    }

    public void setListaHorarios(ArrayList<ListaHorarios> listaHorarios) {
        this.listaHorarios = listaHorarios;
    }

    public ArrayList<ListaTelefonos> getListaTelefonos() {
        return listaTelefonos;
    }

    public void setListaTelefonos(ArrayList<ListaTelefonos> listaTelefonos) {
        this.listaTelefonos = listaTelefonos;
    }

    public static class ListaHorarios implements Serializable {

        @SerializedName("dias")
        private String dias;
        @SerializedName("horario")
        private String horario;

        public String getDias() {
            return dias;
        }

        public void setDias(String dias) {
            this.dias = dias;
        }

        public String getHorario() {
            return horario;
        }

        public void setHorario(String horario) {
            this.horario = horario;
        }
    }

    public static class ListaTelefonos implements Serializable {

        @SerializedName("pais")
        private String pais;
        /**
         * numero is a String, which keeps a leading plus sign or zeros that a numeric type would
         * drop.
         */
        @SerializedName("numero")
        private String numero;

        public String getPais() {
            return pais;
        }

        public void setPais(String pais) {
            this.pais = pais;
        }

        public String getNumero() {
            return numero;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }
    }
}
