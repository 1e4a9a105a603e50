/*
 * Models a chat history response as a list of message records.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric

data class ResponseChatRecords (val historial: List<ChatRecord>) : ResponseGeneric() {
    /**
     * Declared inner, so each record belongs to an enclosing ResponseChatRecords instance; fecha
     * stays a raw string.
     */
    inner class ChatRecord(val mensajeId: String,
                           val mensaje: String,
                           val fecha: String,
                           val tipoUsuario: Int,
                           val usuarioId: Int)
}
