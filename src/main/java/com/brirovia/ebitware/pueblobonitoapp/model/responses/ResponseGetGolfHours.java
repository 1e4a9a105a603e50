/*
 * JSON model for a list of time slots, where each slot has a horario string and one nested object
 * with up to four player fields. That object is a fixed set of four fields, not an array, so the
 * JSON must use the keys jugador1 to jugador4, and Gson skips any other key.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetGolfHours extends ResponseGeneric implements Serializable {

    /**
     * Null when the key is absent.
     */
    @SerializedName("listaHorarios")
    private ArrayList<HourGolf> listaHorarios;

    public ArrayList<HourGolf> getListaHorarios() {
        return listaHorarios;
    }

    public void setListaHorarios(ArrayList<HourGolf> listaHorarios) {
        this.listaHorarios = listaHorarios;
    }

    public static class HourGolf implements Serializable {

        @SerializedName("horario")
        private String horario;
        /**
         * One object per slot. It stays null if the slot has no listaJugadores key, so check it
         * before reading any player.
         */
        @SerializedName("listaJugadores")
        private ListaJugadores listaJugadores;

        public String getHorario() {
            return horario;
        }

        public void setHorario(String horario) {
            this.horario = horario;
        }

        public ListaJugadores getListaJugadores() {
            return listaJugadores;
        }

        public void setListaJugadores(ListaJugadores listaJugadores) {
            this.listaJugadores = listaJugadores;
        }
    }

    public static class ListaJugadores implements Serializable {

        /**
         * Each player field is independent. A slot with two players leaves jugador3 and jugador4
         * null, so count players by testing each one for null.
         */
        @SerializedName("jugador1")
        private String jugador1;
        @SerializedName("jugador2")
        private String jugador2;
        @SerializedName("jugador3")
        private String jugador3;
        @SerializedName("jugador4")
        private String jugador4;

        public String getJugador1() {
            return jugador1;
        }

        public void setJugador1(String jugador1) {
            this.jugador1 = jugador1;
        }

        public String getJugador2() {
            return jugador2;
        }

        public void setJugador2(String jugador2) {
            this.jugador2 = jugador2;
        }

        public String getJugador3() {
            return jugador3;
        }

        public void setJugador3(String jugador3) {
            this.jugador3 = jugador3;
        }

        public String getJugador4() {
            return jugador4;
        }

        public void setJugador4(String jugador4) {
            this.jugador4 = jugador4;
        }
    }
}
