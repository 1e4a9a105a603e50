/*
 * Adds no fields, so its JSON body is exactly what RequestGeneric serializes.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

public class RequestGetPromotionByUser extends RequestGeneric{
}
