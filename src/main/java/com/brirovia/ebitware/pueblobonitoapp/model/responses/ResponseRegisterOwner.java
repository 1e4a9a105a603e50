/*
 * JSON model returning a list of contract records. Each record holds contact data, the contract
 * number, project name and key, company, an id and a country. The list can hold several records,
 * and the contact fields repeat in each one, so code that reads a single person from it must pick
 * an entry rather than assume there is only one.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseRegisterOwner extends ResponseGeneric implements Serializable {

    /**
     * Null when listaContratos is absent, so check it before reading the first entry. Calling
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @SerializedName("listaContratos")
    private ArrayList<ListaContratos> listaContratos;

    public ArrayList<ListaContratos> getListaContratos() {
        return listaContratos;
    }

    public void setListaContratos(ArrayList<ListaContratos> listaContratos) {
        this.listaContratos = listaContratos;
    }

    public static class ListaContratos implements Serializable {

        @SerializedName("nombre")
        private String nombre;
        /**
         * Surnames come as one apellidos string here, unlike the separate paternal and maternal
         * keys in the login model.
         */
        @SerializedName("apellidos")
        private String apellidos;
        @SerializedName("email")
        private String email;
        /**
         * msisdn and telefono are separate keys and may differ, or be null, independently.
         */
        @SerializedName("msisdn")
        private String msisdn;
        @SerializedName("telefono")
        private String telefono;
        @SerializedName("direccion")
        private String direccion;
        /**
         * The contract number is a string, so identifiers with leading zeros keep them.
         */
        @SerializedName("noContrato")
        private String noContrato;
        @SerializedName("nombreProyecto")
        private String nombreProyecto;
        /**
         * cveProyecto and nombreProyecto arrive as two keys; neither is derived from the other
         * here.
         */
        @SerializedName("cveProyecto")
        private String cveProyecto;
        @SerializedName("compania")
        private String compania;
        /**
         * One id string per entry; nothing here checks that all entries share the same idDueno.
         */
        @SerializedName("idDueno")
        private String idDueno;
        @SerializedName("pais")
        private String pais;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getApellidos() {
            return apellidos;
        }

        public void setApellidos(String apellidos) {
            this.apellidos = apellidos;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public String getTelefono() {
            return telefono;
        }

        public void setTelefono(String telefono) {
            this.telefono = telefono;
        }

        public String getDireccion() {
            return direccion;
        }

        public void setDireccion(String direccion) {
            this.direccion = direccion;
        }

        public String getNoContrato() {
            return noContrato;
        }

        public void setNoContrato(String noContrato) {
            this.noContrato = noContrato;
        }

        public String getNombreProyecto() {
            return nombreProyecto;
        }

        public void setNombreProyecto(String nombreProyecto) {
            this.nombreProyecto = nombreProyecto;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public String getCompania() {
            return compania;
        }

        public void setCompania(String compania) {
            this.compania = compania;
        }

        public String getIdDueno() {
            return idDueno;
        }

        public void setIdDueno(String idDueno) {
            this.idDueno = idDueno;
        }

        public String getPais() {
            return pais;
        }

        public void setPais(String pais) {
            this.pais = pais;
        }
    }
}
