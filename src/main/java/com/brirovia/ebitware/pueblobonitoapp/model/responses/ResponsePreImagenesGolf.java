/*
 * Gson reads the JSON array under preImagesGolf into the imagenesGolf list, so the Java field name
 * differs from the wire key. Each PreImagesGolf entry holds an int position and an image URL
 * string.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ResponsePreImagenesGolf extends ResponseGeneric {

    @SerializedName("preImagesGolf")
    private ArrayList<PreImagesGolf> imagenesGolf;

    public ArrayList<PreImagesGolf> getImagenesGolf() {
        return imagenesGolf;
    }

    public void setImagenesGolf(ArrayList<PreImagesGolf> imagenesGolf) {
        this.imagenesGolf = imagenesGolf;
    }

    public static class PreImagesGolf {

        /**
         * Defaults to 0 when the key is absent. The list keeps the JSON order and is not sorted by
         * posicion here.
         */
        @SerializedName("posicion")
        private int posicion;
        @SerializedName("url_imagen")
        private String url_imagen;

        public int getPosicion() {
            return posicion;
        }

        public void setPosicion(int posicion) {
            this.posicion = posicion;
        }

        public String getUrl_imagen() {
            return url_imagen;
        }

        public void setUrl_imagen(String url_imagen) {
            this.url_imagen = url_imagen;
        }
    }

}
