/*
 * Gson fills this hotel modules response with a reservation number string and listaModulos, a list
 * of ListaModulos entries. Each entry has an id, a name, an image URL and a visible value. Only
 * the nested entry type implements Serializable, not the outer response, so only the entries can
 * go through Java serialization on their own.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ResponseModulesHotel extends ResponseGeneric {

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("listaModulos")
    private List<ListaModulos> listaModulos;

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public List<ListaModulos> getListaModulos() {
        return listaModulos;
    }

    public void setListaModulos(List<ListaModulos> listaModulos) {
        this.listaModulos = listaModulos;
    }

    public static class ListaModulos implements Serializable {

        /**
         * An int field defaults to 0 when its key is missing from the JSON, so an absent idModulo
         * cannot be told apart from an id of 0.
         */
        @SerializedName("idModulo")
        private int idModulo;
        @SerializedName("nombreModulo")
        private String nombreModulo;
        @SerializedName("urlImagen")
        private String urlImagen;
        /**
         * Kept as the raw int the server sends. 0 is also the value when the key is absent.
         */
        @SerializedName("visible")
        private int visible;

        public int getIdModulo() {
            return idModulo;
        }

        public void setIdModulo(int idModulo) {
            this.idModulo = idModulo;
        }

        public String getNombreModulo() {
            return nombreModulo;
        }

        public void setNombreModulo(String nombreModulo) {
            this.nombreModulo = nombreModulo;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }

        public int getVisible() {
            return visible;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }
    }
}
