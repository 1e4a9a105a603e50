/*
 * Carries a user-profile update as a request body. Only complete and userId must be given; the
 * country, phone, address and gender fields default to null.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.google.gson.annotations.SerializedName
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

/**
 * Gson writes userId under the key usuarioId and telephone under telefono, and every other field
 * under its own property name. The var fields can be changed after construction.
 */
data class RequestUpdateUserProfile(val complete: Boolean,
                                    @SerializedName("usuarioId") var userId: String,
                                    val isoPais: String? = null,
                                    @SerializedName("telefono") val telephone: String? = null,
                                    var cp: String? = null,
                                    var calle: String? = null,
                                    var numero: Int? = null,
                                    var colonia: String? = null,
                                    var ciudad: String? = null,
                                    var genero: String? = null) : RequestGeneric()
