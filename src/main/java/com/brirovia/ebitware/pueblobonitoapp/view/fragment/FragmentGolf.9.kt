package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtilsKotlin
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import org.jetbrains.anko.intentFor

class FragmentGolf:
            BaseFragment(),
            FragmentGolfContract.View,
            View.OnClickListener,
            GolfAdapter.onClickListener,
            OnSelectDateListener

{



    lateinit var hotel: ResponseGetHotels.ListaHotel


    private lateinit var responseObtenerFechas: ResponseObtenerFechas
    private lateinit var responseRondasHorariosGolf: ResponseRondasHorariosGolf
    @Inject lateinit var presenter: FragmentGolfContract.Presenter
    private var refresCalendar = false
    private val calendar = Calendar.getInstance()

    private lateinit var adapterHour: GolfAdapter
    private lateinit var adapterPlay1: GolfAdapter
    private lateinit var adapterPlay2: GolfAdapter
    private lateinit var adapterPlay3: GolfAdapter
    private lateinit var adapterPlay4: GolfAdapter

    override fun configurarFechas(response: ResponseObtenerFechas?) {
        // A null response throws here, before any view is changed.
        responseObtenerFechas = response!!
        view!!.findViewById<LinearLayout>(R.id.ll_date).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.VISIBLE

        // Until refresCalendar is set, the date in calendar, taken when the fragment was created,
        // is selected directly instead of opening the picker.
        if (refresCalendar == false) {
            myOnSelect(calendar)
        } else {
            openOneDayPicker()
        }
    }

    // Shows only the schedules of the rounds enabled in status_rondas (rounds "1", "2" and "3").
    fun notificarCambio() {
        val list = ArrayList<HorarioGolf>()
        for (horarios in responseRondasHorariosGolf.listaHorarios) {
            for (golf in horarios.horarios) {
                // The status_rondas list must hold at least three entries before this runs, or
                // indexing it throws. Each schedule is added at most once, since cveRonda matches
                // only one key, and its cve_golf is overwritten with that round key.
                if (status_rondas[0] && horarios.cveRonda == "1") {
                    golf.cve_golf = horarios.cveRonda
                    list.add(golf)
                }
                if (status_rondas[1] && horarios.cveRonda == "2") {
                    golf.cve_golf = horarios.cveRonda
                    list.add(golf)
                }
                if (status_rondas[2] && horarios.cveRonda == "3") {
                    golf.cve_golf = horarios.cveRonda
                    list.add(golf)
                }
            }
        }
        clearGolfView()
        arrayListNodeGolf = list
        // All five adapters receive the same list instance, also kept in arrayListNodeGolf.
        adapterHour.setData(list)
        adapterPlay1.setData(list)
        adapterPlay2.setData(list)
        adapterPlay3.setData(list)
        adapterPlay4.setData(list)
        adapterHour.notifyDataSetChanged()
        adapterPlay1.notifyDataSetChanged()
        adapterPlay2.notifyDataSetChanged()
        adapterPlay3.notifyDataSetChanged()
        adapterPlay4.notifyDataSetChanged()
    }

    override fun launchCart(responseReserverGolf: ResponseReserveGolf) {
        // A non-empty pass URL takes priority. Otherwise a dialog appears only when mensaje is
        // non-empty, so with neither, nothing is shown.
        if (responseReserverGolf.urlPKPass != null && responseReserverGolf.urlPKPass != "") {
            (activity as BaseActivity).showMessageDialog(
                activity?.resources!!.getString(R.string.add_pkpass),
                true,
                View.OnClickListener { refreshApp() },
                true,
                View.OnClickListener {
                    (activity as BaseActivity).dialogConfirm?.dismiss()
                })
        } else {
            if (responseReserverGolf.mensaje.isNotEmpty()) {
                (activity as BaseActivity).showMessageDialog(
                    responseReserverGolf.mensaje,
                    false,
                    null,
                    true,
                    View.OnClickListener {
                        (activity as BaseActivity).startActivity((activity as BaseActivity).intentFor<MainActivity>(
                            "KEY_OPEN_SHOPPING_CART" to true).apply {
                            // NEW_TASK with CLEAR_TASK starts MainActivity as the only activity in
                            // a fresh task, with the shopping cart flag set.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            putExtra("KEY_IS_INVITED", true)
                        })
                    })
            }
        }
    }

    override fun irCarrito(response: ResponseGeneric?) {
        (activity as BaseActivity).showMessageDialog(response?.mensaje, false, null, true,
            View.OnClickListener {
                (activity as BaseActivity).dialogConfirm?.dismiss()
                (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart", null )
            })
    }
    private var arrayListNodeGolf =  ArrayList<HorarioGolf>()
    private var fecha_formato_descripcion_seleccionada: String? = null
    private var fecha_seleccionada: String = ""
    private var index_fecha_seleccion: Int = 0
    private var index_fecha_ant_habil = 0
    private var index_fecha_sig_habil = 0
    private var status_rondas = ArrayList<Boolean>()

    override fun onSelect(calendar: MutableList<Calendar>?) {

        if (calendar != null) {
            view!!.findViewById<LinearLayout>(R.id.btn_date_next).isEnabled = true
            view!!.findViewById<LinearLayout>(R.id.btn_date_previous).isEnabled = true
            calendar.forEach { selectedDate ->
                responseObtenerFechas.listaFechas.forEachIndexed { index, fechaBase ->
                    if (fechaBase.fecha == MyUtilsKotlin().formatDateAAAAMMDD(selectedDate.time)) {
                        if (fechaBase.disponible == "O") {
                            // Being inside the inline forEach lambdas, this return leaves onSelect
                            // entirely: an "O" date changes no field or text and never reaches the
                            // presenter call, although both arrow buttons are already enabled.
                            return
                        } else{
                            view!!.findViewById<EditText>(R.id.et_fecha).setText(fechaBase.fechaFormato1)
                            fecha_formato_descripcion_seleccionada = fechaBase.fechaFormato1
                            fecha_seleccionada = MyUtilsKotlin().formatDateAAAAMMDD(selectedDate.time)

                            // Nearest available ("D") date before the selected one
                            for (i in (index - 1) downTo 0 step 1) {
                                if ( responseObtenerFechas.listaFechas[i].disponible == "D") {
                                    view!!.findViewById<TextView>(R.id.tv_date_previous).text = responseObtenerFechas.listaFechas[i].fechaFormato2
                                    index_fecha_ant_habil = i
                                    break
                                }
                            }
                            // Nearest available ("D") date after the selected one
                            for (i in (index+1) until responseObtenerFechas.listaFechas.size step 1) {
                                if (responseObtenerFechas.listaFechas[i].disponible == "D"
                                ) {
                                    view!!.findViewById<TextView>(R.id.tv_date_next).text = responseObtenerFechas.listaFechas[i].fechaFormato2
                                    index_fecha_sig_habil = i
                                    break
                                }
                            }
                        }

                        // This is reached only for matched dates that are not "O".
                        index_fecha_seleccion = index
                    }
                }
                // This stays empty until some date has been matched, so no course request is sent
                // before then. After that it keeps the last matched date.
                if (fecha_seleccionada.isNotEmpty()) {
                    presenter.getGolfCourses(
                        hotel,
                        fecha_seleccionada
                    )
                }
            }
        }
    }
}
