/*
 * Declares no fields, so its JSON body holds only what RequestGeneric contributes.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

public class RequestEstatusRegisterLink extends RequestGeneric {

}
