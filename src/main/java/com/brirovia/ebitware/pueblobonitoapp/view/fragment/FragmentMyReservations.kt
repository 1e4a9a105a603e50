/*
 * Shows a list of reservations with pull-to-refresh and turns presenter replies into screens and
 * dialogs. After the injected presenter is bound, initView asks for hotels. loadAddReservation
 * stores them and, on the first pass, asks for reservations, which come back through setInfo and
 * are saved as JSON in the default shared preferences. Later passes rebuild the list from that
 * saved JSON instead of calling the presenter. onDestroyView sets the first-pass flag again and
 * clears the saved JSON, so the next created view fetches fresh data.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneratePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservationQR
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.MyReservationsAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs
import org.jetbrains.anko.sdk25.coroutines.onClick
import javax.inject.Inject

/**
 * Acts as both the view of the reservations contract and the listener for its own swipe layout, so
 * presenter callbacks and refresh gestures all come back to this one object.
 */
class FragmentMyReservations : FragmentSecondaryMenu(), FragmentMyReservationsContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by injectDependencies. It must be set before onCreateView, which binds it straight
     * away.
     */
    @Inject
    lateinit var presenter : FragmentMyReservationsContract.Presenter

    /**
     * Hotel list from the last getHotels reply. It is passed to every MyReservationsAdapter built
     * here and to the add-reservation dialog.
     */
    private var listaHotel : List<ResponseGetHotels.ListaHotel>  ?= null

    /**
     * Set in initView. The dialog methods below read it, so they rely on initView having run
     * first.
     */
    private lateinit var actividad: Activity

    private lateinit var swipeRefreshReservations : SwipeRefreshLayout

    companion object {
        /**
         * Preference key for the first-pass flag. loadAddReservation reads it to choose between
         * calling the presenter and reading the saved JSON.
         */
        val IS_FIRST = "com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations.IS_FIRST"
        /**
         * Preference key for the last reservations reply as JSON. An empty string means nothing is
         * saved.
         */
        val JSON_RESERVATIONS = "com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations.JSON_RESERVATIONS"

        /**
         * The return type is nullable, but this always returns a new instance.
         */
        fun newInstance(): FragmentMyReservations? = FragmentMyReservations()
    }
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_reservations, container, false)
        // An exception from bind is printed and dropped, so the view is still inflated and set up.
        try {
            this.presenter.bind(this)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        this.initView(view)
        return view
    }

    override fun onDestroyView() {
        this.presenter.unbind()
        // Sets the flag and clears the saved JSON so that the next view goes back to the
        // first-pass path.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putBoolean(IS_FIRST,true).apply()
        prefs.edit().putString(JSON_RESERVATIONS,"").apply()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        actividad = activity as BaseActivity
        val typedValue = TypedValue()
        // Resolves the theme's colorPrimary. With resolveRefs set to true, typedValue.data holds
        // the colour int used for the refresh spinner.
        context!!.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val color = typedValue.data

        swipeRefreshReservations = v.findViewById(R.id.swipeRefreshReservations)
        swipeRefreshReservations.setColorSchemeColors(color)
        swipeRefreshReservations.setOnRefreshListener(this)

        // Sets the flag before asking for hotels, so the hotels reply triggers a reservations
        // request instead of using old saved JSON.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_FIRST,true).apply()
        presenter.getHotels(isOnline(this))

        val addReserveBtn : Button = v.findViewById(R.id.addReserveBtn)
        // listaHotel is null until loadAddReservation has run, so a click before the hotels reply
        // arrives does nothing.
        addReserveBtn.onClick {
            listaHotel?.let { CustomDialogs.addReservation(it,presenter, actividad) }
        }
    }

    /**
     * Both branches install a fresh adapter on the same RecyclerView. A null reply clears the
     * saved JSON and shows an empty list, and any other reply is saved as JSON before it is shown.
     */
    override fun setInfo(response: ResponseReservations?) {
        if (response == null){
            //Aun sin datos
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            prefs.edit().putString(JSON_RESERVATIONS,"").apply()
            // An empty ArrayList stands in for the missing list, so the recycler still gets an
            // adapter.
            val myReservationsAdapter = MyReservationsAdapter(activity!!, ArrayList(),presenter, listaHotel,isOnline(this))
            val recycler : RecyclerView = view!!.findViewById(R.id.containerReservationsCards)
            recycler.layoutManager = LinearLayoutManager(activity)
            view!!.findViewById<RecyclerView>(R.id.containerReservationsCards).adapter = myReservationsAdapter
        }else{
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            prefs.edit().putString(JSON_RESERVATIONS,Gson().toJson(response)).apply()
            val myReservationsAdapter = MyReservationsAdapter(activity!!, response.listaReservaciones,presenter, listaHotel,isOnline(this))
            val recycler: RecyclerView = view!!.findViewById(R.id.containerReservationsCards)
            recycler.layoutManager = LinearLayoutManager(activity)
            view!!.findViewById<RecyclerView>(R.id.containerReservationsCards).adapter = myReservationsAdapter
            isOnline(this)
        }
    }

    /**
     * Runs when the hotels reply arrives. On the first pass it fetches reservations and clears the
     * flag. After that it rebuilds the list from the saved JSON, or shows the "no reservations"
     * dialog.
     */
    override fun loadAddReservation(response: ResponseGetHotels) {
        listaHotel = response.listaHotel

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity as BaseActivity)
        // When the key is absent, the default of true makes this count as a first pass.
        if (prefs.getBoolean(IS_FIRST,true)){//Primera vez de ejecucion
            presenter.getReservationData(isOnline(this))
            // The flag is cleared here, so a later hotels reply in the same view reads the saved
            // JSON instead.
            prefs.edit().putBoolean(IS_FIRST,false).apply()
        }else{//Siguiente ejecuciones
            val jsonReservationLast = prefs.getString(JSON_RESERVATIONS, "")
            // The default of "" means a missing key falls into the empty branch below, the same as
            // a cleared cache.
            if (jsonReservationLast!!.isNotEmpty()){
                // Saved JSON from a null-list reply, or one with zero reservations, fails the
                // check below and shows the dialog instead of an empty list.
                val respuesta = Gson().fromJson(jsonReservationLast, ResponseReservations::class.java)
                //Actualizar Recyclerview
                if (respuesta.listaReservaciones != null && !respuesta.listaReservaciones.isEmpty()) {
                    //activar recycler view
                    val myReservationsAdapter = MyReservationsAdapter(activity!!, respuesta.listaReservaciones,presenter, listaHotel,isOnline(this))
                    val recycler: RecyclerView = view!!.findViewById(R.id.containerReservationsCards)
                    recycler.layoutManager = LinearLayoutManager(activity)
                    view!!.findViewById<RecyclerView>(R.id.containerReservationsCards).adapter = myReservationsAdapter
                } else {
                    (activity as BaseActivity).showMessageDialog((activity as BaseActivity).resources?.getString(R.string.txt_not_have_reservations)
                            ?: "", false, null, true, object : View.OnClickListener {
                        // The message dialog is closed only through this listener, which dismisses
                        // it on the activity.
                        override fun onClick(v: View?) {
                            (activity as BaseActivity).dismissDialogMessage()
                        }
                    })
                }
            }else{//vacio
                (activity as BaseActivity).showMessageDialog((activity as BaseActivity).resources?.getString(R.string.txt_not_have_reservations)
                        ?: "", false, null, true, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        (activity as BaseActivity).dismissDialogMessage()
                    }
                })
            }
        }

    }

    /**
     * Opens the pre-check-in URL with an ACTION_VIEW intent, which hands it to whatever app
     * handles that URI, usually a browser.
     */
    override fun showGeneratedLink(response: ResponseGeneratePreCheckIn?) {
        Log.i("OS_TEST","showGeneratedLink")

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(response?.url))
        startActivity(browserIntent)
    }

    /**
     * Passes the guests list to the share-stay dialog, together with the status, reservation
     * number and project key, so that the dialog's presenter calls can name the reservation.
     */
    override fun loadInvitados(response: ResponseReservacionesAcompanantes,status:String,noReservacion:String,cveProyecto:String) {
        val listaAcompanantes = response.listaAcompanantes
        CustomDialogs.showCompartirEstancia(actividad,listaAcompanantes,status,presenter,noReservacion,cveProyecto)
    }

    /**
     * Forwards the found-friend reply to a dialog, together with the reservation number and
     * project key it belongs to.
     */
    override fun showAmigosEncontrado(response: ResponseBuscarAmigo,noReservacion:String,cveProyecto:String) {
        CustomDialogs.showDatosAmigoEncontrado(actividad,response,noReservacion,cveProyecto,presenter)
    }

    override fun showCodigoQR(response: ResponseReservationQR) {
        CustomDialogs.showCodigoQR(actividad,response)
    }

    override fun showMensajeInformativo(response: ResponseGeneric) {
        CustomDialogs.showMensajeInformativoCompartirEstancia(actividad,response,presenter)
    }

    /**
     * Shows only a fixed toast; the checkout reply itself is not read.
     */
    override fun setDetailsCheckOut(response: ResponseCheckOut?) {
        Toast.makeText(activity, "CheckOut", Toast.LENGTH_SHORT).show()
    }

    /**
     * The spinner is turned off right after the request is sent, not when the reply arrives. The
     * new list appears later through setInfo.
     */
    override fun refreshReservations() {
        presenter.getReservationData(isOnline(this))
        swipeRefreshReservations.isRefreshing = false
    }

    /**
     * The swipe gesture does the same as refreshReservations, reloading the data through the
     * presenter without going through the saved JSON.
     */
    override fun onRefresh() {
        presenter.getReservationData(isOnline(this))
        swipeRefreshReservations.isRefreshing = false
    }
}
