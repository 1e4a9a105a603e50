/*
 * Holds the credit response that Gson fills from three string keys, on top of whatever
 * ResponseGeneric declares. Each getter and setter reads or replaces one field with no checks.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseGetCredit extends ResponseGeneric {

    /**
     * Kept as a String, so the amount stays in the form sent and any math needs parsing by the
     * caller. A JSON number here is converted to its text form.
     */
    @SerializedName("montoCredito") private String montoCredito;
    @SerializedName("idDirectorio") private String idDirectorio;
    @SerializedName("noHabitacion") private String noHabitacion;

    public String getMontoCredito() {
        return montoCredito;
    }

    public void setMontoCredito(String montoCredito) {
        this.montoCredito = montoCredito;
    }

    public String getIdDirectorio() {
        return idDirectorio;
    }

    public void setIdDirectorio(String idDirectorio) {
        this.idDirectorio = idDirectorio;
    }

    public String getNoHabitacion() {
        return noHabitacion;
    }

    public void setNoHabitacion(String noHabitacion) {
        this.noHabitacion = noHabitacion;
    }

    /**
     * Prints only this class's three fields, each in single quotes; nothing from ResponseGeneric
     * is included. A null field prints as text, e.g. montoCredito='null'.
     */
    @Override
    public String toString() {
        return "ResponseGetCredit{" +
                "montoCredito='" + montoCredito + '\'' +
                ", idDirectorio='" + idDirectorio + '\'' +
                ", noHabitacion='" + noHabitacion + '\'' +
                '}';
    }
}
