/*
 * Request body for paying a shopping cart, holding cart, cardholder, contact, payment and stay
 * details that Gson writes under each field's @SerializedName key next to RequestGeneric's fields.
 * Every field is a private String with a plain getter and setter, and no validation, formatting or
 * defaults happen in this class, so callers must fill each value before serialization. Under
 * Gson's default settings any field left null is omitted from the JSON rather than sent as null or
 * empty.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPayShoppingCart extends RequestGeneric{

    @SerializedName("idCarrito")
    private String idCarrito;

    @SerializedName("nombreTitular")
    private String nombreTitular;

    @SerializedName("apellidoTitular")
    private String apellidoTitular;

    @SerializedName("email")
    private String email;

    @SerializedName("codigoPostal")
    private String codigoPostal;

    @SerializedName("direccion")
    private String direccion;

    /**
     * tarjetaHabiente is one more String with its own key; it is held apart from nombreTitular and
     * apellidoTitular and is not built from them here.
     */
    @SerializedName("tarjetaHabiente")
    private String tarjetaHabiente;

    /**
     * The val3, val4, val5 and val16 keys are sent exactly as named, so their Java names must stay
     * aligned with these annotations whenever the fields are renamed.
     */
    @SerializedName("val3")
    private String val3;

    @SerializedName("val4")
    private String val4;

    @SerializedName("val5")
    private String val5;

    @SerializedName("val16")
    private String val16;

    /**
     * The accessors for cCur are named getcCur and setcCur, following the field name, so code and
     * reflection-based tools must use those exact names.
     */
    @SerializedName("cCur")
    private String cCur;

    @SerializedName("noReservacion")
    private String noReservacion;

    @SerializedName("tipoPago")
    private String tipoPago;

    @SerializedName("noHabitacion")
    private String noHabitacion;

    @SerializedName("idDirectorio")
    private String idDirectorio;

    /**
     * Its JSON key is cve_Proyecto, with an underscore, unlike the cveProyecto key in the other
     * requests, so reusing code that sets cveProyecto elsewhere will not fill this key.
     */
    @SerializedName("cve_Proyecto")
    private String cve_Proyecto;

    public String getIdCarrito() {
        return idCarrito;
    }

    public void setIdCarrito(String idCarrito) {
        this.idCarrito = idCarrito;
    }

    public String getNombreTitular() {
        return nombreTitular;
    }

    public void setNombreTitular(String nombreTitular) {
        this.nombreTitular = nombreTitular;
    }

    public String getApellidoTitular() {
        return apellidoTitular;
    }

    public void setApellidoTitular(String apellidoTitular) {
        this.apellidoTitular = apellidoTitular;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTarjetaHabiente() {
        return tarjetaHabiente;
    }

    public void setTarjetaHabiente(String tarjetaHabiente) {
        this.tarjetaHabiente = tarjetaHabiente;
    }

    public String getVal3() {
        return val3;
    }

    public void setVal3(String val3) {
        this.val3 = val3;
    }

    public String getVal4() {
        return val4;
    }

    public void setVal4(String val4) {
        this.val4 = val4;
    }

    public String getVal5() {
        return val5;
    }

    public void setVal5(String val5) {
        this.val5 = val5;
    }

    public String getVal16() {
        return val16;
    }

    public void setVal16(String val16) {
        this.val16 = val16;
    }

    public String getcCur() {
        return cCur;
    }

    public void setcCur(String cCur) {
        this.cCur = cCur;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(String tipoPago) {
        this.tipoPago = tipoPago;
    }

    public String getNoHabitacion() {
        return noHabitacion;
    }

    public void setNoHabitacion(String noHabitacion) {
        this.noHabitacion = noHabitacion;
    }

    public String getIdDirectorio() {
        return idDirectorio;
    }

    public void setIdDirectorio(String idDirectorio) {
        this.idDirectorio = idDirectorio;
    }

    public String getCve_Proyecto() {
        return cve_Proyecto;
    }

    public void setCve_Proyecto(String cve_Proyecto) {
        this.cve_Proyecto = cve_Proyecto;
    }
}
