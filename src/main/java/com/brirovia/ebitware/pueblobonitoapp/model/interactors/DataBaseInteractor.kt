/*
 * Keeps a local copy of the signed-in user, that user's reservations and chat history through the
 * ORMLite DAOs that DBHelper provides. Saving works as replace-all: saveUser and saveReservations
 * first delete every stored row of their table, then insert the new data, creating tables on
 * demand when the DAO reports them missing. Reads return the first user, the first reservation
 * whose vigente flag is "1", all reservations, a count, or one user's messages ordered by date.
 * Most DAO calls sit in try blocks that print the stack trace and fall back to null, 0 or no
 * action, while addChatMessages lets SQLException reach its caller.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.interactors

import android.util.Log
import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.ChatMessages
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import java.sql.SQLException

class DataBaseInteractor(private val dbHelper: DBHelper) {

    /**
     * The three DAOs are fetched once at construction, so dbHelper must be able to hand them out
     * when this interactor is built.
     */
    private val daoUser = dbHelper.getUsuarioDao()
    private val daoReservation = dbHelper.getReservationDao()
    private val daoChatMessages = dbHelper.getChatMessagesDao()

    private fun addUser(user: Usuario) {
            try {
                val tabla = daoUser.isTableExists()
                // A missing table triggers createTables() before the insert, so the first save on
                // a fresh database does not fail on the absent table.
                if (!tabla) {
                    dbHelper.createTables()
                }
                daoUser.create(user)
            } catch (e: SQLException) {
                e.printStackTrace()
            }
    }

    /**
     * Follows the same create-if-missing pattern as addUser; a SQLException from either step is
     * printed and the reservation is not stored.
     */
    private fun addReservation(reservation: Reservation) {
        try {
            val tabla = daoReservation.isTableExists()
            if (!tabla) {
                dbHelper.createTables()
            }
            daoReservation.create(reservation)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun addChatMessages(conversation: List<ChatMessages>){
        val tabla: Boolean
        tabla = daoChatMessages.isTableExists()
        if (!tabla) {
            // Only the chat table is created here, through its own helper; unlike the other adds,
            // this method has no try block.
            dbHelper.createChatMessageTable()
        }
        // The whole list goes in through one create call; an empty list inserts nothing.
        daoChatMessages.create(conversation)
    }

    fun getUser(): Usuario? {
        try {
            val usuarios = daoUser.queryForAll()
            // Only the first row is returned; saveUser clears the table before inserting, so one
            // row is expected.
            return if(usuarios != null && !usuarios.isEmpty()){
                usuarios[0]
            }else{
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("OS_TEST","ERROR DB" + e.toString())
            return null
        }
    }

    fun getReservationActive(): Reservation? {
        var reservationActive: Reservation? = null
        try {
            val reservaciones = daoReservation.queryForAll()
            val list: MutableList<Reservation> = ArrayList()
            for (reservation in reservaciones) {
                // vigente is a text flag: null counts as "0" and only the exact value "1" marks a
                // reservation active, so rows flagged null, "1" and "0" leave only the middle one
                // in list.
                var vigente = reservation.vigente
                if (vigente == null) vigente = "0"
                if (vigente == "1") list.add(reservation)
            }
            // The loop breaks after its first element, so the result is the earliest active row in
            // queryForAll order, or null if none is active or the query failed.
            for (reservation in list) {
                reservationActive = reservation
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reservationActive
    }

    fun saveUser(user: Usuario) {
        cleanTableUser()
        addUser(user)
    }

    private fun cleanTableUser() {
        try {
            // The existence and count checks skip the query on a table that was never created or
            // is already empty; rows are then deleted one at a time.
            if (daoUser.isTableExists() && daoUser.countOf() > 0) {
                val usuarios = daoUser.queryForAll()
                for (usuario in usuarios) {
                    daoUser.delete(usuario)
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    private fun cleanTableReservation() {
        try {
            if (daoReservation.isTableExists() && daoReservation.countOf() > 0) {
                val reservaciones = daoReservation.queryForAll()
                for (reservation in reservaciones) {
                    daoReservation.delete(reservation)
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun saveReservations(response: ResponseReservations) {
        // Existing reservations are wiped before the loop, so afterwards the table holds only rows
        // from this response, or none if listaReservaciones is empty.
        cleanTableReservation()
        var reservation: Reservation
        for (reservaciones in response.listaReservaciones) {
            reservation = Reservation()
            reservation.cveProyecto = reservaciones.cveProyecto
            reservation.fechaFin = reservaciones.fechaFin
            reservation.fechaInicio = reservaciones.fechaInicio
            reservation.habitacion = reservaciones.habitacion
            reservation.mailContacto = reservaciones.emailContacto
            reservation.noDias = reservaciones.diasRestantes
            reservation.noNoches = reservaciones.nochesRestantes
            reservation.noReservacion = reservaciones.noReservacion
            reservation.nomContacto = reservaciones.nombreContacto
            reservation.telContacto = reservaciones.telContacto
            reservation.nomProyecto = reservaciones.nombreProyecto
            reservation.personas = "" + reservaciones.personas.toInt()
            reservation.status = reservaciones.status
            reservation.vigente = reservaciones.vigente
            reservation.idClima = reservaciones.ubicacionId
            reservation.tipoHabitacion = reservaciones.tipoHabitacion
            reservation.statusLlegada = reservaciones.statusLlegada
            // Only the first image URL is kept; an empty list, a null first entry or a null
            // urlImagen stores "" rather than null.
            if (reservaciones.urlImagenes != null && reservaciones.urlImagenes.size > 0 && reservaciones.urlImagenes[0] != null) {
                var urlImagen = reservaciones.urlImagenes[0].urlImagen
                if (urlImagen == null) urlImagen = ""
                reservation.urlImagenProyecto = urlImagen
            } else {
                reservation.urlImagenProyecto = ""
            }
            addReservation(reservation)
        }
    }

    fun deleteDataBase(){
        dbHelper.deleteTablesBD()
    }

    fun cleanReservations(){
        cleanTableReservation()
    }

    fun getReservations(): ArrayList<Reservation>? {
        var reservaciones: ArrayList<Reservation>? = null
        try {
            // The list from queryForAll is cast to ArrayList; a failing query or cast is caught,
            // and the method returns null.
            reservaciones = daoReservation.queryForAll() as ArrayList<Reservation>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reservaciones
    }

    fun getReservationsCount(): Int {
        var reservations = 0
        try {
            // countOf gives a Long that is narrowed to Int; any error leaves the result at 0.
            reservations = daoReservation.countOf().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reservations
    }

    fun getConversationByUser(userId: String): ArrayList<ChatMessages>? {
        var conversation: ArrayList<ChatMessages>? = null
        try {
            val qb = daoChatMessages.queryBuilder()
            val wh = qb.where()
            // An empty user id falls back to the messages stored under "0"
            if (userId != "") wh.eq(ChatMessages.USER_ID, userId) else wh.eq(ChatMessages.USER_ID, "0")
            // Ascending order on the formatted date text returns the conversation oldest first.
            qb.orderBy(ChatMessages.DATE, true)
            val messagesQuery = qb.prepare()
            conversation = daoChatMessages.query(messagesQuery) as ArrayList<ChatMessages>
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return conversation
    }
}
