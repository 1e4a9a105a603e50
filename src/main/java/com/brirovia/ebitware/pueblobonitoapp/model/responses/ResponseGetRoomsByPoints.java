/*
 * JSON model for a list of room types, each pairing a nombre with a puntos value. toString returns
 * the nombre, so items can be used directly as labels.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetRoomsByPoints extends ResponseGeneric implements Serializable {

    @SerializedName("listaTiposHabitaciones")
    private ArrayList<ListaTiposHabitaciones> listaTiposHabitaciones;

    public ArrayList<ListaTiposHabitaciones> getListaTiposHabitaciones() {
        return listaTiposHabitaciones;
    }

    public void setListaTiposHabitaciones(ArrayList<ListaTiposHabitaciones> listaTiposHabitaciones) {
        this.listaTiposHabitaciones = listaTiposHabitaciones;
    }

    public static class ListaTiposHabitaciones implements Serializable {

        @SerializedName("nombre")
        private String nombre;
        /**
         * Points arrive as a string, so arithmetic needs parsing first. For example,
         * Integer.parseInt on "1200" gives 1200, while a null or non-numeric value throws.
         */
        @SerializedName("puntos")
        private String puntos;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getPuntos() {
            return puntos;
        }

        public void setPuntos(String puntos) {
            this.puntos = puntos;
        }

        /**
         * Spinners show the nombre.
         */
        @Override
        public String toString() {
            // Returns null if nombre was missing from the JSON.
            return nombre;
        }
    }
}
