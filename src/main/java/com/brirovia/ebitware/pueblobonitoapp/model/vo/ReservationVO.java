/*
 * Carries one reservation's search and booking choices as a serializable value object: check-in
 * and check-out date strings, guest and room counts stored as strings, a special-requests text,
 * and references to the chosen hotel, room and availability response objects. Every field is
 * public and most also have a getter and setter, so direct access and accessor calls read and
 * write the same state. No parsing or validation happens here. toString turns the whole object
 * into JSON-style text by reflection.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.vo;

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoom;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRooms;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Java serialization of this object succeeds only if each non-null referenced response object is
 * itself serializable; otherwise writing it throws NotSerializableException.
 */
public class ReservationVO implements Serializable{

    /**
     * Dates and counts are kept as raw strings, so whatever reads them must parse them and handle
     * null or non-numeric text.
     */
    public String fechaInicial;
    public String fechaFinal;
    public String numAdultos;
    public String numCuartos;
    public ResponseGetHotels.ListaHotel hotelDetail;
    /**
     * roomDetailOld and roomDetail have no getter or setter here, so only direct field access
     * reads or sets them.
     */
    public ResponseGetRooms.Room roomDetailOld;
    public ResponseAvailableRoomPackage.TipoHabitacion roomDetail;
    /**
     * The accessors hand back this same reference and do not copy it, so changing the returned
     * object changes what this value object holds.
     */
    public ResponseAvailableRoom detail;

    /**
     * These four fields start as null until a setter or a direct assignment fills them.
     */
    public String numJr, numChilds, numInfants, requerimientosEspeciales;

    public String getRequerimientosEspeciales() {
        return requerimientosEspeciales;
    }

    public void setRequerimientosEspeciales(String requerimientosEspeciales) {
        this.requerimientosEspeciales = requerimientosEspeciales;
    }

    public String getNumInfants() {
        return numInfants;
    }

    public void setNumInfants(String numInfants) {
        this.numInfants = numInfants;
    }

    public String getNumChilds() {
        return numChilds;
    }

    public void setNumChilds(String numChilds) {
        this.numChilds = numChilds;
    }

    public String getNumJr() {
        return numJr;
    }

    public void setNumJr(String numJr) {
        this.numJr = numJr;
    }

    public ResponseAvailableRoom getDetail() {
        return detail;
    }

    public void setDetail(ResponseAvailableRoom detail) {
        this.detail = detail;
    }

    public ResponseGetHotels.ListaHotel getHotelDetail() {
        return hotelDetail;
    }

    public void setHotelDetail(ResponseGetHotels.ListaHotel hotelDetail) {
        this.hotelDetail = hotelDetail;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public String getFechaFinal() {
        return fechaFinal;
    }

    public void setFechaFinal(String fechaFinal) {
        this.fechaFinal = fechaFinal;
    }

    public String getNumAdultos() {
        return numAdultos;
    }

    public void setNumAdultos(String numAdultos) {
        this.numAdultos = numAdultos;
    }

    public String getNumCuartos() {
        return numCuartos;
    }

    public void setNumCuartos(String numCuartos) {
        this.numCuartos = numCuartos;
    }

    @Override
    public String toString() {
        // Reflection picks up the declared non-static fields, and nested response objects are
        // printed through their own toString. A null field is printed as a null value.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
