/*
 * Shows the available hours of one spa treatment and, when an hour is tapped, asks the presenter
 * to add that reservation. The spa key, date, duration, image path, hotel, push data and
 * reservation key come from the fragment arguments set by newInstance and are copied into fields
 * in onCreateView. The service id and name, spa name and category id are read from the host
 * activity's intent each time through extra(). Hours arrive through loadHourSpa, which builds an
 * ItemHorariosSpaAdapter; its onClickHorarioSpa callback either asks for login or sends the
 * reservation, and launchShoppingCart then sends the user to the cart.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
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
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemHorariosSpaAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.BaseFragment
import javax.inject.Inject
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

/**
 * Hours of one spa treatment on the chosen day; "agregar" on an hour adds the treatment to the
 * cart. The spa, day, duration and image come through newInstance; the service and category that
 * FragmentSpas chose travel in the host activity's intent.
 */
class ReservarSpaFragment : BaseFragment(), FragmentSpasContract.View, ItemHorariosSpaAdapter.onClickListener {

    /**
     * Filled by applicationComponent.inject in injectDependencies.
     */
    @Inject
    lateinit var presenter: FragmentSpasContract.Presenter

    /**
     * lateinit and only assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    /**
     * Null when the screen was not opened from a push, or when no push data was passed to
     * newInstance.
     */
    private var dataPush: RequestSendPushID? = null
    private var cveReserve = ""
    private var cveSpa = ""
    private var fecha = ""
    private var duracion = ""
    private var ruta = ""

