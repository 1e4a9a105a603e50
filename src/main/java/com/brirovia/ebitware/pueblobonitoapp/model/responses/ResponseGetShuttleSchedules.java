/*
 * JSON model with one list of plain schedule strings under listaHorarios. Entries are kept as
 * sent, and the list stays null when the key is absent.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetShuttleSchedules extends ResponseGeneric implements Serializable {

    @SerializedName("listaHorarios")
    private ArrayList<String> listaHorarios;

    public ArrayList<String> getListaHorarios() {
        return listaHorarios;
    }

    public void setListaHorarios(ArrayList<String> listaHorarios) {
        this.listaHorarios = listaHorarios;
    }
}
