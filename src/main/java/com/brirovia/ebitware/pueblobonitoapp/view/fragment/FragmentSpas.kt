/*
 * Runs the spa screen. onCreateView reads the hotel, reservation key and push data from the
 * arguments, and initView requests the stay dates and the spa list together. configurarFechas and
 * onSelect set the date through seleccionarFecha, and onClickSpa sets the spa. The categories are
 * requested only once both exist, by whichever of those two steps comes second. loadCategorys
 * shows the services. onClickCategoriaSpa then passes the spa, date, service and category to
 * SecondaryActivity for ReservarSpaFragment. The shared state lives in fecha, spaSeleccionado and
 * the two cached responses.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.applandeo.materialcalendarview.utils.DateUtils
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtilsKotlin
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSpasContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemSpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.SpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3.ReservarSpaFragment
import java.util.Calendar
import javax.inject.Inject
import org.jetbrains.anko.intentFor

/**
 * Spa screen: the day (from the dates the server lists for the stay), the spa and its categories
 * with their services. "Reservar" on a service opens ReservarSpaFragment for the hours; the
 * categories button opens the FragmentCategorys flow for the chosen spa.
 */
class FragmentSpas : BaseFragment(), FragmentSpasContract.View, SpaAdapter.onClickListener,
    ItemSpaAdapter.onClickListener, OnSelectDateListener, View.OnClickListener {

    @Inject
    lateinit var presenter: FragmentSpasContract.Presenter

    /**
     * Set in onCreateView. initView and every handler read it after that.
     */
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    /**
     * May be null. It is passed on unchanged to the screens this one opens.
     */
    private var dataPush: RequestSendPushID? = null
    /**
     * Empty when the argument is absent. It goes to the date request and to ReservarSpaFragment.
     */
    private var cveReserve = ""
    /**
     * The last date response, or null until configurarFechas runs. The date picker stays closed
     * while it is null or empty.
     */
    private var responseObtenerFechas: ResponseObtenerFechas? = null
    /**
     * The last non-null categories response. It is used to map a tapped service back to its
     * category.
     */
    private var responseCategorias: ResponseGetCategorySpa? = null
    /**
     * Null until a spa is tapped. The categories button and the categories request both wait on
     * it.
     */
    private var spaSeleccionado: ResponseGetListaSpa.ListaSpa? = null
    // Fecha elegida en formato yyyy-MM-dd; vacía mientras no haya una fecha disponible
    private var fecha = ""

    companion object {
        const val TAG = "FragmentSpas"

        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, cveReserve: String): FragmentSpas {
            val fragment = FragmentSpas()
            val args = Bundle()
            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            args.putString(SecondaryActivity.KEY_CVE_RESERVACION, cveReserve)
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_spas, container, false)
        presenter.bind(this)
        // A missing argument bundle, or a bundle without the hotel, throws here.
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        // A missing key falls back to an empty string.
        cveReserve = arguments!!.getString(SecondaryActivity.KEY_CVE_RESERVACION) ?: ""
        dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID?
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        // Spas scroll horizontally and categories vertically.
        v.findViewById<RecyclerView>(R.id.recycler_spas).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        v.findViewById<RecyclerView>(R.id.recycler_categorias).layoutManager = LinearLayoutManager(context)
        v.findViewById<EditText>(R.id.et_fecha_spa).setOnClickListener(this)
        v.findViewById<Button>(R.id.btn_categorias).setOnClickListener(this)
        // The two requests run together and their answers may come in either order. That is why
        // seleccionarFecha and onClickSpa each check for the other's value.
        presenter.getFechasSpa(isOnline(), hotel.cveproyecto, cveReserve, "", "")
        presenter.getSpas(hotel)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps are ignored until a non-empty date list has arrived.
            R.id.et_fecha_spa -> if (responseObtenerFechas?.listaFechas?.isNotEmpty() == true) openDatePicker()
            // Does nothing until a spa has been chosen.
            R.id.btn_categorias -> spaSeleccionado?.let {
                startActivity(activity!!.intentFor<SecondaryActivity>(
                    SecondaryActivity.TAG_FRAGMENT to "FragmentCategorys",
                    SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                    FragmentCategorys.KEY_SPA to it,
                    SecondaryActivity.HAS_PUSH_OPENED to dataPush))
            }
        }
    }

    private fun openDatePicker() {
        // onClick calls this only after checking the list is non-empty, so first() and last() have
        // an element.
        val fechas = responseObtenerFechas!!.listaFechas
        val disponibles = ArrayList<EventDay>()
        val ocupados = ArrayList<Calendar>()
        // Entries whose disponible is "D" become marked events and all others become disabled
        // days. For example, entries D, X, D give two events and one disabled day.
        for (f in fechas) {
            if (f.disponible == "D") disponibles.add(EventDay(toCalendar(f.fecha), null, Color.parseColor("#FF4CAF50")))
            else ocupados.add(toCalendar(f.fecha))
        }
        // The range runs from the first listed entry to the last, so it follows the list's order.
        // The picker opens on the current choice, or on the first entry when none is chosen yet.
        DatePickerBuilder(context, this)
            .setPickerType(CalendarView.ONE_DAY_PICKER)
            .setDate(toCalendar(if (fecha.isNotEmpty()) fecha else fechas.first().fecha))
            .setMinimumDate(toCalendar(fechas.first().fecha))
            .setMaximumDate(toCalendar(fechas.last().fecha))
            .setEvents(disponibles)
            .setDisabledDays(ocupados)
            .setPreviousPageChangeListener(FragmentSpasCalendarPageListener())
            .setForwardPageChangeListener(FragmentSpasCalendarPageListener())
            .build()
            .show()
    }

    /**
     * Splits the string on '-' into year, month and day. The month is reduced by 1 because
     * Calendar months start at 0, so a month part of 03 sets month 2. Fewer than three parts, or a
     * non-numeric part, throws.
     */
    private fun toCalendar(fecha: String): Calendar {
        val cal = DateUtils.getCalendar()
        val partes = fecha.split("-")
        cal.set(partes[0].toInt(), partes[1].toInt() - 1, partes[2].toInt())
        return cal
    }

    /**
     * Keeps the day the server lists as available: today when it is listed, else the first one.
     */
    override fun configurarFechas(response: ResponseObtenerFechas?) {
        // A null response is stored too, and that keeps the picker closed.
        responseObtenerFechas = response
        // Today is compared as a string with each entry's fecha, so it matches only when both use
        // the same format.
        val hoy = MyUtilsKotlin().formatDateAAAAMMDD(Calendar.getInstance().time)
        val disponibles = response?.listaFechas?.filter { it.disponible == "D" } ?: listOf()
        // With available entries A and B and today equal to B, B is chosen. If today is not
        // listed, A is chosen. With no available entry nothing is chosen and fecha stays empty.
        val elegida = disponibles.firstOrNull { it.fecha == hoy } ?: disponibles.firstOrNull()
        if (elegida != null) seleccionarFecha(elegida.fecha, elegida.fechaFormato1)
    }

    override fun onSelect(calendar: MutableList<Calendar>?) {
        val dia = calendar?.firstOrNull() ?: return
        // A picked day that is unlisted or not marked "D" is ignored, and the earlier choice
        // stays.
        val elegida = responseObtenerFechas?.listaFechas?.firstOrNull {
            it.fecha == MyUtilsKotlin().formatDateAAAAMMDD(dia.time) && it.disponible == "D"
        } ?: return
        seleccionarFecha(elegida.fecha, elegida.fechaFormato1)
    }

    /**
     * fecha keeps the comparable key while the field shows the fechaFormato1 text. A spa already
     * chosen gets its categories reloaded for the new date.
     */
    private fun seleccionarFecha(nuevaFecha: String, descripcion: String) {
        fecha = nuevaFecha
        view?.findViewById<EditText>(R.id.et_fecha_spa)?.setText(descripcion)
        spaSeleccionado?.let { presenter.getCategoriesSpa(it.cve_spa, hotel, fecha) }
    }

    /**
     * A null response shows an empty list. A detached fragment skips the update.
     */
    override fun loadSpas(spas: ResponseGetListaSpa?) {
        val ctx = context ?: return
        val adapter = SpaAdapter(spas?.listaSpa ?: ArrayList(), ctx)
        adapter.setListener(this)
        view?.findViewById<RecyclerView>(R.id.recycler_spas)?.adapter = adapter
    }

    override fun onClickSpa(spa: ResponseGetListaSpa.ListaSpa) {
        // The adapter clicks a single spa on every bind: only a new spa reloads its categories.
        if (spaSeleccionado?.cve_spa == spa.cve_spa) return
        spaSeleccionado = spa
        // Enabling the button here makes the categories flow reachable only once a spa has been
        // chosen.
        view?.findViewById<Button>(R.id.btn_categorias)?.isEnabled = true
        // Without a date the categories wait for seleccionarFecha.
        if (fecha.isNotEmpty()) presenter.getCategoriesSpa(spa.cve_spa, hotel, fecha)
    }

    override fun loadCategorys(categorys: ResponseGetCategorySpa?) {
        val ctx = context ?: return
        // A null response returns before assignment, so the previous list and cache stay.
        responseCategorias = categorys ?: return
        val adapter = ItemSpaAdapter(ctx, categorys)
        adapter.setListener(this)
        view?.findViewById<RecyclerView>(R.id.recycler_categorias)?.adapter = adapter
    }

    /**
     * A service row: its category is looked up in the last response, then the hours and the
     * booking go on in ReservarSpaFragment.
     */
    override fun onClickCategoriaSpa(category: ItemSpaAdapter.ItemAdapter) {
        // Without a chosen spa, nothing opens.
        val spa = spaSeleccionado ?: return
        // Picks the first category whose services include the tapped servicio_id. If none matches,
        // an empty categoria id is sent.
        val categoria = responseCategorias?.listaCategoria?.firstOrNull { c ->
            c.listaServicios.any { it.servicio_id == category.servicio_id }
        }
        // Some extras use literal key strings. The receiving screen must read the same strings.
        startActivity(activity!!.intentFor<SecondaryActivity>(
            SecondaryActivity.TAG_FRAGMENT to "ReservarSpaFragment",
            SecondaryActivity.KEY_HOTEL_COLORS to hotel,
            SecondaryActivity.KEY_CVE_RESERVACION to cveReserve,
            SecondaryActivity.HAS_PUSH_OPENED to dataPush,
            "KEY_CLAVE_SPA" to spa.cve_spa,
            "KEY_FECHA" to fecha,
            "KEY_DURACION" to category.duracion,
            "KEY_URL_IMAGEN_SUP" to category.urlImagenServicio,
            ReservarSpaFragment.KEY_NOMBRE_SPA to spa.nombre_spa,
            ReservarSpaFragment.KEY_SERVICIO_ID to category.servicio_id,
            ReservarSpaFragment.KEY_NOMBRE_SERVICIO to category.descripcion,
            ReservarSpaFragment.KEY_CATEGORIA_ID to (categoria?.categoria_id ?: "")))
    }

    /**
     * Contract callbacks this screen does not act on.
     */
    override fun loadCart(carShopping: ResponseGetShoppingCart?) {}

    override fun loadSpaServices(servicios: ResponseGetServiceSpa?) {}

    override fun loadHourSpa(hours: ResponseGetHoursSpa?) {}

    override fun launchShoppingCart(reponse: ResponseReserverSpa?) {}

    override fun checkReservations(userId: String?) {}

    override fun mostrarListaReservaciones(response: ResponseReservations?) {}

    override fun openPromotions() {
        startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
    }

    override fun openHotel() {
        // The app-wide cveproyecto is overwritten with this hotel's before the hotels screen
        // starts.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto
        startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotels"))
    }

    override fun showMessageDialogWithTwoButtons(title: String?, text: String?, btnErase: Boolean?, okListener: View.OnClickListener?,
                                                 textCancel: String?, toGallery: Boolean?, cancelListener: View.OnClickListener?) {
        // text and textCancel are not passed on. Only the title, btnErase, toGallery and the two
        // listeners reach showMessageDialog.
        showMessageDialog(title, btnErase, okListener, toGallery, cancelListener)
    }
}
