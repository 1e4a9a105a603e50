/*
 * JSON model holding a list of activities, each with a name and an image URL, parsed by Gson from
 * listaActividades.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseGetDailyActivities extends ResponseGeneric implements Serializable {

    /**
     * Null when listaActividades is absent from the JSON, and empty only when the array itself is
     * empty.
     */
    @SerializedName("listaActividades")
    private ArrayList<Activitie> listaActividades;

    public ArrayList<Activitie> getListaActividades() {
        return listaActividades;
    }

    public void setListaActividades(ArrayList<Activitie> listaActividades) {
        this.listaActividades = listaActividades;
    }

    /**
     * Serializable, so the whole list can be serialized along with its parent without failing on
     * an element.
     */
    public static class Activitie implements Serializable {

        @SerializedName("nombre")
        private String nombre;
        @SerializedName("urlImagen")
        private String urlImagen;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }
}
