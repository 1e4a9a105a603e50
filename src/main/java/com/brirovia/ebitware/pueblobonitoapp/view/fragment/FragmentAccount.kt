/*
 * Fills the account screen with the user's name and contact details, a reservation or contract
 * summary, profile-step progress and one or two weather cards. The fragment is the passive side of
 * FragmentAccountContract: onCreateView binds it to the injected presenter and wires click
 * navigation, and onViewCreated starts the presenter and asks for reservation data. The remaining
 * overrides are callbacks that write into widgets of the fragment's view, so they need that view
 * to exist when they run. The user type stored by loadTipoUsuario is kept in a field and later
 * decides which sections loadReservations shows, so that call has to come first.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseContratosByHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseHistoryTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseInfoTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseMantenimientoPendiente
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseWeather
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentAccountContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ItemWeatherAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account.view.*
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.singleTop

class FragmentAccount: FragmentSecondaryMenu(), FragmentAccountContract.View {


    /**
     * Set by injectDependencies through applicationComponent.inject(this); as a lateinit it throws
     * if onCreateView reads it before that injection has run.
     */
    @Inject
    lateinit var presenter: FragmentAccountContract.Presenter
    /**
     * Holds the type code from loadTipoUsuario; while it is still empty, loadReservations takes
     * its non-"H"/"I" branch.
     */
    private var tipoUsuario : String = ""


    companion object {
        /**
         * Always builds a new fragment, even though the return type allows null.
         */
        fun newInstance(): FragmentAccount? {
            return FragmentAccount()
        }
    }

    override fun setImage(image: String) {
    }

    /**
     * bind must come before initView, whose clicks reach the presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        presenter.bind(this)
        initView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
        // Its result feeds the reservation and weather callbacks below; the view must exist by
        // then, so it runs here rather than from initView.
        presenter.checkReservationData(isOnline(this))
    }



    override fun setDataHotelReservation(hotelDetails: ResponseGetHotels.ListaHotel?) {

    }

    override fun loadContracts(response: ResponseGetContracts?) {

    }

    override fun loadContracts(response: ResponseContratosByHotel?) {

    }

    /**
     * Each handler below is attached once per inflated view; those that open SecondaryActivity
     * pass the target fragment's name under TAG_FRAGMENT, plus flags for the toolbar and footer
     * menus.
     */
    override fun initView(v: View) {

        // Unlike the other SecondaryActivity links, this one does no isOnline check and sets no
        // menu flags.
        v.containerInviteFriends.onClick {
            activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))}
        v.btnCerrar.onClick {
            // The safe call makes this a no-op when callBackFragment is null.
            callBackFragment?.onBackPressed()
        }

        // Registering even an empty listener makes these views clickable, so they take taps
        // without acting on them.
        v.progressBar.onClick {
        }

        v.containerCardWeather.onClick {
        }

        v.containerCardWeatherSecondary.onClick {
        }

        v.containerProfile.onClick {
            // Online: opens the profile details with both the toolbar and footer menus hidden.
            // Offline: only the network error dialog is shown.
            if(isOnline(this@FragmentAccount))
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "ProfileDetailsFragment",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to false))
            else
                showDialogNetworkError()
        }

        // Same online check as the profile link, but the menus stay visible on the contracts
        // screen.
        v.tv_mis_contactos.onClick {
            if(isOnline(this@FragmentAccount)) {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentMisContratos",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
            }
            else{
                showDialogNetworkError()
            }
        }

        v.tv_pago_mantenimiento.onClick {
            if(isOnline(this@FragmentAccount)) {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentPagoMantenimiento",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
            }
            else{
                showDialogNetworkError()
            }
        }

        // The services-package entry opens "CuentaReservacionesFragment", not a packages fragment.
        v.tv_paquete_servicios.onClick {
            if(isOnline(this@FragmentAccount)) {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "CuentaReservacionesFragment",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
            }
            else{
                showDialogNetworkError()
            }
        }


        // newTask, clearTask, clearTop and singleTop add the matching Intent flags, so
        // MainActivity starts in a fresh task that replaces the current stack, and KEY_IS_INVITED
        // is true.
        v.tv_reservacion.setOnClickListener {
            context!!.startActivity(context!!.intentFor<MainActivity>().newTask().clearTask().clearTop().singleTop().putExtra("KEY_IS_INVITED", true))

        }

        // Repeats the tv_reservacion restart of MainActivity, so both views lead to the same
        // place.
        v.tv_add.setOnClickListener {
            context!!.startActivity(context!!.intentFor<MainActivity>().newTask().clearTask().clearTop().singleTop().putExtra("KEY_IS_INVITED", true))

        }

        // Opens the profile-steps screen; this is the row that loadHistoryTracking makes visible.
        v.view_avance_perfil.onClick {
            if(isOnline(this@FragmentAccount)) {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentMiPerfilPasos",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
            }
            else{
                showDialogNetworkError()
            }
        }

    }

    override fun loadPaquetesServicios(response: ResponsePaquetesServicios?) {
        TODO("not implemented")
    }

    override fun loadPagosMantenimiento(response: ResponseMantenimientoPendiente) {
        TODO("not implemented")
    }

    /**
     * Picks which account sections to show from the stored user type and from whether any
     * reservation came back. It then always asks the presenter for tracking info, whichever branch
     * ran.
     */
    override fun loadReservations(response: ResponseReservations?) {
        if (tipoUsuario.equals("H") || tipoUsuario.equals("h") ||
                tipoUsuario.equals("i") || tipoUsuario.equals("I")) {
            // Only the first reservation in the list is shown, even when there are several.
            if(response!!.listaReservaciones.isNotEmpty()) {
                view!!.ll_paquetes.visibility = View.VISIBLE
                view!!.ll_reservacion.visibility = View.GONE

                view!!.tv_data_hotel_reservacion.visibility = View.VISIBLE
                // Builds five lines: project name, then txt_reserva followed directly by the
                // reservation number, then the three detail fields. A null field prints as the
                // text "null".
                var str : String =
                        "${response!!.listaReservaciones[0].nombreProyecto}" + "\n" +
                        resources.getString(R.string.txt_reserva) +
                        "${response!!.listaReservaciones[0].noReservacion}" + "\n" +
                        "${response!!.listaReservaciones[0].detalle1}" + "\n" +
                        "${response!!.listaReservaciones[0].detalle2}" + "\n" +
                        "${response!!.listaReservaciones[0].detalle3}"
                view!!.tv_data_hotel_reservacion.setText(str)

            }
            else {
                view!!.ll_paquetes.visibility = View.GONE
                view!!.ll_reservacion.visibility = View.VISIBLE

                view!!.tv_data_hotel_reservacion.visibility = View.VISIBLE
                // With no reservation, the no-reservation text takes the place of the summary and
                // the booking row is shown.
                view!!.tv_data_hotel_reservacion.setText(resources.getText(R.string.txt_sin_reservacion))

            }
            view!!.ll_contratos.visibility = View.GONE
            view!!.ll_mantenimiento.visibility = View.GONE

        }else {
            // Other user types always get contracts and maintenance; only the packages row and the
            // booking row depend on having a reservation.
            if(response!!.listaReservaciones.isNotEmpty()) {
                view!!.ll_contratos.visibility = View.VISIBLE
                view!!.ll_paquetes.visibility = View.VISIBLE
                view!!.ll_mantenimiento.visibility = View.VISIBLE

                view!!.ll_reservacion.visibility = View.GONE
                view!!.tv_data_hotel_reservacion.visibility = View.VISIBLE
                var str : String =
                        "${response!!.listaReservaciones[0].nombreProyecto}" + "\n" +
                        resources.getString(R.string.txt_reserva) +
                        "${response!!.listaReservaciones[0].noReservacion}" + "\n" +
                        "${response!!.listaReservaciones[0].detalle1}" + "\n" +
                        "${response!!.listaReservaciones[0].detalle2}" + "\n" +
                        "${response!!.listaReservaciones[0].detalle3}"
                view!!.tv_data_hotel_reservacion.setText(str)

            }
            else {
                view!!.ll_contratos.visibility = View.VISIBLE
                view!!.ll_paquetes.visibility = View.GONE
                view!!.ll_mantenimiento.visibility = View.VISIBLE

                view!!.ll_reservacion.visibility = View.VISIBLE
                view!!.tv_data_hotel_reservacion.visibility = View.VISIBLE
                view!!.tv_data_hotel_reservacion.setText(resources.getText(R.string.txt_sin_reservacion))

            }

        }
            // Runs after either branch, so the tracking request is made once for each reservation
            // result.
            presenter.getInfoTracking(isOnline(this))
    }

    override fun loadTipoUsuario( tipoUsuario: String) {
        this.tipoUsuario = tipoUsuario
    }

    override fun loadHistoryTracking(response: ResponseHistoryTracking?) {
        TODO("not implemented")
    }

    /**
     * Shows the profile-steps row and lights one marker for each completed step, up to three.
     */
    override fun loadHistoryTracking(response: ResponseInfoTracking) {
        view!!.view_avance_perfil.visibility = View.VISIBLE

        // Only 0 to 3 are handled; any other value leaves the three markers as they were.
        when (response.trackingCompleted) {
            0 -> {
                view!!.t_01.visibility = View.INVISIBLE
                view!!.t_02.visibility = View.INVISIBLE
                view!!.t_03.visibility = View.INVISIBLE
            }
            1 -> {
                view!!.t_01.visibility = View.VISIBLE
                view!!.t_02.visibility = View.INVISIBLE
                view!!.t_03.visibility = View.INVISIBLE
            }
            2 -> {
                view!!.t_01.visibility = View.VISIBLE
                view!!.t_02.visibility = View.VISIBLE
                view!!.t_03.visibility = View.INVISIBLE
            }
            3 -> {
                view!!.t_01.visibility = View.VISIBLE
                view!!.t_02.visibility = View.VISIBLE
                view!!.t_03.visibility = View.VISIBLE
            }

        }

        // The remaining steps are total minus completed; for example, a total of 5 with 2
        // completed shows 3.
        var count = (response.totalTracking - response.trackingCompleted)

        view!!.tv_pasos_faltantes.text = resources.getString(R.string.dinamic_pasos_faltantes,"${count}")


    }

    override fun goToCarroCompra(response: ResponseReserveTransport?) {
        TODO("not implemented")
    }

    override fun loadCarroCompra(response: ResponseGetShoppingCart) {
    }

    override fun showWeatherSecondary() {
        // The null check skips the card when the layout lacks that id, but view!! still needs the
        // fragment's view to exist.
        if(view!!.findViewById<CardView>(R.id.containerCardWeatherSecondary) != null)
            view!!.findViewById<CardView>(R.id.containerCardWeatherSecondary).visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        if(view!!.findViewById<LinearLayout>(R.id.progressBar) != null)
            view!!.findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE

        // Besides toggling the in-layout bar, this calls hideProgress, and showProgressBar calls
        // showProgress, so both indicators move together.
        hideProgress()
    }

    override fun showProgressBar() {
        if(view!!.findViewById<LinearLayout>(R.id.progressBar) != null)
            view!!.findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE

        showProgress()
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Writes the main weather card, then may request the secondary card. Everything runs inside
     * one try, so an exception skips the remaining steps, including that request.
     */
    override fun setDataWeather(response: ResponseWeather?) {

        try {
            // Each null field falls back to an empty string, so a null response clears the texts
            // rather than leaving old values.
            view!!.findViewById<TextView>(R.id.txtDayWeather).text = response?.fechaActual ?: ""
            view!!.findViewById<TextView>(R.id.txtRealTimeDescription).text = response?.descripcion ?: ""
            view!!.findViewById<TextView>(R.id.txtLocationWeather).text = response?.ciudad ?: ""
            view!!.findViewById<TextView>(R.id.txtTemperature).text = String.format(getString(R.string.string_format_temperature), response?.temperaturaActual ?: "")
            view!!.findViewById<TextView>(R.id.txtTempMinMax).text = String.format("%s° / %s°", response?.tempMinimaActual ?: "", response?.tempMaximaActual ?: "")

            // A null code becomes 0, which matches no branch below, so the icon keeps its previous
            // image. A non-numeric code throws here and ends the method in the catch.
            val code = (response?.codigoActual ?: "0").toInt()

            println("-----------------HORARIO-----> ${response?.horario}")

            // Weather icon chosen by condition code range
            if (code in 200..299) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.thunderstormn)
            } else if (code in 300..399) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.showerraind)
            } else if (code in 500..599) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.raind)
            } else if (code in 600..699) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.snowd)
            } else if (code in 700..799) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.mistd)
            } else if (code == 800) {
                when (response?.horario ?: "Day") {
                    "Day", "Día" -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.clearskyd)
                    }
                    else -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.clearskyn)
                    }
                }
            } else if (code == 801) {
                when (response?.horario ?: "Day") {
                    "Day", "Día" -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.fewcloudsd)
                    }
                    else -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.fewcloudn)
                    }
                }
            } else if (code == 802) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.scatteredcloudsd)
            } else if (code in 803..999) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeather).setImageResource(R.drawable.brokencloudsd)
            }

            // The layout manager is set even for a null response, but the adapter is only attached
            // when a response is present.
            val mLayoutServices = CustomLinearLayoutManager(context, LinearLayout.VERTICAL, false)
            mLayoutServices.setScrollEnabled(true)
            view!!.findViewById<RecyclerView>(R.id.recyclerWeather).layoutManager = mLayoutServices
            response?.let {
                view!!.findViewById<RecyclerView>(R.id.recyclerWeather).setHasFixedSize(true)
                view!!.findViewById<RecyclerView>(R.id.recyclerWeather).adapter = ItemWeatherAdapter(it.listaPredicciones,context!!)
            }

            // The secondary card is requested only when the presenter reports that the reservation
            // is not checked in.
            if (!presenter.isReservationCheckedIn())
                presenter.getDataWeatherSecondary(isOnline(this))

        }catch (e: Exception) {e.printStackTrace()}

    }

    /**
     * Fills the secondary weather widgets the same way as setDataWeather, but does not trigger any
     * further request.
     */
    override fun setDataWeatherSecondary(response: ResponseWeather?) {
        try {
            view!!.findViewById<TextView>(R.id.txtDayWeatherSecondary).text = response?.fechaActual ?: ""
            view!!.findViewById<TextView>(R.id.txtRealTimeDescriptionSecondary).text = response?.descripcion ?: ""
            view!!.findViewById<TextView>(R.id.txtLocationWeatherSecondary).text = response?.ciudad ?: ""
            view!!.findViewById<TextView>(R.id.txtTemperatureSecondary).text = String.format(getString(R.string.string_format_temperature), response?.temperaturaActual ?: "")
            view!!.findViewById<TextView>(R.id.txtTempMinMaxSecondary).text = String.format("%s° / %s°", response?.tempMinimaActual ?: "", response?.tempMaximaActual ?: "")

            // The code is parsed again in each condition with the same 0 fallback; for example,
            // "801" at night falls through to the few-clouds night icon.
            if ((response?.codigoActual ?: "0").toInt() in 200..299) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.thunderstormn)
            } else if ((response?.codigoActual ?: "0").toInt() in 300..399) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.showerraind)
            } else if ((response?.codigoActual ?: "0").toInt() in 500..599) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.raind)
            } else if ((response?.codigoActual ?: "0").toInt() in 600..699) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.snowd)
            } else if ((response?.codigoActual ?: "0").toInt() in 700..799) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.mistd)
            } else if ((response?.codigoActual ?: "0").toInt() == 800) {
                when (response?.horario ?: "Day") {
                    "Day", "Día" -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.clearskyd)
                    }
                    else -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.clearskyn)
                    }
                }
            } else if ((response?.codigoActual ?: "0").toInt() == 801) {
                when (response?.horario ?: "Day") {
                    "Day", "Día" -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.fewcloudsd)
                    }
                    else -> {
                        view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.fewcloudn)
                    }
                }
            } else if ((response?.codigoActual ?: "0").toInt() == 802) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.scatteredcloudsd)
            } else if ((response?.codigoActual ?: "0").toInt() in 803..999) {
                view!!.findViewById<ImageView>(R.id.imageRealTimeWeatherSecondary).setImageResource(R.drawable.brokencloudsd)
            }

            val mLayoutServices = CustomLinearLayoutManager(context, LinearLayout.VERTICAL, false)
            mLayoutServices.setScrollEnabled(true)
            view!!.findViewById<RecyclerView>(R.id.recyclerWeatherSecondary).layoutManager = mLayoutServices
            response?.let {
                view!!.findViewById<RecyclerView>(R.id.recyclerWeatherSecondary).setHasFixedSize(true)
                view!!.findViewById<RecyclerView>(R.id.recyclerWeatherSecondary).adapter = ItemWeatherAdapter(it.listaPredicciones,context!!)
            }

        }catch (e: Exception) {e.printStackTrace()}
    }


    /**
     * The name comes as "first/last". For example, "First/Last" puts "First" in tv_nombre and
     * "Last" in tv_apellido.
     */
    override fun setName(name: String?) {
        println(name)
        // Elvis binds tighter than !=, so a null name becomes "" and passes this check; only the
        // exact text "null null null" is skipped.
        if (name ?: "" != "null null null" ) {
            // A null name becomes " / ", which splits into two single spaces, so both fields are
            // blanked.
            var split = name ?: " / "
            view!!.tv_nombre.setText(split.split("/")[0])
            view!!.tv_apellido.setText(split.split("/")[1])
        }

    }

    /**
     * Mail and phone arrive as "mail/phone" in one string and are split the same way as setName;
     * only the exact text "null" is ignored.
     */
    override fun setMail(mail: String?) {
        println(mail)
        if (mail ?: "" != "null") {
            var split = mail ?: " / "
            view!!.tv_email_user.setText(split.split("/")[0])
            view!!.tv_phone_user.setText(split.split("/")[1])
        }
    }

    /**
     * The safe calls skip either container if the layout lacks that id.
     */
    override fun hideReservationData() {
        view!!.findViewById<LinearLayout>(R.id.containerReservationData)?.visibility = View.GONE
        view!!.findViewById<CardView>(R.id.containerDetailHotelReserve)?.visibility = View.GONE
    }

    /**
     * This shows the hotel card and the reservation details together. hideReservationData hides
     * both again.
     */
    override fun setReservationData(reservationData: Reservation?) {
        view!!.findViewById<CardView>(R.id.containerDetailHotelReserve).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.txtNameHotel).text = reservationData?.nomProyecto ?: ""
        // Tapping "see more hotels" calls refreshApp, the same action as the no-reservation
        // container.
        view!!.findViewById<RelativeLayout>(R.id.containerSeeMoreHotels).onClick {
            refreshApp()
        }
        // A null image URL becomes an empty string, and Glide shows imagen_no_disponible_2 when
        // the load fails.
        Glide.with(context).load(reservationData?.urlImagenProyecto ?: "").error(resources.getDrawable(R.drawable.imagen_no_disponible_2))
                .into(view!!.findViewById<ImageView>(R.id.imageHotelReserve))

        view!!.findViewById<LinearLayout>(R.id.containerReservationData).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.txtDays).text = String.format(getString(R.string.string_format_days_reservation),reservationData?.noDias ?: "")
        view!!.findViewById<TextView>(R.id.txtNights).text = String.format(getString(R.string.string_format_nights_reservation),reservationData?.noNoches ?: "")
        view!!.findViewById<TextView>(R.id.txtReservationFrom).text = String.format(getString(R.string.string_format_reservation_from),reservationData?.fechaInicio ?: "")
        view!!.findViewById<TextView>(R.id.txtReservationTo).text = String.format(getString(R.string.string_format_reservation_to),reservationData?.fechaFin ?: "")
        view!!.findViewById<TextView>(R.id.txtRoom).text = reservationData?.habitacion ?: ""
        // The person count is converted with toInt and printed as text; a null count prints as
        // "null".
        view!!.findViewById<TextView>(R.id.txtPeople).text = "${reservationData?.personas?.toInt()}"

    }

    /**
     * Shows the no-reservation container only when the layout has it, and makes a tap on it call
     * refreshApp.
     */
    override fun showContainerReserve() {
        if (view!!.findViewById<LinearLayout>(R.id.containerNoReservation) != null) {
            view!!.findViewById<LinearLayout>(R.id.containerNoReservation).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.containerNoReservation).onClick {
                refreshApp()
            }
        }
    }

    /**
     * Unlike showContainerReserve, this looks the container up without a null check.
     */
    override fun hideContainerReserve() {
        view!!.findViewById<LinearLayout>(R.id.containerNoReservation).visibility = View.GONE
    }


}