    companion object {
        /**
         * Keys for extras on the host activity's intent, read through extra(); the caller of that
         * activity has to put them there.
         */
        const val KEY_NOMBRE_SPA = "KEY_NOMBRE_SPA"
        const val KEY_SERVICIO_ID = "KEY_SERVICIO_ID"
        const val KEY_NOMBRE_SERVICIO = "KEY_NOMBRE_SERVICIO"
        const val KEY_CATEGORIA_ID = "KEY_CATEGORIA_ID"

        /**
         * Values go into the argument Bundle, so hotel and dataPush must be Serializable.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, cveReserve: String, cveSpa: String,
                        fecha: String, dur: String, ruta: String): ReservarSpaFragment {
            val fragment = ReservarSpaFragment()
            val args = Bundle()
            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            args.putString(SecondaryActivity.KEY_CVE_RESERVACION, cveReserve)
            args.putString("KEY_CLAVE_SPA", cveSpa)
            args.putString("KEY_FECHA", fecha)
            args.putString("KEY_DURACION", dur)
            args.putString("KEY_URL_IMAGEN_SUP", ruta)
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reservar_spa, container, false)
        // Binding here, in onCreateView, puts it before the getHorariosSpa request made from
        // onViewCreated.
        presenter.bind(this)
        // arguments!! throws if the fragment was built without newInstance; each missing string
        // key becomes "".
        arguments!!.let {
            hotel = it.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
            dataPush = it.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID?
            cveReserve = it.getString(SecondaryActivity.KEY_CVE_RESERVACION) ?: ""
            cveSpa = it.getString("KEY_CLAVE_SPA") ?: ""
            fecha = it.getString("KEY_FECHA") ?: ""
            duracion = it.getString("KEY_DURACION") ?: ""
            ruta = it.getString("KEY_URL_IMAGEN_SUP") ?: ""
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Returns "" when there is no activity, no intent or no such extra.
     */
    private fun extra(key: String): String = activity?.intent?.getStringExtra(key) ?: ""

    override fun initView(v: View) {
        v.findViewById<TextView>(R.id.tv_nombre_servicio).text = extra(KEY_NOMBRE_SERVICIO)
        v.findViewById<TextView>(R.id.tv_fecha_spa).text = fecha
        // Glide shows R.drawable.spa1 if loading ruta fails.
        Glide.with(context).load(ruta).error(R.drawable.spa1).into(v.findViewById<ImageView>(R.id.img_spa_sup))
        v.findViewById<RecyclerView>(R.id.recycler_horarios).layoutManager = LinearLayoutManager(context)
        // A coupon from the push goes in the request, so the field is hidden.
        if (dataPush?.cupon?.isNotBlank() == true)
            // A null push, a null coupon or a blank coupon makes the test false, so the field
            // stays visible.
            v.findViewById<TextInputLayout>(R.id.txtCoupon).visibility = View.GONE
        // The answer comes back through loadHourSpa.
        presenter.getHorariosSpa(cveReserve, hotel.cveproyecto, cveSpa, fecha, duracion)
    }

    override fun loadHourSpa(hours: ResponseGetHoursSpa?) {
        // A null response, a null list and an empty list all end here, and no adapter is set on
        // the list.
        if (hours?.listaHorarios.isNullOrEmpty()) {
            showMessageDialog(getString(R.string.txt_not_hours))
            return
        }
        // hours!! cannot fail here, because a null hours made the check above true and returned.
        val adapter = ItemHorariosSpaAdapter(context!!, hours!!, fecha)
        adapter.setListener(this)
        view?.findViewById<RecyclerView>(R.id.recycler_horarios)?.adapter = adapter
    }

    override fun onClickHorarioSpa(horario: String) {
        // Without a session, nothing is sent; the dialog's button opens LoginSplashActivity.
        if (!presenter.isSessionActive()) {
            showMessageDialog(getString(R.string.needaccess), true, null, true, View.OnClickListener {
                dismissDialogMessage()
                startActivity(activity!!.intentFor<LoginSplashActivity>())
            })
            return
        }
        // The coupon text is still read when its field is hidden. It is null if the view or the
        // edit text is missing, and dataPush goes along with it.
        presenter.addReservateSpa(cveReserve, dataPush, extra(KEY_SERVICIO_ID), duracion, extra(KEY_NOMBRE_SERVICIO),
            hotel.cveproyecto, cveSpa, extra(KEY_NOMBRE_SPA), fecha, horario, extra(KEY_CATEGORIA_ID),
            view?.findViewById<TextInputLayout>(R.id.txtCoupon)?.editText?.text?.toString())
    }

    /**
     * The server message, then MainActivity on a new task with the cart open.
     */
    override fun launchShoppingCart(reponse: ResponseReserverSpa?) {
        (activity as BaseActivity).showMessageDialog(reponse?.mensaje, false, null, true, View.OnClickListener {
            // newTask with clearTask starts MainActivity as the only activity in its task, with
            // KEY_OPEN_SHOPPING_CART set to true.
            startActivity(activity!!.intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true)
                .newTask().clearTask().clearTop().singleTop()
                .putExtra("KEY_IS_INVITED", true))
        })
    }

    override fun openPromotions() {
        // SecondaryActivity picks which fragment to show from the TAG_FRAGMENT name.
        startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
    }

    override fun openHotel() {
        // Stored on the application object before FragmentHotels is opened.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto
        startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotels"))
    }

    override fun showMessageDialogWithTwoButtons(title: String?, text: String?, btnErase: Boolean?, okListener: View.OnClickListener?,
                                                 textCancel: String?, toGallery: Boolean?, cancelListener: View.OnClickListener?) {
        // Only title, btnErase, okListener, toGallery and cancelListener are passed on to
        // BaseFragment.showMessageDialog.
        showMessageDialog(title, btnErase, okListener, toGallery, cancelListener)
    }

    /**
     * This screen leaves the FragmentSpasContract callbacks it does not use empty.
     */
    override fun loadSpas(spas: ResponseGetListaSpa?) {}

    override fun loadCategorys(reponse: ResponseGetCategorySpa?) {}

    override fun loadCart(carShopping: ResponseGetShoppingCart?) {}

    override fun loadSpaServices(servicios: ResponseGetServiceSpa?) {}

    override fun configurarFechas(response: ResponseObtenerFechas?) {}

    override fun checkReservations(userId: String?) {}

    override fun mostrarListaReservaciones(response: ResponseReservations?) {}
}
