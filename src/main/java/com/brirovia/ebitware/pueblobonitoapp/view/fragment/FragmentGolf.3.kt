package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.DatePicker
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.applandeo.materialcalendarview.utils.DateUtils
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import java.util.Calendar
import javax.inject.Inject

class FragmentGolf : BaseFragment(), FragmentGolfContract.View, View.OnClickListener,
    GolfAdapter.onClickListener, OnSelectDateListener {

    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter

    /**
     * This must be assigned before loadCart or openOneDayPicker runs. An empty value means no
     * reservation, and "0" gets its own branch in loadCart.
     */
    public lateinit var cve_reservacion :String
    internal lateinit var hotel: ResponseGetHotels.ListaHotel

    private var roungGolf = ResponseGetGolfRounds.RoundGolf()
    private var fieldGolf = ResponseGetGolfCourses.GolfCourse()

    private lateinit var calendar: Calendar

    var fecha_seleccionada = ""

    private var hasCart = false
    private var myCart : ResponseGetShoppingCart?=null

    private lateinit var responseObtenerFechas : ResponseObtenerFechas
    private lateinit var oneDayPicker : DatePicker
    private var oneDayBuilder : DatePickerBuilder? = null

    private lateinit var itemsGolfCourses : ArrayList<ResponseGetGolfCourses.GolfCourse>

    private fun openOneDayPicker() {

        val typedValue = TypedValue()
        val theme = context!!.theme
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)

        @ColorInt
        val color = typedValue.data

        // <editor-fold desc="Disallow all dates before today">
        val minDate = Calendar.getInstance()
        // The minimum is this time yesterday. Opened on the 10th, the minimum is the 9th.
        minDate.add(Calendar.DAY_OF_YEAR, -1)

        val l_calendars: MutableList<EventDay> = mutableListOf()
        for (dt in getEnableGreenDays(responseObtenerFechas))
        {
            l_calendars.add(EventDay(dt, null, Color.parseColor("#FF4CAF50")))
        }
// </editor-fold>

        oneDayBuilder = DatePickerBuilder(context, this)
            .setPickerType(CalendarView.ONE_DAY_PICKER)
            .setDate(getSecondDay(responseObtenerFechas))
            .setHeaderColor(color)
            .setHeaderLabelColor(R.color.white)
            .setSelectionColor(R.color.daysLabelColor)
            .setTodayLabelColor(R.color.colorAccent)
            .setSelectionLabelColor(R.color.white)
            .setDialogButtonsColor(R.color.brown)
            .setDisabledDaysLabelsColor(R.color.red_calendar)
            .setPreviousButtonSrc(R.drawable.ic_left_white)
            .setForwardButtonSrc(R.drawable.ic_right_white)
            .setMinimumDate(minDate)
            .setEvents(l_calendars)
            .setDisabledDays(getDisabledDays(responseObtenerFechas))
        oneDayPicker = oneDayBuilder!!.build()


        oneDayPicker.show()
        // With a reservation key or an existing cart, the range is narrowed on the builder to the
        // first and last dates from listaFechas.
        if(cve_reservacion.length > 0 || hasCart)
        {
            oneDayBuilder!!.setMinimumDate(getMinDay(responseObtenerFechas))
            Log.i("FECHA INICIO",getMinDay(responseObtenerFechas).toString()+"//////////////////////////")
            oneDayBuilder!!.setMaximumDate(getMaxDay(responseObtenerFechas))
        }
        oneDayBuilder?.setPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                // The open picker is dismissed and the refresh flag set before new dates are
                // requested.
                oneDayPicker.dissmisA()
                setRefresCalendar(true)
                // Paging back requests dates anchored at the first listed date. Paging forward
                // anchors at the last one. Both need a non-empty listaFechas.
                presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, cve_reservacion,
                    responseObtenerFechas.listaFechas.get(0).fecha,"")
            }
        })

        oneDayBuilder?.setForwardPageChangeListener(object : OnCalendarPageChangeListener{
            override fun onChange() {
                oneDayPicker.dissmisA()
                setRefresCalendar(true)
                presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, cve_reservacion,
                    responseObtenerFechas.listaFechas.get(responseObtenerFechas.listaFechas.size-1).fecha,"")
            }
        })
    }

    fun getEnableGreenDays(listDays : ResponseObtenerFechas):ArrayList<Calendar>
    {
        val enableList = ArrayList<Calendar>()
        for (f in listDays.listaFechas)
        {
            // Only "D"/"d" dates turn green. getDisabledDays takes "O"/"o". Any other code is
            // neither green nor disabled.
            if (f.disponible=="D" || f.disponible=="d")
            {
                val nowCal = DateUtils.getCalendar()
                val nowDate = f.fecha.split("-")
                // Calendar months are zero-based while fecha months are one-based, so "YYYY-03-DD"
                // becomes index 2 (March). Fecha is split as year-month-day.
                nowCal.set(nowDate.get(0).toInt(),nowDate.get(1).toInt()-1,nowDate.get(2).toInt())
                enableList.add(nowCal)
            }
        }

        return enableList
    }

    fun getMaxDay(listDays :  ResponseObtenerFechas):Calendar
    {
        // With no dates, the current calendar is returned unchanged.
        var nextMonth = DateUtils.getCalendar()
        if (listDays.listaFechas.size > 0)
        {
            val lastDayLIst = listDays.listaFechas.last().fecha.split("-")
            nextMonth.set(lastDayLIst.get(0).toInt(),lastDayLIst.get(1).toInt()-1,lastDayLIst.get(2).toInt())
        }
        return nextMonth
    }

    fun getMinDay(listDays : ResponseObtenerFechas):Calendar
    {
        var actualDay = DateUtils.getCalendar()
        val nowDay=Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // first() throws on an empty listaFechas, so at least one date is required.
        val firstDayLIst = listDays.listaFechas.first().fecha.split("-")
        // Only the day of month is compared, not year or month. If today is the 12th and the first
        // date is day 05, the result is that first date's month on day 12. If the first date is
        // day 20, the first date itself is used.
        if (nowDay<firstDayLIst.get(2).toInt())
        {
            actualDay.set(firstDayLIst.get(0).toInt(),firstDayLIst.get(1).toInt()-1,firstDayLIst.get(2).toInt())
        }
        else
        {
            actualDay.set(firstDayLIst.get(0).toInt(),firstDayLIst.get(1).toInt()-1,nowDay)
        }
        return actualDay
    }

    fun getSecondDay(listDays : ResponseObtenerFechas):Calendar
    {
        var actualDay = DateUtils.getCalendar()
        // Index 1 is read, so listaFechas must hold at least two dates.
        val firstDayLIst = listDays.listaFechas.get(1).fecha.split("-")
        actualDay.set(firstDayLIst.get(0).toInt(),firstDayLIst.get(1).toInt()-1,firstDayLIst.get(2).toInt())
        return actualDay
    }

    fun getDisabledDays(listDays : ResponseObtenerFechas):ArrayList<Calendar>
    {
        val disabledList = ArrayList<Calendar>()
        for (f in listDays.listaFechas)
        {
            if (f.disponible=="O" || f.disponible=="o")
            {
                val nowCal = DateUtils.getCalendar()
                val nowDate = f.fecha.split("-")
                nowCal.set(nowDate.get(0).toInt(),nowDate.get(1).toInt()-1,nowDate.get(2).toInt())
                disabledList.add(nowCal)
            }
        }
        return disabledList
    }

    fun rebind() {
        presenter.bind(this)
    }

    fun updateHoursGolf()
    {
        // The presenter is rebound to this view before the request so the results reach it.
        rebind()
        presenter.getGolfHours(hotel,requireView().findViewById<TextView>(R.id.textViewSelectDate).text.toString(),fieldGolf,roungGolf)
        clearGolfView()
    }

    override fun loadCart(cart: ResponseGetShoppingCart?) {
        (activity as BaseActivity).hideProgress()
        // Either reservation block marks a cart. hasCart is only ever set to true here, never
        // cleared.
        cart?.let {
            if(it.datosReservacionPBM != null)
            {
                hasCart=true
                myCart=it
            }
            else if(it.datosReservacion != null)
            {
                hasCart=true
                myCart=it
            }
        }

        Log.i("Res_GolfFragment","HASCART $hasCart")
        // A "0" key fetches dates without a key. An empty key with a cart falls to the last branch
        // and still sends the empty key.
        if(cve_reservacion.length==0 && !hasCart)
        {
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_date).visibility = View.VISIBLE
        }
        else if(cve_reservacion.equals("0"))
        {
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.VISIBLE
            presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, "","","")
        }
        else
        {
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_simple).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_fecha_flechas).visibility = View.VISIBLE
            presenter.getFechas(isOnline(this@FragmentGolf), hotel.cveproyecto, cve_reservacion,"","")
        }

    }

    override fun loadGolfCourses(responseGetGolfCourses: ResponseGetGolfCourses) {

        if(responseGetGolfCourses.listaGolf.isNotEmpty())
        {
            fieldGolf = responseGetGolfCourses.listaGolf[0]
        }
        else
        {
            fieldGolf = ResponseGetGolfCourses.GolfCourse()
        }
        itemsGolfCourses = responseGetGolfCourses.listaGolf
        for(golf in itemsGolfCourses){
            Log.e("FragmentGolf","itemsGolfCourses ${golf.cveCampo}")
        }
        // Requires at least one course. Unlike fieldGolf above, index 0 is read without a
        // fallback. fecha_seleccionada is sent as it stands and may still be empty.
        presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,itemsGolfCourses.get(0).cveCampo,"","")
    }

}
