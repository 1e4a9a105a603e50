/*
 * Declares nothing, so it carries only codigoRespuesta and mensaje from ResponseGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import java.io.Serializable;

public class ResponseEstatusRegisterLink extends ResponseGeneric implements Serializable {

}
