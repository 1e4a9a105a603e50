/*
 * Gson model for a restaurant list: listaRestaurante holds ListaRestaurante entries, each carrying
 * text details and a list of UrlImagenes. Both nested classes override toString with commons-lang
 * reflectionToString in JSON_STYLE, which reads every field by reflection, so new fields show up
 * in the output without any change to toString.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ResponseGetRestaurants extends ResponseGeneric {

/**
 * Public and without accessors, so callers read the list field directly; null when the key is
 * absent.
 */
@SerializedName("listaRestaurante")
public List<ListaRestaurante> listaRestaurante;


/**
 * Same shape as ResponseGetRooms.UrlImagenes but a distinct type, so a list of one cannot be
 * assigned to a list of the other.
 */
public static class UrlImagenes  implements Serializable {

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
        // Produces output of the form {"urlImagen":"..."}, and a null field prints as null.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}


/**
 * Most fields are public and also have getters and setters, so direct writes and setter calls
 * reach the same value; reservacion and urlImagenes are private and reachable only through their
 * accessors.
 */
public static class ListaRestaurante  implements Serializable {


    @SerializedName("nombre")
    public String nombre;

    @SerializedName("ubicacion")
    public String ubicacion;

    /**
     * ubicacionId has no getter or setter; code reads it only through the public field.
     */
    @SerializedName("ubicacionId")
    public String ubicacionId;

    @SerializedName("id")
    public String id;

    @SerializedName("descripcion")
    public String descripcion;

    @SerializedName("horarios")
    public String horarios;

    @SerializedName("nombreHotel")
    public String nombreHotel;

    @SerializedName("reservacion")
    private String reservacion;

    @SerializedName("cveProyecto")
    public String cveProyecto;

    @SerializedName("urlImagenes")
    private List<UrlImagenes> urlImagenes;

    @SerializedName("cveRestaurante")
    public String cveRestaurante;


    public String getCveRestaurante() {
        return cveRestaurante;
    }

    public void setCveRestaurante(String cveRestaurante) {
        this.cveRestaurante = cveRestaurante;
    }

    public List<UrlImagenes> getUrlImagenes() {
        return urlImagenes;
    }

    public void setUrlImagenes(List<UrlImagenes> urlImagenes) {
        this.urlImagenes = urlImagenes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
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

    public String getHorarios() {
        return horarios;
    }

    public void setHorarios(String horarios) {
        this.horarios = horarios;
    }

    public String getNombreHotel() {
        return nombreHotel;
    }

    public void setNombreHotel(String nombreHotel) {
        this.nombreHotel = nombreHotel;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    @Override
    public String toString() {
        // Prints all eleven declared fields, public and private alike, and includes the
        // urlImagenes list in the output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    public String getReservacion() {
        return reservacion;
    }

    public void setReservacion(String reservacion) {
        this.reservacion = reservacion;
    }

}

}
