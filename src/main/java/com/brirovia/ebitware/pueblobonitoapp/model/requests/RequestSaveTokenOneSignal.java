/*
 * Declares no members, so whatever this request carries comes from RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

public class RequestSaveTokenOneSignal extends RequestGeneric {
}
