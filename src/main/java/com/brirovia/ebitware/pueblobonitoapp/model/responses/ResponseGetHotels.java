/*
 * Models a hotels response. Gson fills the hotel list and the carousel image strings from their
 * keys, and each ListaHotel carries its own list of UrlImagenes objects. Besides the JSON fields,
 * ListaHotel holds two transient Drawable slots and a text field that code can set after parsing.
 * The reflection-based toString methods print fields as JSON-style text, while ListaHotel prints
 * just a display name.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ResponseGetHotels extends ResponseGeneric implements Serializable{

    @SerializedName("listaHotel")
    private java.util.List<ListaHotel> listaHotel;
    /**
     * Plain URL strings, unlike the urlImagenes on each hotel, which wrap a URL in an object under
     * the urlImagen key.
     */
    @SerializedName("imagenesCarrusel")
    private java.util.List<String> imagenesCarrusel;



    /**
     * Reflection walks this object's fields, including those declared in superclasses, and skips
     * transient and static ones.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    public java.util.List<ListaHotel> getListaHotel() {
        return listaHotel;
    }

    public void setListaHotel(java.util.List<ListaHotel> listaHotel) {
        this.listaHotel = listaHotel;
    }

    public java.util.List<String> getImagenesCarrusel() {
        return imagenesCarrusel;
    }

    public void setImagenesCarrusel(java.util.List<String> imagenesCarrusel) {
        this.imagenesCarrusel = imagenesCarrusel;
    }

    /**
     * Matches JSON objects shaped like {"urlImagen": ...}. A bare string in that position would
     * fail to parse as this type.
     */
    public static class UrlImagenes implements Serializable{

        @SerializedName("urlImagen")
        private String urlImagen;
        public String getUrlImagen() {
            return urlImagen;
        }
        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }

        @Override
        public String toString() {
            return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
        }
    }

    public static class ListaHotel implements Serializable{

        @SerializedName("cveProyecto")
        private String cveProyecto;
        /**
         * An int, so an absent key reads as 0.
         */
        @SerializedName("habilitado")
        private int habilitado;
        @SerializedName("nombre")
        private String nombre;
        @SerializedName("tipo")
        private String tipo;
        @SerializedName("urlImagenes")
        private List<UrlImagenes> urlImagenes;
        @SerializedName("ubicacion")
        private String ubicacion;
        @SerializedName("descripcion")
        private String descripcion;
        @SerializedName("infantesPermitidos")
        private String infantesPermitidos;
        /**
         * Has no accessor; it is read only by toString as the fallback name.
         */
        @SerializedName("nombreHotel")
        private String nombreHotel;


        public String getCveproyecto() {
            return cveProyecto;
        }

        public void setCveproyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public int getHabilitado() {
            return habilitado;
        }

        public void setHabilitado(int habilitado) {
            this.habilitado = habilitado;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getTipo() {
            return tipo;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }

        public List<UrlImagenes> getUrlImagenes() {
            return urlImagenes;
        }

        public void setUrlImagenes(List<UrlImagenes> urlImagenes) {
            this.urlImagenes = urlImagenes;
        }

        public String getUbicacion() {
            return ubicacion;
        }

        public void setUbicacion(String ubicacion) {
            this.ubicacion = ubicacion;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getInfantesPermitidos() {
            return infantesPermitidos;
        }

        public void setInfantesPermitidos(String infantesPermitidos) {
            this.infantesPermitidos = infantesPermitidos;
        }

        /**
         * Prefers nombre and falls back to nombreHotel. For example, nombre null and nombreHotel
         * "X" gives "X"; if both are null, it returns null.
         */
        @Override
        public String toString() {
            return nombre == null ? nombreHotel : nombre;
        }

        /**
         * Being transient keeps the Drawable out of Java serialization and, by Gson's default
         * exclusion of transient fields, out of JSON parsing too. It is therefore null after
         * deserialization until it is set in code.
         */
        private transient Drawable imageTitle;
        public Drawable getImageTitle() {
            return imageTitle;
        }

        public void setImageTitle(Drawable imageTitle) {
            this.imageTitle = imageTitle;
        }

        /**
         * Neither transient nor annotated, so Gson binds it under its own field name with the
         * default naming policy, and Java serialization keeps it.
         */
        private String numberPeopleTransportation;
        public String getNumberPeopleTransportation() {
            return numberPeopleTransportation;
        }

        public void setNumberPeopleTransportation(String numberPeopleTransportation) {
            this.numberPeopleTransportation = numberPeopleTransportation;
        }

        /**
         * Handled like imageTitle: never filled from JSON and dropped when the object is
         * serialized.
         */
        private transient Drawable imageTitle_txt;
        public Drawable getImageTitle_txt() {
            return imageTitle_txt;
        }

        public void setImageTitle_txt(Drawable imageTitle_txt) {
            this.imageTitle_txt = imageTitle_txt;
        }
    }
}
