/*
 * Gson model for a room-type list: listaTipoHabitaciones holds Room entries, and each Room carries
 * descriptive text, a list of UrlImagenes, and a set of price and discount values that are all
 * typed String. Room and UrlImagenes override toString with commons-lang reflectionToString in
 * JSON_STYLE.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ResponseGetRooms extends ResponseGeneric {

	private ArrayList<Room> listaTipoHabitaciones;

	public ArrayList<Room> getListRooms() {
		return listaTipoHabitaciones;
	}

	public void setListRooms(ArrayList<Room> listaTipoHabitaciones) {
		this.listaTipoHabitaciones = listaTipoHabitaciones;
	}


	/**
	 * Declared as a non-static inner class, so code outside ResponseGetRooms must create one as
	 * rooms.new Room() with an enclosing instance.
	 */
	public class Room implements Serializable {

		@SerializedName("id")
		private String id;
		@SerializedName("nombre")
		private String nombre;
		@SerializedName("descripcion")
		private String descripcion;
		@SerializedName("descripcionLarga")
		private String descripcionLarga;
		@SerializedName("urlImagenes")
		private ArrayList<UrlImagenes> urlImagenes;

		/**
		 * descuentoHabilitado and the Front fields are strings kept as sent. Nothing here converts
		 * them, so any price arithmetic or flag check needs parsing by the caller, for example
		 * Double.parseDouble on precioFront.
		 */
		@SerializedName("descuentoHabilitado")
		private String descuentoHabilitado;

		@SerializedName("precioFront")
		public String precioFront;
		@SerializedName("descripcionDescuento")
		public String descripcionDescuento;
		@SerializedName("porcentajeDescuentoFront")
		public String porcentajeDescuentoFront;
		@SerializedName("precioDescuentoFront")
		public String precioDescuentoFront;
		@SerializedName("ahorrosFront")
		public String ahorrosFront;


		public String getDescripcionDescuento() {
			return descripcionDescuento;
		}

		public void setDescripcionDescuento(String descripcionDescuento) {
			this.descripcionDescuento = descripcionDescuento;
		}

		public String getPrecioFront() {
			return precioFront;
		}

		public void setPrecioFront(String precioFront) {
			this.precioFront = precioFront;
		}

		public String getPorcentajeDescuentoFront() {
			return porcentajeDescuentoFront;
		}

		public void setPorcentajeDescuentoFront(String porcentajeDescuentoFront) {
			this.porcentajeDescuentoFront = porcentajeDescuentoFront;
		}

		public String getPrecioDescuentoFront() {
			return precioDescuentoFront;
		}

		public void setPrecioDescuentoFront(String precioDescuentoFront) {
			this.precioDescuentoFront = precioDescuentoFront;
		}

		public String getAhorrosFront() {
			return ahorrosFront;
		}

		public void setAhorrosFront(String ahorrosFront) {
			this.ahorrosFront = ahorrosFront;
		}

		public String getDescuentoHabilitado() { return descuentoHabilitado; }

		public void setDescuentoHabilitado(String descuentoHabilitado) {this.descuentoHabilitado = descuentoHabilitado; }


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

		public String getDescripcion() {
			return descripcion;
		}

		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}

		public String getDescripcionLarga() {
			return descripcionLarga;
		}

		public void setDescripcionLarga(String descripcionLarga) {
			this.descripcionLarga = descripcionLarga;
		}

		public ArrayList<UrlImagenes> getUrlImagenes() {
			return urlImagenes;
		}

		public void setUrlImagenes(ArrayList<UrlImagenes> urlImagenes) {
			this.urlImagenes = urlImagenes;
		}

		@Override
		public String toString() {
			// ReflectionToStringBuilder skips fields whose names contain $, so the hidden
			// reference to the enclosing ResponseGetRooms is not printed.
			return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
		}
	}

	/**
	 * Static nested, and a separate type from ResponseGetRestaurants.UrlImagenes even though both
	 * read the same urlImagen key.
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
			return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
		}
	}
}
