/*
 * Adds no fields, so Gson fills only what ResponseGeneric declares.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

@SuppressWarnings("unused")
public class ResponseSaveTokenOneSignal extends ResponseGeneric
{
}
