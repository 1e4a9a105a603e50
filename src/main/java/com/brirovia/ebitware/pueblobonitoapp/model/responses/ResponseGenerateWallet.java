package com.brirovia.ebitware.pueblobonitoapp.model.responses;

/**
 * Dominio del servicio - Generar wallet
 */
public class ResponseGenerateWallet extends ResponseReserveGolf {
}
