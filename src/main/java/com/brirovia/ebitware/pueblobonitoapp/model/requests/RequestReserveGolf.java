/*
 * Request body for a golf booking: top-level strings give project, date, course, round, time,
 * client type, reservation number and cupon, and listaJugadores nests one DetailPlayer per entry.
 * Gson writes the whole tree, turning the list into a JSON array of objects keyed "horario" and
 * "jugador". Every date and time here is a String, so its format is whatever the caller sets;
 * nothing is parsed or validated.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Solicitud para hacer reservaciones de golf
 */

public class RequestReserveGolf extends RequestGeneric {

    @SerializedName("cveProyecto")
    private String cveProyecto;

    @SerializedName("fecha")
    private String fecha;

    @SerializedName("cveCampo")
    private String cveCampo;

    @SerializedName("cveRonda")
    private String cveRonda;

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("hora")
    private String hora;

    @SerializedName("tipoCliente")
    private String tipoCliente;

    /**
     * The setter stores the caller's ArrayList by reference, so entries added to that list after
     * setListaJugadores still appear when the request is serialized; a null list stays null.
     */
    @SerializedName("listaJugadores")
    private ArrayList<DetailPlayer> listaJugadores;

    /**
     * cupon sits at the top level of the body, once per booking, not inside each DetailPlayer.
     */
    @SerializedName(value = "cupon")
    private String cupon;

    //Getters and Setters:

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCveCampo() {
        return cveCampo;
    }

    public void setCveCampo(String cveCampo) {
        this.cveCampo = cveCampo;
    }

    public String getCveRonda() {
        return cveRonda;
    }

    public void setCveRonda(String cveRonda) {
        this.cveRonda = cveRonda;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public ArrayList<DetailPlayer> getListaJugadores() {
        return listaJugadores;
    }

    public void setListaJugadores(ArrayList<DetailPlayer> listaJugadores) {
        this.listaJugadores = listaJugadores;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    //Subclase interna:

    public static class DetailPlayer {

        /**
         * Each DetailPlayer pairs a horario with a jugador; both are Strings with no checks, so an
         * empty or null value goes out as given.
         */
        @SerializedName("horario")
        private String horario;

        @SerializedName("jugador")
        private String jugador;

        public String getHorario() {
            return horario;
        }

        public void setHorario(String horario) {
            this.horario = horario;
        }

        public String getJugador() {
            return jugador;
        }

        public void setJugador(String jugador) {
            this.jugador = jugador;
        }
    }
}
