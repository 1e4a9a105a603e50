package com.brirovia.ebitware.pueblobonitoapp.model.responses;

/**
 * Dominio para la respuesta del servicio - Agregar plan de alimentos al carrito
 */
public class ResponseAddMealPlanCart extends ResponseGeneric {
}
