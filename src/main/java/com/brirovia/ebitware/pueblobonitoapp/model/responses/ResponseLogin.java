/*
 * JSON model for a user profile: identity, contact, type, image, gender, country, and an address
 * given both as one direccion string and split into street, number, suburb, city and zip code.
 * Every field is a String, so a missing key leaves null. Gson sets the private fields from the
 * @SerializedName keys, so renaming a Java field leaves parsing unchanged but editing a key string
 * does not.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseLogin extends ResponseGeneric implements Serializable {

    /**
     * The id is text, so compare it with equals, not ==.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("nombre")
    private String nombre;
    /**
     * The surname comes as two separate keys. A full name has to be joined from nombre and both
     * surnames, and any of the three may be null.
     */
    @SerializedName("apellidoPaterno")
    private String apellidoPaterno;
    @SerializedName("apellidoMaterno")
    private String apellidoMaterno;
    @SerializedName("email")
    private String email;
    @SerializedName("telefono")
    private String telefono;
    /**
     * tipo and tipoDescripcion are two independent keys. Nothing here ties one to the other, so
     * setting one leaves the other as it was.
     */
    @SerializedName("tipo")
    private String tipo;
    @SerializedName("tipoDescripcion")
    private String tipoDescripcion;
    @SerializedName("urlImagen")
    private String urlImagen;
    @SerializedName("genero")
    private String genero;
    /**
     * pais and isoPais are read independently; isoPais is not derived from pais.
     */
    @SerializedName("pais")
    private String pais;
    @SerializedName("isoPais")
    private String isoPais;
    /**
     * The single direccion string sits beside the split street, number, suburb, city and zipCode
     * fields. The model does not build one from the others, so each can be present or null on its
     * own.
     */
    @SerializedName("direccion")
    private String direccion;
    @SerializedName("city")
    private String city;
    @SerializedName("suburb")
    private String suburb;
    /**
     * A string, so leading zeros, as in 01000, survive.
     */
    @SerializedName("zipCode")
    private String zipCode;
    /**
     * A string, so values such as 12B fit.
     */
    @SerializedName("number")
    private String number;
    @SerializedName("street")
    private String street;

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

    public String getApellidoPaterno() {
        return apellidoPaterno;
    }

    public void setApellidoPaterno(String apellidoPaterno) {
        this.apellidoPaterno = apellidoPaterno;
    }

    public String getApellidoMaterno() {
        return apellidoMaterno;
    }

    public void setApellidoMaterno(String apellidoMaterno) {
        this.apellidoMaterno = apellidoMaterno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipoDescripcion() {
        return tipoDescripcion;
    }

    public void setTipoDescripcion(String tipoDescripcion) {
        this.tipoDescripcion = tipoDescripcion;
    }

    public String getUrlImagen() {
        return urlImagen;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getIsoPais() {
        return isoPais;
    }

    public void setIsoPais(String isoPais) {
        this.isoPais = isoPais;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
