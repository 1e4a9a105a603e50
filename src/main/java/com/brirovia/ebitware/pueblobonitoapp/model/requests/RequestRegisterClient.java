/*
 * Gathers thirteen string fields that Gson serializes under keys matching the field names, on top
 * of the fields RequestGeneric contributes. Each field is an independent String with a plain
 * getter and setter, so the class enforces no required fields, formats or lengths. Any validation
 * has to happen before the setters are called, because nothing here rejects null, empty or
 * malformed values.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestRegisterClient extends RequestGeneric {

    @SerializedName("nombre")
    private String nombre;
    @SerializedName("apellido")
    private String apellido;
    /**
     * apellidoMaterno is a separate key from apellido, so leaving it unset does not affect
     * apellido, and with default Gson settings its key is then omitted rather than sent empty.
     */
    @SerializedName("apellidoMaterno")
    private String apellidoMaterno;
    @SerializedName("email")
    private String email;
    @SerializedName("pais")
    private String pais;
    @SerializedName("telefono")
    private String telefono;
    @SerializedName("genero")
    private String genero;
    @SerializedName("direccion")
    private String direccion;
    @SerializedName("ciudad")
    private String ciudad;
    @SerializedName("estado")
    private String estado;
    /**
     * codigoPostal, like telefono, is a String, which keeps leading zeros: "01234" serializes as
     * "01234", whereas an int field would turn it into 1234.
     */
    @SerializedName("codigoPostal")
    private String codigoPostal;
    @SerializedName("codigoInvitacion")
    private String codigoInvitacion;
    /**
     * imagen holds whatever text the caller sets, and no conversion, encoding or size check
     * happens here.
     */
    @SerializedName("imagen")
    private String imagen;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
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

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getCodigoInvitacion() {
        return codigoInvitacion;
    }

    public void setCodigoInvitacion(String codigoInvitacion) {
        this.codigoInvitacion = codigoInvitacion;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }
}
