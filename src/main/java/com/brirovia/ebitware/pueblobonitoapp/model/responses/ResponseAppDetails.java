package com.brirovia.ebitware.pueblobonitoapp.model.responses;

/**
 * Dominio para la respuesta del servicio - Detalles de la app
 */
public class ResponseAppDetails extends ResponseGeneric {
}
