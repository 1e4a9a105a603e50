/*
 * Holds a policies version string with policy text in two fields, extending ResponseGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponsePoliticasPromociones(val versionPoliticas: String, val politicas: String, val politicasEng: String):ResponseGeneric() {
}
