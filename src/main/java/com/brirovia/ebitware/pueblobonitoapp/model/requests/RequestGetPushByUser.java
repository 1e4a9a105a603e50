/*
 * Declares nothing of its own, so the body sent holds only RequestGeneric's fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

public class RequestGetPushByUser extends RequestGeneric{
}
