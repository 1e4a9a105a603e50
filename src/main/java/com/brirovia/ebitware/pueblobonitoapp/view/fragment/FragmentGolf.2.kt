package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import kotlinx.android.synthetic.main.fragment_golf.*
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Golf booking screen that acts as the presenter's view and handles taps on the buttons, the
 * adapter rows and the date picker.
 */
class FragmentGolf : BaseFragment(), FragmentGolfContract.View,
    View.OnClickListener, GolfAdapter.onClickListener, OnSelectDateListener {

    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter

    private lateinit var hotel: ResponseGetHotels.ListaHotel

    private var fecha_seleccionada: String? = ""
    private var fecha_formato_descripcion_seleccionada: String? = ""
    /**
     * Indices into responseObtenerFechas.getListaFechas(). The two neighbour indices point at the
     * nearest earlier and later entries whose disponible is "D", and they drive the previous and
     * next buttons.
     */
    private var index_fecha_seleccion = 0
    private var index_fecha_ant_habil = 0
    private var index_fecha_sig_habil = 0

    /**
     * initView must run before the presenter calls, so the listeners and layout managers are in
     * place before any results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        rebind()
        presenter.getShoppingCart(isOnline(this))
        presenter.registerModule(hotel)
        presenter.consultarPreImagenesGolf(isOnline(this))
        (activity as BaseActivity).hideProgress()
    }

    override fun initView(v: View) {
        btnContinue.setOnClickListener(this)
        ll_prime.setOnClickListener(this)
        ll_mid.setOnClickListener(this)
        ll_twilight.setOnClickListener(this)
        // The date row starts hidden, and the slot and date buttons start disabled.
        ll_date.visibility = View.GONE
        ll_prime.isEnabled = false
        ll_mid.isEnabled = false
        ll_twilight.isEnabled = false
        btn_date_next.isEnabled = false
        btn_date_previous.isEnabled = false

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewHour.layoutManager = manager
        recyclerViewHour.hasFixedSize()

        val manager2 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer1.layoutManager = manager2
        recyclerViewPlayer1.hasFixedSize()

        val manager3 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer2.layoutManager = manager3
        recyclerViewPlayer2.hasFixedSize()

        val manager4 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer3.layoutManager = manager4
        recyclerViewPlayer3.hasFixedSize()

        val manager5 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewPlayer4.layoutManager = manager5
        recyclerViewPlayer4.hasFixedSize()

        nameMealPlan.text = resources.getText(R.string.txt_nuevo_reservar)

        et_fecha.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The picker only opens once the date list has entries, so it never opens empty.
                if (responseObtenerFechas.getListaFechas().isNotEmpty()) {
                    openOneDayPicker()
                }
            }
        })
        // Moves the selection to the previous available date and refreshes the neighbouring labels
        btn_date_previous.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (et_fecha.text.toString().length > 0) {
                    // An empty previous label means there is no earlier "D" date, so the tap does
                    // nothing.
                    if (tv_date_previous.text.toString().isNotEmpty()) {
                        // These are copied before the fields change, because the scan below
                        // overwrites them. fecha_actual is the date being left, and it becomes the
                        // next neighbour.
                        val fecha_ant_habil = index_fecha_ant_habil
                        val fecha_actual = index_fecha_seleccion
                        val fecha_sig_habil = index_fecha_sig_habil

                        if (fecha_ant_habil >= 0) {
                            index_fecha_seleccion = fecha_ant_habil
                            fecha_formato_descripcion_seleccionada =
                                responseObtenerFechas.getListaFechas().get(
                                    index_fecha_seleccion
                                ).fechaFormato1
                            fecha_seleccionada =
                                responseObtenerFechas.getListaFechas().get(index_fecha_seleccion).fecha
                            et_fecha.setText(
                                responseObtenerFechas.getListaFechas().get(
                                    index_fecha_seleccion
                                ).fechaFormato1
                            )

                            var found = false
                            // Searches backwards from the entry just before the new selection. For
                            // example, moving from 5 to 3 checks 2, 1 and then 0. When the new
                            // selection is 0, the range -1 downTo 0 is empty, so found stays
                            // false.
                            val range: IntProgression =
                                (fecha_ant_habil - 1) downTo 0
                            for (i in range) {
                                if (responseObtenerFechas.getListaFechas().get(
                                        i
                                    ).disponible.equals("D")
                                ) {
                                    index_fecha_ant_habil = i
                                    index_fecha_sig_habil = fecha_actual
                                    tv_date_previous.text =
                                        responseObtenerFechas.getListaFechas().get(i).fechaFormato2
                                    tv_date_next.text =
                                        responseObtenerFechas.getListaFechas().get(
                                            fecha_actual
                                        ).fechaFormato2
                                    found = true
                                    break
                                }
                            }

                            // If nothing was found, the previous index still equals the new
                            // selection. The entry at selection + 1 always exists here, because
                            // the old selection was later in the list.
                            if (index_fecha_ant_habil == index_fecha_seleccion) {
                                index_fecha_sig_habil = index_fecha_seleccion + 1
                                tv_date_next.text =
                                    responseObtenerFechas.getListaFechas().get(
                                        index_fecha_seleccion + 1
                                    ).fechaFormato2
                            }

                            // No earlier available date left
                            if (!found) {
                                tv_date_previous.text = ""
                            }

                            // Reloads the courses for the newly selected date.
                            presenter.getGolfCourses(hotel, fecha_seleccionada)
                        }
                    }
                }
            }
        })
        // Moves the selection to the next available date and refreshes the neighbouring labels
        btn_date_next.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (et_fecha.text.toString().length > 0) {
                    val fecha_ant_habil = index_fecha_ant_habil
                    val fecha_actual = index_fecha_seleccion
                    val fecha_sig_habil = index_fecha_sig_habil

                    // The tap does nothing when the selection is already the last entry.
                    if ((index_fecha_seleccion + 1) != responseObtenerFechas.getListaFechas().size) {
                        Log.i("FragmentGolf", "indexfechaSelection " + index_fecha_seleccion)
                        // Jumps to the stored next "D" index rather than to selection + 1.
                        index_fecha_seleccion = fecha_sig_habil
                        fecha_formato_descripcion_seleccionada =
                            responseObtenerFechas.getListaFechas().get(
                                index_fecha_seleccion
                            ).fechaFormato1
                        fecha_seleccionada =
                            responseObtenerFechas.getListaFechas().get(index_fecha_seleccion).fecha
                        et_fecha.setText(
                            responseObtenerFechas.getListaFechas().get(
                                index_fecha_seleccion
                            ).fechaFormato1
                        )

                        if ((fecha_sig_habil + 1) != responseObtenerFechas.getListaFechas().size) {
                            // Searches forward from one past the new selection for the next "D"
                            // entry.
                            for (i in fecha_sig_habil + 1 until responseObtenerFechas.getListaFechas().size) {
                                if (responseObtenerFechas.getListaFechas().get(i).disponible.equals(
                                        "D"
                                    )
                                ) {
                                    index_fecha_ant_habil = fecha_actual
                                    index_fecha_sig_habil = i
                                    tv_date_previous.text =
                                        responseObtenerFechas.getListaFechas().get(
                                            fecha_actual
                                        ).fechaFormato2
                                    tv_date_next.text =
                                        responseObtenerFechas.getListaFechas().get(i).fechaFormato2
                                    break
                                }
                            }
                        } else {
                            // The new selection is the last entry. The previous neighbour becomes
                            // the entry just before it, whatever its disponible value, and the
                            // previous button is enabled.
                            index_fecha_ant_habil = index_fecha_seleccion - 1
                            tv_date_next.text = ""
                            tv_date_previous.text =
                                responseObtenerFechas.getListaFechas().get(index_fecha_ant_habil).fechaFormato2
                            btn_date_previous.isEnabled = true
                        }

                        Log.i(
                            "FragmentGolf",
                            "indexfechaSelection - " + index_fecha_seleccion + " <> index_fecha_sig_habil - " + index_fecha_sig_habil
                        )

                        if (index_fecha_seleccion == index_fecha_sig_habil) {
                            et_fecha.setText(
                                responseObtenerFechas.getListaFechas().get(
                                    index_fecha_seleccion
                                ).fechaFormato1
                            )
                        }
                    }

                    // This is outside the size check, so it also runs at the last entry with an
                    // unchanged fecha_seleccionada.
                    presenter.getGolfCourses(hotel, fecha_seleccionada)
                }
            }
        })

        val dateClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                openDatePicker()
            }
        }

        et_pre_fecha.setOnClickListener(dateClickListener)

    }
    /**
     * Returns the current time shifted back by daysAgo days, keeping the time of day. Calendar
     * carries the change across month and year boundaries, and a negative value moves the date
     * forward. For example, 1 gives the same time yesterday.
     */
    fun getDaysAgo(daysAgo: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return calendar.getTime()
    }
}
