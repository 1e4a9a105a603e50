/*
 * JSON model for a list of reservations. Each entry carries ids, project, titles, room data,
 * dates, a people count, several status strings, contact details, remaining nights and days, three
 * detail lines, a list of image URLs and a list of products. Each entry also holds a local checked
 * flag. clone gives a second root object that shares the same entry list and the same entries, so
 * a change to the flag or any other entry field shows through both. All nested types are
 * Serializable, so the whole tree can go through Java serialization.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable is required so that Object.clone in clone() copies the object instead of throwing
 * CloneNotSupportedException.
 */
public class ResponseReservations extends ResponseGeneric implements Serializable, Cloneable {

    /**
     * Null when listaReservaciones is absent from the JSON, so check it before iterating.
     */
    @SerializedName("listaReservaciones")
    private ArrayList<ListaReservaciones> listaReservaciones;

    public ArrayList<ListaReservaciones> getListaReservaciones() {
        return listaReservaciones;
    }

    public void setListaReservaciones(ArrayList<ListaReservaciones> listaReservaciones) {
        this.listaReservaciones = listaReservaciones;
    }

    /**
     * Shallow copy: the copy shares the list until a new one is set on it.
     */
    @Override
    public ResponseReservations clone() {
        // Object.clone copies every field by reference, including those inherited from
        // ResponseGeneric. For example, after r2 = r1.clone(), calling
        // r2.getListaReservaciones().get(0).setChecked(true) also makes r1's first entry checked.
        try {
            return (ResponseReservations) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable. Wrapping the exception in
            // AssertionError keeps clone free of a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Serializable, and so are UrlImagenes and Productos, so an entry with images and products can
     * be serialized whole.
     */
    public static class ListaReservaciones implements Serializable {

        /**
         * The reservation number is text, so compare it with equals and keep any leading zeros.
         */
        @SerializedName("noReservacion")
        private String noReservacion;
        @SerializedName("cveProyecto")
        private String cveProyecto;
        @SerializedName("nombreProyecto")
        private String nombreProyecto;
        /**
         * titulo, subtitulo and the three detalle strings are taken as sent; nothing here builds
         * them from the other fields.
         */
        @SerializedName("titulo")
        private String titulo;
        @SerializedName("subtitulo")
        private String subtitulo;
        @SerializedName("habitacion")
        private String habitacion;
        @SerializedName("tipoHabitacion")
        private String tipoHabitacion;
        /**
         * Dates stay strings in whatever format the JSON uses; nothing here parses them or checks
         * their order.
         */
        @SerializedName("fechaInicio")
        private String fechaInicio;
        @SerializedName("fechaFin")
        private String fechaFin;
        /**
         * A double, so a JSON 2 reads as 2.0 and a missing key leaves 0.0. Cast or format it
         * before showing a whole count.
         */
        @SerializedName("personas")
        private double personas;
        /**
         * status, statusLlegada, vigente, invitado and btnCompartirEstatus are all strings and
         * must be compared as text; none is converted to a boolean here.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("statusLlegada")
        private String statusLlegada;
        @SerializedName("vigente")
        private String vigente;
        @SerializedName("invitado")
        private String invitado;
        @SerializedName("btnCompartirEstatus")
        private String btnCompartirEstatus;
        @SerializedName("telContacto")
        private String telContacto;
        @SerializedName("emailContacto")
        private String emailContacto;
        @SerializedName("nombreContacto")
        private String nombreContacto;
        /**
         * Remaining nights and days are strings too, so arithmetic needs parsing. For example,
         * Integer.parseInt("3") gives 3, while null or non-numeric text throws.
         */
        @SerializedName("nochesRestantes")
        private String nochesRestantes;
        @SerializedName("diasRestantes")
        private String diasRestantes;
        @SerializedName("ubicacionId")
        private String ubicacionId;
        @SerializedName("detalle1")
        private String detalle1;
        @SerializedName("detalle2")
        private String detalle2;
        @SerializedName("detalle3")
        private String detalle3;
        /**
         * Declared as List, unlike the ArrayList fields around it. Each element wraps one
         * urlImagen string, so reading a URL takes getUrlImagenes().get(i).getUrlImagen().
         */
        @SerializedName("urlImagenes")
        private List<UrlImagenes> urlImagenes;
        /**
         * Null when the entry has no productos key. Each product is a separate Productos object.
         */
        @SerializedName("productos")
        private ArrayList<Productos> productos;
        // Selection shown by the reservation lists; not part of the reply.
        private boolean isChecked = false;

        public String getNoReservacion() {
            return noReservacion;
        }

        public void setNoReservacion(String noReservacion) {
            this.noReservacion = noReservacion;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public String getNombreProyecto() {
            return nombreProyecto;
        }

        public void setNombreProyecto(String nombreProyecto) {
            this.nombreProyecto = nombreProyecto;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public String getSubtitulo() {
            return subtitulo;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }

        public String getHabitacion() {
            return habitacion;
        }

        public void setHabitacion(String habitacion) {
            this.habitacion = habitacion;
        }

        public String getTipoHabitacion() {
            return tipoHabitacion;
        }

        public void setTipoHabitacion(String tipoHabitacion) {
            this.tipoHabitacion = tipoHabitacion;
        }

        public String getFechaInicio() {
            return fechaInicio;
        }

        public void setFechaInicio(String fechaInicio) {
            this.fechaInicio = fechaInicio;
        }

        public String getFechaFin() {
            return fechaFin;
        }

        public void setFechaFin(String fechaFin) {
            this.fechaFin = fechaFin;
        }

        /**
         * Returns the raw double, so 0.0 may mean the key was missing rather than zero people.
         */
        public double getPersonas() {
            return personas;
        }

        public void setPersonas(double personas) {
            this.personas = personas;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLlegada() {
            return statusLlegada;
        }

        public void setStatusLlegada(String statusLlegada) {
            this.statusLlegada = statusLlegada;
        }

        public String getVigente() {
            return vigente;
        }

        public void setVigente(String vigente) {
            this.vigente = vigente;
        }

        public String getInvitado() {
            return invitado;
        }

        public void setInvitado(String invitado) {
            this.invitado = invitado;
        }

        public String getBtnCompartirEstatus() {
            return btnCompartirEstatus;
        }

        public void setBtnCompartirEstatus(String btnCompartirEstatus) {
            this.btnCompartirEstatus = btnCompartirEstatus;
        }

        public String getTelContacto() {
            return telContacto;
        }

        public void setTelContacto(String telContacto) {
            this.telContacto = telContacto;
        }

        public String getEmailContacto() {
            return emailContacto;
        }

        public void setEmailContacto(String emailContacto) {
            this.emailContacto = emailContacto;
        }

        public String getNombreContacto() {
            return nombreContacto;
        }

        public void setNombreContacto(String nombreContacto) {
            this.nombreContacto = nombreContacto;
        }

        public String getNochesRestantes() {
            return nochesRestantes;
        }

        public void setNochesRestantes(String nochesRestantes) {
            this.nochesRestantes = nochesRestantes;
        }

        public String getDiasRestantes() {
            return diasRestantes;
        }

        public void setDiasRestantes(String diasRestantes) {
            this.diasRestantes = diasRestantes;
        }

        public String getUbicacionId() {
            return ubicacionId;
        }

        public void setUbicacionId(String ubicacionId) {
            this.ubicacionId = ubicacionId;
        }

        public String getDetalle1() {
            return detalle1;
        }

        public void setDetalle1(String detalle1) {
            this.detalle1 = detalle1;
        }

        public String getDetalle2() {
            return detalle2;
        }

        public void setDetalle2(String detalle2) {
            this.detalle2 = detalle2;
        }

        public String getDetalle3() {
            return detalle3;
        }

        public void setDetalle3(String detalle3) {
            this.detalle3 = detalle3;
        }

        public List<UrlImagenes> getUrlImagenes() {
            return urlImagenes;
        }

        public void setUrlImagenes(List<UrlImagenes> urlImagenes) {
            this.urlImagenes = urlImagenes;
        }

        /**
         * Returns the field itself, so adding to or removing from the returned list changes this
         * entry.
         */
        public ArrayList<Productos> getProductos() {
            return productos;
        }

        public void setProductos(ArrayList<Productos> productos) {
            this.productos = productos;
        }

        /**
         * The state lives on the entry object, so every list or clone that holds this entry sees
         * the same value.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    /**
     * One image URL per element. The JSON must send an array of objects with a urlImagen key; bare
     * strings do not match this type.
     */
    public static class UrlImagenes implements Serializable {

        @SerializedName("urlImagen")
        private String urlImagen;

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }

    /**
     * Uses the same titulo, subtitulo and detalle key names as the parent entry, but Gson fills
     * them from the product's own JSON object, so they never overwrite the entry's values.
     */
    public static class Productos implements Serializable {

        @SerializedName("titulo")
        private String titulo;
        @SerializedName("subtitulo")
        private String subtitulo;
        @SerializedName("detalle1")
        private String detalle1;
        @SerializedName("detalle2")
        private String detalle2;
        @SerializedName("detalle3")
        private String detalle3;
        /**
         * A single URL string here, while the parent entry holds its images as a list of
         * UrlImagenes.
         */
        @SerializedName("urlImagen")
        private String urlImagen;

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public String getSubtitulo() {
            return subtitulo;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }

        public String getDetalle1() {
            return detalle1;
        }

        public void setDetalle1(String detalle1) {
            this.detalle1 = detalle1;
        }

        public String getDetalle2() {
            return detalle2;
        }

        public void setDetalle2(String detalle2) {
            this.detalle2 = detalle2;
        }

        public String getDetalle3() {
            return detalle3;
        }

        public void setDetalle3(String detalle3) {
            this.detalle3 = detalle3;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }
}
