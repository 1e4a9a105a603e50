package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.util.Log
import android.view.View
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter

/**
 * Golf tee-time screen. Four player columns over one list of hourly slots, with promotions
 * arriving by push.
 */
class FragmentGolf : BaseFragment(), FragmentGolfContract.View, View.OnClickListener,
     GolfAdapter.onClickListener,
    OnSelectDateListener {

    /**
     * Null and true let the push promotion be applied. False makes the next call only flip the
     * flag to true.
     */
    private var alreadySimulateClickReserveGolf: Boolean? = null
    private var dataPush: RequestSendPushID? = null
    private lateinit var adapterPlay1: GolfAdapter
    private lateinit var adapterPlay2: GolfAdapter
    private lateinit var adapterPlay3: GolfAdapter
    private lateinit var adapterPlay4: GolfAdapter
    /**
     * Each positionPlayerN is the index in arrayListNodeGolf of that player's "T" slot, or -1 when
     * they have none.
     */
    private var positionPlayer1: Int = -1
    internal lateinit var hotel: ResponseGetHotels.ListaHotel
    private var fieldGolf = ResponseGetGolfCourses.GolfCourse()
    /**
     * Shared by all four player adapters. Each one is refreshed after its player's column changes.
     */
    private var arrayListNodeGolf = ArrayList<HorarioGolf>()
    private var positionPlayer2: Int = -1
    private var positionPlayer3: Int = -1
    private var positionPlayer4: Int = -1
    private var fecha_seleccionada: String? = null

    // Applies the golf promotion received by push: marks the promoted tee time for each player
    private fun simulateClickReserveGolf() {
        Log.i("OS_TEST", "simulateClickReserveGolf")

        // Only false skips: that call flips the flag to true and returns without marking, so the
        // next call does the work. Null and true both fall through.
        if (alreadySimulateClickReserveGolf == false) {
            alreadySimulateClickReserveGolf = true
            return
        }

        if (dataPush != null) {
            var arrayListJugadoresGolf = ArrayList<HorarioGolf>()
            var cvePush = dataPush!!.objPromo.datosGolf.cveRonda
            var horarioCvePush = dataPush!!.objPromo.datosGolf.hora
            // The list size is the "not found" value. The check below then returns when no tee
            // time matches the pushed hour, and also when the list is empty.
            var positionHour = arrayListNodeGolf.size
            // SACAR LA POSICION
            for (i in 0 until arrayListNodeGolf.size) {
                if (arrayListNodeGolf[i].horario == horarioCvePush) {
                    positionHour = i
                    break
                }
            }
            if (arrayListNodeGolf.size <= positionHour) return
            var HOURGOLFAUX = arrayListNodeGolf[positionHour]

            Log.i("OS_TEST", "HOURGOLFAUX $HOURGOLFAUX")

            Log.i("OS_TEST", "positionPlayer1 $positionPlayer1")
            Log.i("OS_TEST", "positionPlayer2 $positionPlayer2")
            Log.i("OS_TEST", "positionPlayer3 $positionPlayer3")
            Log.i("OS_TEST", "positionPlayer4 $positionPlayer4")

            // Player indexes 0 to 3 map to jugador1 to jugador4. Indexes of 4 and above match no
            // branch, so at most four players are marked, and a count of zero marks none.
            for (i in 0 until dataPush!!.objPromo.datosGolf.noJugadores.toInt()) {


                when (i) {
                    0 -> {
                        Log.i("OS_TEST", "entra en 0")
                        // A slot already marked "O" is left unchanged for this player.
                        if (HOURGOLFAUX.listaJugadores.jugador1 != "O") {
                            // Toggle: if this player's "T" is already at this hour, it is cleared
                            // back to "D" and the player loses their position.
                            if (positionHour == positionPlayer1) {
                                positionPlayer1 = -1
                                HOURGOLFAUX.listaJugadores.jugador1 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                // A player holds at most one "T". Their previous slot is reset to
                                // "D" before the new hour is taken.
                                if (positionPlayer1 != -1) arrayListNodeGolf[positionPlayer1].listaJugadores.jugador1 =
                                    "D"
                                positionPlayer1 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador1 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay1.notifyDataSetChanged()
                        }
                    }
                    1 -> {
                        Log.i("OS_TEST", "entra en 1")
                        if (HOURGOLFAUX.listaJugadores.jugador2 != "O") {
                            if (positionHour == positionPlayer2) {
                                positionPlayer2 = -1
                                HOURGOLFAUX.listaJugadores.jugador2 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer2 != -1) arrayListNodeGolf[positionPlayer2].listaJugadores.jugador2 =
                                    "D"
                                positionPlayer2 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador2 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay2.notifyDataSetChanged()
                        }

                    }
                    2 -> {
                        Log.i("OS_TEST", "entra en 2")
                        if (HOURGOLFAUX.listaJugadores.jugador3 != "O") {
                            if (positionHour == positionPlayer3) {
                                positionPlayer3 = -1
                                HOURGOLFAUX.listaJugadores.jugador3 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer3 != -1) arrayListNodeGolf[positionPlayer3].listaJugadores.jugador3 =
                                    "D"
                                positionPlayer3 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador3 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay3.notifyDataSetChanged()
                        }
                    }
                    3 -> {
                        Log.i("OS_TEST", "entra en 3")
                        if (HOURGOLFAUX.listaJugadores.jugador4 != "O") {
                            if (positionHour == positionPlayer4) {
                                positionPlayer4 = -1
                                HOURGOLFAUX.listaJugadores.jugador4 = "D"
                                HOURGOLFAUX.cve_golf = cvePush
                            } else {
                                if (positionPlayer4 != -1) arrayListNodeGolf[positionPlayer4].listaJugadores.jugador4 =
                                    "D"
                                positionPlayer4 = positionHour
                                HOURGOLFAUX.listaJugadores.jugador4 = "T"
                                HOURGOLFAUX.cve_golf = cvePush
                            }
                            arrayListNodeGolf[positionHour] = HOURGOLFAUX
                            adapterPlay4.notifyDataSetChanged()
                        }

                    }
                }

                Log.i("OS_TEST", "positionPlayer1 *$positionPlayer1")
                Log.i("OS_TEST", "positionPlayer2 *$positionPlayer2")
                Log.i("OS_TEST", "positionPlayer3 *$positionPlayer3")
                Log.i("OS_TEST", "positionPlayer4 *$positionPlayer4")
            }

            val cveProyecto = hotel.cveproyecto
            val fecha = fecha_seleccionada
            val cveCampo = fieldGolf.cveCampo
            val cvePromocion = dataPush?.cupon
            // Later calls will apply the promotion again, so a repeated push for the same hour
            // toggles each player back off.
            alreadySimulateClickReserveGolf = true

        }

    }

}
