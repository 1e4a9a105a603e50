/*
 * Adds no fields, so its body holds only what RequestGeneric serializes.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

public class RequestGetContracts extends RequestGeneric {
}
