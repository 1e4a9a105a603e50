/*
 * Wraps the listaGolf array of a response. Gson turns each element into a GolfCourse holding a key
 * and a description, and the accessors just read or replace those values.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetGolfCourses extends ResponseGeneric {

    /**
     * Null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("listaGolf") private ArrayList<GolfCourse> listaGolf;

    public ArrayList<GolfCourse> getListaGolf() {
        return listaGolf;
    }

    public void setListaGolf(ArrayList<GolfCourse> listaGolf) {
        this.listaGolf = listaGolf;
    }

    /**
     * Declares Serializable itself, independently of the outer class, so single entries can be
     * serialized on their own.
     */
    public static class GolfCourse implements Serializable {

        @SerializedName("cveCampo") private String cveCampo;
        @SerializedName("descripcion") private String descripcion;

        public String getCveCampo() {
            return cveCampo;
        }

        public void setCveCampo(String cveCampo) {
            this.cveCampo = cveCampo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }
    }
}
