package com.brirovia.ebitware.pueblobonitoapp.model.responses;

/**
 * Dominio para el servicio -  Agregar reservación de paquete
 */
public class ResponseAddRoomPackage extends ResponseGeneric {
}
