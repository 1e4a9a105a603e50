package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.DatePickerDialog
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Golf tee-time screen: picks a play date within the guest's stay and lets each of up to four
 * players pick one slot.
 */
class FragmentGolf constructor(): BaseFragment(), FragmentGolfContract.View,
    View.OnClickListener, GolfAdapter.onClickListener,
    OnSelectDateListener {

    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter

    lateinit var hotel: ResponseGetHotels.ListaHotel

    /**
     * Shared by all four player adapters, so a slot's state for every player lives in the same
     * HorarioGolf item.
     */
    private var arrayListNodeGolf: ArrayList<HorarioGolf> = arrayListOf()

    private var hasCart: Boolean = false
    private var myCart: ResponseGetShoppingCart? = null

    /**
     * Bounds of the stay that currently limits the date picker; set from the reservation and then
     * possibly overwritten from the cart.
     */
    private var dateStart: Date? = null
    private var dateEnd: Date? = null

    private fun datePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // DatePicker months are zero-based, so month 8 becomes "09" and day 7 becomes
                    // "07", matching the yyyy-MM-dd pattern below.
                    var monthString = "${month + 1}"
                    if (monthString.length == 1)
                        monthString = "0${monthString}"

                    var dayOfMonthString = "${dayOfMonth}"
                    if (dayOfMonthString.length == 1)
                        dayOfMonthString = "0${dayOfMonthString}"

                    val yearString = "${year}"
                    val dt_date = "${yearString}-${monthString}-${dayOfMonthString}"
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dt_date)

                    if (presenter.isReservationActive()) {
                        for (reservation in presenter.getReservations()) {
                            val dateStart = MyUtils.getDate(reservation.getFechaInicio().replace("sep-", "sept-"))
                            val dateEnd = MyUtils.getDate(reservation.getFechaFin().replace("sep-", "sept-"))
                            Log.i("FECHA INICIO", dateStart.toString())

                            if (reservation.getVigente() == "1") {
                                if (date >= dateStart && date <= dateEnd) {
                                    break
                                }
                            }
                        }
                    }

                    // Rebinds and clears the slot grid only when the date actually changes, so
                    // picking the same date again keeps the players' current selections.
                    if (dt_date != requireView().findViewById<TextView>(R.id.textViewSelectDate).text) {
                        requireView().findViewById<TextView>(R.id.textViewSelectDate).text = dt_date
                        rebind()
                        clearGolfView()
                    }
                }
            }, year, month, day
        )

        // The reservation limits the picker only when it belongs to this hotel's project;
        // otherwise only past days are blocked.
        if (!presenter.isNotReservations() && presenter.getReservation().cveProyecto == hotel.cveproyecto) {
            dateStart = MyUtils.getDate(presenter.getReservation()
                .getFechaInicio().replace("sep-", "sept-"))
            dateEnd = MyUtils.getDate(presenter.getReservation()
                .getFechaFin().replace("sep-", "sept-"))

            Log.i("FECHA INICIO", dateStart.toString())

            // The earliest selectable day is the later of the stay's start and now, so a stay
            // already under way never offers past days.
            datePickerDialog.datePicker.minDate = if (dateStart!! > Date()) dateStart!!.time else Date().time
            datePickerDialog.datePicker.maxDate = dateEnd!!.time
        } else {
            datePickerDialog.datePicker.minDate = Date().time
        }

        if (hotel.ubicacion.equals("Los Cabos")) {

        }

        // Runs after the reservation bounds, so a cart whose project allows golf replaces them;
        // datosReservacion is checked before datosReservacionPBM.
        if (hasCart) {
            if (myCart?.datosReservacion != null && canReserveGolf(myCart?.datosReservacion?.cveProyecto)) {
                dateStart = MyUtils.getDate(myCart?.datosReservacion?.fechaInicio?.replace("sep-", "sept-"))
                dateEnd = MyUtils.getDate(myCart?.datosReservacion?.fechaFin?.replace("sep-", "sept-"))
                datePickerDialog.datePicker.minDate = if (dateStart!! > Date()) dateStart!!.time else Date().time
                datePickerDialog.datePicker.maxDate = dateEnd!!.time
            } else if (myCart?.datosReservacionPBM != null && canReserveGolf(myCart?.datosReservacionPBM?.cveProyecto)) {
                dateStart = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaInicio?.replace("sep-", "sept-"))
                dateEnd = MyUtils.getDate(myCart?.datosReservacionPBM?.fechaFin?.replace("sep-", "sept-"))
                datePickerDialog.datePicker.minDate = if (dateStart!! > Date()) dateStart!!.time else Date().time
                datePickerDialog.datePicker.maxDate = dateEnd!!.time
            }
        }

        datePickerDialog.show()
    }

    /**
     * cveProyecto must not be null, because the !! throws before any comparison. Only the listed
     * project codes allow golf.
     */
    fun canReserveGolf(cveProyecto: String?): Boolean {
        return cveProyecto!!.equals("02") || cveProyecto!!.equals("03") || cveProyecto!!.equals("05") ||
                cveProyecto!!.equals("06") || cveProyecto!!.equals("07")
    }

    private lateinit var adapterPlay1: GolfAdapter
    private lateinit var adapterPlay2: GolfAdapter
    private lateinit var adapterPlay3: GolfAdapter
    private lateinit var adapterPlay4: GolfAdapter

    /**
     * Index into arrayListNodeGolf of each player's selected slot, or -1 when that player has
     * none.
     */
    private var positionPlayer1 = -1
    private var positionPlayer2 = -1
    private var positionPlayer3 = -1
    private var positionPlayer4 = -1

    /**
     * Keeps at most one "T" slot per player: tapping the selected slot sets it back to "D", and
     * tapping another slot sets the old one to "D" and the new one to "T". Slots marked "O" ignore
     * taps. Each branch redraws only its own player's adapter.
     */
    override fun onClickNodeGolf(indicatorAdapter: Int, nodePosition: Int, viewNodeGolf: GolfAdapter.GolfViewHolder, cve_ronda: String) {
        Log.i("OS_TEST", "")
        var hourGolfAux = arrayListNodeGolf[nodePosition]

        Log.i("OS_TEST", "hourGolfAux $hourGolfAux")

        when (indicatorAdapter) {
            GolfAdapter.ADAPTER_PLAYER1 -> {
                if (!hourGolfAux.listaJugadores.jugador1.equals("O"))
                {
                        if (nodePosition == positionPlayer1) {
                            positionPlayer1 = -1
                            hourGolfAux.listaJugadores.jugador1 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            // The earlier slot is reset before positionPlayer1 moves, because
                            // after that its index is lost.
                            if (positionPlayer1 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer1]
                                itemAux.listaJugadores.jugador1 = "D"
                            }

                            positionPlayer1 = nodePosition
                            hourGolfAux.listaJugadores.jugador1 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay1.notifyDataSetChanged()
                }
            }

            GolfAdapter.ADAPTER_PLAYER2 -> {
                if (!hourGolfAux.listaJugadores.jugador2.equals("O")) {

                        if (nodePosition == positionPlayer2) {
                            positionPlayer2 = -1
                            hourGolfAux.listaJugadores.jugador2 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer2 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer2]
                                itemAux.listaJugadores.jugador2 = "D"
                            }

                            positionPlayer2 = nodePosition
                            hourGolfAux.listaJugadores.jugador2 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay2.notifyDataSetChanged()
                }
            }

            GolfAdapter.ADAPTER_PLAYER3 -> {
                if (!hourGolfAux.listaJugadores.jugador3.equals("O")) {
                        if (nodePosition == positionPlayer3) {
                            positionPlayer3 = -1
                            hourGolfAux.listaJugadores.jugador3 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer3 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer3]
                                itemAux.listaJugadores.jugador3 = "D"
                            }

                            positionPlayer3 = nodePosition
                            hourGolfAux.listaJugadores.jugador3 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay3.notifyDataSetChanged()
                }
            }

            GolfAdapter.ADAPTER_PLAYER4 -> {
                if (!hourGolfAux.listaJugadores.jugador4.equals("O")) {
                        if (nodePosition == positionPlayer4) {
                            positionPlayer4 = -1
                            hourGolfAux.listaJugadores.jugador4 = "D"
                            hourGolfAux.cve_golf = cve_ronda
                        } else {
                            if (positionPlayer4 != -1) {
                                var itemAux = arrayListNodeGolf[positionPlayer4]
                                itemAux.listaJugadores.jugador4 = "D"
                            }

                            positionPlayer4 = nodePosition
                            hourGolfAux.listaJugadores.jugador4 = "T"
                            hourGolfAux.cve_golf = cve_ronda
                        }

                        arrayListNodeGolf[nodePosition] = hourGolfAux
                        adapterPlay4.notifyDataSetChanged()
                }
            }
        }
    }

}
