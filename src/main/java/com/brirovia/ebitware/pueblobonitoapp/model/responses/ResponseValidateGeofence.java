/*
 * Adds no fields to ResponseGeneric but marks the type Serializable.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ResponseValidateGeofence extends ResponseGeneric implements Serializable {
}
