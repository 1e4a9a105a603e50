/*
 * Holds a golf booking confirmation: a date string, the chosen RoundGolf and GolfCourse objects,
 * and a list of ResponseNodeConfirmGolf entries. Each entry has a time slot, a fare string and a
 * player count. There are no @SerializedName annotations, and both classes implement Serializable
 * so the whole group can go through Java serialization.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseNodeConfirmGolfList implements Serializable {

    /**
     * Fields
     */

    private String date;
    /**
     * Serializing this object also serializes the referenced RoundGolf and GolfCourse. Those types
     * must therefore be Serializable whenever these fields are non-null, or writeObject throws
     * NotSerializableException.
     */
    private ResponseGetGolfRounds.RoundGolf roungGolf;
    private ResponseGetGolfCourses.GolfCourse fieldGolf;
    /**
     * Starts as an empty list, so the getter returns a usable list unless a caller passes null to
     * the setter. The getter hands out this same list, so adding to it changes this object.
     */
    private ArrayList<ResponseNodeConfirmGolf> responseNodeConfirmGolfArrayList = new ArrayList<>();

    /**
     * Getters and setters
     */

    public ResponseGetGolfRounds.RoundGolf getRoungGolf() {
        return roungGolf;
    }

    public void setRoungGolf(ResponseGetGolfRounds.RoundGolf roungGolf) {
        this.roungGolf = roungGolf;
    }

    public ResponseGetGolfCourses.GolfCourse getFieldGolf() {
        return fieldGolf;
    }

    public void setFieldGolf(ResponseGetGolfCourses.GolfCourse fieldGolf) {
        this.fieldGolf = fieldGolf;
    }

    public ArrayList<ResponseNodeConfirmGolf> getResponseNodeConfirmGolfArrayList() {
        return responseNodeConfirmGolfArrayList;
    }

    public void setResponseNodeConfirmGolfArrayList(ArrayList<ResponseNodeConfirmGolf> responseNodeConfirmGolfArrayList) {
        this.responseNodeConfirmGolfArrayList = responseNodeConfirmGolfArrayList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Inner class
     */

    public static class ResponseNodeConfirmGolf implements Serializable {

        /**
         * Fields
         */

        private String horario;
        private String tarifa;
        private int numberPlayer;

        /**
         * Constructors
         */

        public ResponseNodeConfirmGolf(String horario, String tarifa, int numberPlayer) {
            this.horario = horario;
            this.tarifa = tarifa;
            this.numberPlayer = numberPlayer;
        }

        /**
         * Getters and setters
         */

        public String getHorario() {
            return horario;
        }

        public void setHorario(String horario) {
            this.horario = horario;
        }

        public String getTarifa() {
            return tarifa;
        }

        public void setTarifa(String tarifa) {
            this.tarifa = tarifa;
        }

        public int getNumberPlayer() {
            return numberPlayer;
        }

        public void setNumberPlayer(int numberPlayer) {
            this.numberPlayer = numberPlayer;
        }
    }
}
