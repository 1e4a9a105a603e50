/*
 * Gson reads the JSON key no_message into the private no_message string, alongside whatever
 * ResponseGeneric maps.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseReservePostGolf extends ResponseGeneric{

    /**
     * Fields
     */

    @SerializedName("no_message")
    private String no_message;
}
