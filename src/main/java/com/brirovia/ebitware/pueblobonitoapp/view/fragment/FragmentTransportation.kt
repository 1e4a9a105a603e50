/*
 * A screen where the user picks a transport for one hotel, the trip type (one way or round trip),
 * a number of people and an optional coupon, and then either moves on to a flight-data screen or
 * reserves the transport directly. onCreateView reads the hotel, the module and the optional push
 * data from the arguments. initView then wires the spinner, seek bar and radio group, and each of
 * these asks the presenter for transports again. updateTransports rebuilds the spinner and applies
 * any push promotion. The spinner listener keeps `transport` in step with the selection. onClick
 * checks the cart or the presenter's reservation against the hotel's project key before it opens
 * the next screen or calls clickAddTransportation.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAeroTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentTransportationContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import java.util.ArrayList

import javax.inject.Inject

import org.jetbrains.anko.intentFor

/**
 * Acts as the presenter's view and as the click listener for the add-reservation button. The
 * selected `transport` and `hotelDetails` are the state shared between the listeners, the
 * presenter callbacks and the outgoing intent.
 */
class FragmentTransportation : BaseFragment(), FragmentTransportationContract.View, View.OnClickListener {

    /**
     * Filled by injectDependencies. Using it before injection throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    @Inject
    lateinit var presenter: FragmentTransportationContract.Presenter
    /**
     * A single placeholder entry for the spinner, used until transports arrive and again whenever
     * the presenter returns an empty list.
     */
    var names: Array<String> = arrayOf("-- Selecciona --")
    private lateinit var fManager: FragmentManager
    private var hotelDetails: ResponseGetHotels.ListaHotel? = null
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    /**
     * Stays null until the first updateTransports call. Spinner position n maps to index n - 1,
     * because the adapter puts a placeholder at position 0.
     */
    private var transportsList: ArrayList<ResponseGetTransports.Transport>? = null
    /**
     * Backs the spinner adapter. updateTransports clears it and rebuilds it on every call, so the
     * names never pile up.
     */
    private var transportsNames: ArrayList<String> = arrayListOf()
    private var dataPush: RequestSendPushID? = null
    /**
     * Holds the current selection. An empty Transport stands for the placeholder, so it is never
     * null when it is passed to the next screen or to the presenter.
     */
    private var transport: ResponseGetTransports.Transport = ResponseGetTransports.Transport()

    /**
     * This must run before onCreateView touches the presenter.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transportation, container, false)
        // Any failure while reading the required arguments prints the error and finishes the host
        // activity, so the screen never runs without a hotel. Examples are null arguments or a
        // value of the wrong type.
        try {
            this.fManager = fragmentManager!!
            // The cast is non-null, so a missing hotel throws here and lands in the catch below.
            hotelDetails = arguments!!.getSerializable(KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
            // This is a nullable cast, so a missing module leaves dataForTitle null instead of
            // failing.
            dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?
            presenter.bind(this)
            // Called only after bind, with the hotel's project key, which may be null.
            presenter.registerTransportation(hotelDetails?.cveproyecto)
        } catch (e: Exception) {
            e.printStackTrace()
            activity!!.finish()
        }

        // The push data is optional; it is absent when the screen was not opened from a notification
        try {
            // A stored null fails this non-null cast, and the empty catch then leaves dataPush
            // null.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (ex: Exception){

        }
        return view
    }

    private var arrayDays: ArrayList<String> = arrayListOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView works on the fragment's view property, which is only set after onCreateView
        // returns, so the setup cannot move into onCreateView.
        initView(view)
        (activity as BaseActivity).hideProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onStart() {
        // The presenter is bound again on every start, before super, in addition to the first bind
        // in onCreateView.
        presenter.bind(this)
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the add-reservation button is handled. The project key comes from the cart when there
     * is one, otherwise from the presenter's reservation. With neither, only a "no reservations"
     * message is shown.
     */
    override fun onClick(v: View?) {
         when (v) {
             view!!.findViewById<Button>(R.id.btnAddReservation) -> {

                 // A non-empty cart id decides that the cart's reservation data, and not the
                 // presenter's, supplies the project key.
                 if (SingletonAuxValidations.getInstance().idCarrito != null && SingletonAuxValidations.getInstance().idCarrito.length > 0) {

                     // Uses datosReservacion when present, otherwise datosReservacionPBM. Either
                     // way, cveProyecto is compared with the hotel's key below.
                     var cveProyecto = if(SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion != null)
                         SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacion.cveProyecto
                         else
                         SingletonAuxValidations.getInstance().responseGetShoppingCart.datosReservacionPBM.cveProyecto

                     // This brace-less if governs the whole if/else that follows. Its own else,
                     // further down, shows the transport error when the placeholder at position 0
                     // is still selected.
                     if(view!!.findViewById<Spinner>(R.id.spinnerTransportation).selectedItemPosition > 0)
                        // With the yes option, the flight-data screen opens and receives the
                        // hotel, trip type, transport, module, push data and coupon text. The
                        // coupon text may be null when the layout has no edit text.
                        if (view!!.findViewById<RadioButton>(R.id.radioButtonYes).isChecked) {
                            if (cveProyecto == hotelDetails?.cveproyecto) {
                                val isOneWay = view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked
                                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                                        SecondaryActivity.TAG_FRAGMENT to "FragmentTransportationDataFlight",
                                        SecondaryActivity.KEY_HOTEL_COLORS to hotelDetails,
                                        KEY_EXTRA_IS_ONE_WAY to isOneWay,
                                        KEY_EXTRA_TRANSPORT to transport,
                                        KEY_EXTRA_IS_TRANSPORTATION to true,
                                        FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle,
                                        SecondaryActivity.HAS_PUSH_OPENED to dataPush,
                                        KEY_EXTRA_IS_TRANSPORTATION_COUPON to view!!.findViewById<TextInputLayout>(R.id.txtCoupon).editText?.text?.toString()
                                ))
                            } else {
                                (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, object : View.OnClickListener {
                                    // Dismisses the shared dialog and leaves this screen, because
                                    // the user has no reservation at this hotel.
                                    override fun onClick(v: View) {
                                        (activity as BaseActivity).dialogConfirm?.dismiss()
                                        this@FragmentTransportation.onBackPressed()
                                    }
                                })
                            }
                        }
                        else {
                            // Without the yes option, the transport is reserved right here. A
                            // matching project key opens the confirmation dialog, whose OK button
                            // runs clickAddTransportation. Any other key shows the no-reservation
                            // message, which leads back.
                            if(cveProyecto == hotelDetails?.cveproyecto) {
                                if (cveProyecto == hotelDetails?.cveproyecto) {
                                    showMessageDialogTransportation("", null, object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            this@FragmentTransportation.clickAddTransportation()
                                        }
                                    })
                                }
                                else{
                                    (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            (activity as BaseActivity).dialogConfirm?.dismiss()
                                            this@FragmentTransportation.onBackPressed()
                                        }
                                    })
                                }
                            }
                            else{
                                if(cveProyecto == hotelDetails?.cveproyecto) {
                                    showMessageDialogTransportation("", null, object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            this@FragmentTransportation.clickAddTransportation()
                                        }
                                    })
                                }
                                else{
                                    (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            (activity as BaseActivity).dialogConfirm?.dismiss()
                                            this@FragmentTransportation.onBackPressed()
                                        }
                                    })
                                }
                            }
                        }
                     else{
                         (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_error_transport), false, null, true, object : View.OnClickListener {
                             override fun onClick(v: View) {
                                 (activity as BaseActivity).dialogConfirm?.dismiss()
                             }
                         })
                     }

                } else if (!presenter.isNotReservations()) {

                    // This branch is reached with no cart id and when the presenter reports
                    // reservations. From here the checks match the cart branch, but the key comes
                    // from presenter.getReservation().
                    if(view!!.findViewById<Spinner>(R.id.spinnerTransportation).selectedItemPosition > 0)
                    if (view!!.findViewById<RadioButton>(R.id.radioButtonYes).isChecked) {
                        // The presenter's reservation must belong to the same project as the hotel
                        // shown, or the user is sent back with a message.
                        if (presenter.getReservation().cveProyecto == hotelDetails?.cveproyecto) {
                            val isOneWay = view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked
                            (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                                    SecondaryActivity.TAG_FRAGMENT to "FragmentTransportationDataFlight",
                                    SecondaryActivity.KEY_HOTEL_COLORS to hotelDetails,
                                    KEY_EXTRA_IS_ONE_WAY to isOneWay,
                                    KEY_EXTRA_TRANSPORT to transport,
                                    KEY_EXTRA_IS_TRANSPORTATION to true,
                                    SecondaryActivity.HAS_PUSH_OPENED to dataPush,
                                    FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle,
                                    KEY_EXTRA_IS_TRANSPORTATION_COUPON to view!!.findViewById<TextInputLayout>(R.id.txtCoupon).editText?.text?.toString()
                            ))
                        } else {
                            (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    (activity as BaseActivity).dialogConfirm?.dismiss()
                                    this@FragmentTransportation.onBackPressed()
                                }
                            })
                        }
                    } else {
                        // The same direct-reservation path as in the cart branch, keyed on the
                        // presenter's reservation.
                        if (presenter.getReservation().cveProyecto == hotelDetails?.cveproyecto) {
                            if (presenter.getReservation().cveProyecto == hotelDetails?.cveproyecto) {
                                showMessageDialogTransportation("", null, object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        this@FragmentTransportation.clickAddTransportation()
                                    }
                                })
                            } else {
                                (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        (activity as BaseActivity).dialogConfirm?.dismiss()
                                        this@FragmentTransportation.onBackPressed()
                                    }
                                })
                            }
                        } else {
                            if (presenter.getReservation().cveProyecto == hotelDetails?.cveproyecto) {
                                showMessageDialogTransportation("", null, object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        this@FragmentTransportation.clickAddTransportation()
                                    }
                                })
                            } else {
                                (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel), false, null, true, object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        (activity as BaseActivity).dialogConfirm?.dismiss()
                                        this@FragmentTransportation.onBackPressed()
                                    }
                                })
                            }
                        }
                    }

                    else{
                        (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_error_transport), false, null, true, object : View.OnClickListener {
                            override fun onClick(v: View) {
                                (activity as BaseActivity).dialogConfirm?.dismiss()
                            }
                        })
                    }

                } else {
                    // Neither a cart nor a reservation exists, so only an informational message is
                    // shown, and its button just dismisses it.
                    showMessageDialog(context!!.getString(R.string.txt_not_have_reservations), false, null, true, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            this@FragmentTransportation.dismissDialogMessage()
                        }
                    })
                }
            }
        }
    }

    /**
     * Runs from the confirmation dialog's OK button. It reads the trip type at click time and
     * closes that dialog. It then reserves with an empty flight string and an empty airline
     * object, because no flight data is collected on this path.
     */
    fun clickAddTransportation() {
        val isOneWay = view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked
        dialogConfirm?.dismiss()
        presenter.reserveTransportation(
                dataPush,
                isOneWay,
                transport,
                hotelDetails,
                "",
                ResponseGetAeroTransport.ListaAerolineas(),
                view!!.findViewById<TextInputLayout>(R.id.txtCoupon).editText?.text?.toString()
        )
    }

    /**
     * The order matters. The placeholder adapter goes in first so the spinner has content before
     * any reply. The trip-type defaults are set before the radio-group listener exists, so they
     * trigger no extra request. The seek bar count is stored in hotelDetails before the request
     * that reads it.
     */
    override fun initView(v: View) {
        var adapter = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item2, names)
        view!!.findViewById<Spinner>(R.id.spinnerTransportation).adapter = adapter
        // A null hotel or location also counts as "not Los Cabos", since the nullable equals is
        // false. In that case one way is disabled and round trip is forced.
        if(hotelDetails?.ubicacion.equals("Los Cabos").not()){
            view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isEnabled = false
            view!!.findViewById<RadioButton>(R.id.radioButtonRoundTrip).isChecked = true
        }
        view!!.findViewById<Button>(R.id.btnAddReservation).setOnClickListener(this)
        // The first request always asks for one way. The request further down repeats it with the
        // trip type actually checked.
        presenter.getTransports(true, hotelDetails)
        view!!.findViewById<Spinner>(R.id.spinnerTransportation).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {}
            // Positions above 0 exist only after updateTransports has built the adapter from
            // transportsList, so the list is non-null here.
            override fun onItemSelected(p0: AdapterView<*>, p1: View?, pos: Int, p3: Long) {
                // Position 0 is the "select" placeholder, so the list is offset by one
                if(pos > 0) {
                    transport = transportsList!![pos - 1]
                }
                else transport = ResponseGetTransports.Transport()
            }
        }
        // The progress runs from 0 to 49 and is shown with a +1 offset. Progress 0 shows "1", and
        // 49 shows "50".
        view!!.findViewById<SeekBar>(R.id.seekBarPeopleTransportation).max = 49
        view!!.findViewById<SeekBar>(R.id.seekBarPeopleTransportation).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, p2: Boolean) {
                // The shown count is also written into hotelDetails as text, and that is how the
                // number of people reaches the presenter's requests.
                view!!.findViewById<TextView>(R.id.countIndicatorPeopleTransportation).text = (progress + 1).toString()
                hotelDetails!!.setNumberPeopleTransportation(view!!.findViewById<TextView>(R.id.countIndicatorPeopleTransportation).text.toString())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}
            // Transports are requested again only when a drag ends. A programmatic progress
            // change, as in updateTransports, fires onProgressChanged but not this method.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                presenter.getTransports(view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked, hotelDetails)
            }
        })
        // Initialises the indicator and hotelDetails from the seek bar's starting progress before
        // any drag.
        view!!.findViewById<TextView>(R.id.countIndicatorPeopleTransportation).text = (view!!.findViewById<SeekBar>(R.id.seekBarPeopleTransportation).progress + 1).toString()
        hotelDetails!!.setNumberPeopleTransportation(view!!.findViewById<TextView>(R.id.countIndicatorPeopleTransportation).text.toString())
        presenter.getTransports(view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked, hotelDetails)
        // Any change of trip type requests transports again. A check made from updateTransports
        // also fires this listener when it changes the selection.
        view!!.findViewById<RadioGroup>(R.id.radioGrupTransportation).setOnCheckedChangeListener { radioGroup, i ->
            presenter.getTransports(view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked, hotelDetails)
        }

        view!!.findViewById<TextView>(R.id.nameMealPlan).text = dataForTitle?.nombreModulo?.toString()
        // The coupon field is hidden when the push data carries a non-blank coupon.
        if(dataPush != null && dataPush?.cupon != null && dataPush?.cupon?.isNotEmpty() ?: false && dataPush?.cupon?.isNotBlank() ?: false){
            view!!.findViewById<TextInputLayout>(R.id.txtCoupon).visibility = Button.GONE
        }

    }

    /**
     * Builds a non-cancelable dialog into the shared dialogConfirm. The OK button runs listenerOk,
     * while Cancel always dismisses the dialog and finishes the screen.
     */
    fun showMessageDialogTransportation(message: String?, listenerCancel: View.OnClickListener?, listenerOk: View.OnClickListener?) {
        dialogConfirm = Dialog(context)
        val v = (context as Activity).layoutInflater.inflate(R.layout.dialog_confirm_transportation, null)
        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")
        // Leaves about three twentieths of the display width as margin, using integer division.
        // For a width of 1080: 1080 / 20 = 54, 54 × 3 = 162, giving a minimum width of 918.
        v.minimumWidth = withDisplay - (withDisplay / 20) * 3
        // The window attributes are changed before setContentView, and both dimensions are set to
        // fill the parent.
        val attributes = dialogConfirm?.window!!.attributes
        attributes.width = ViewGroup.LayoutParams.FILL_PARENT
        attributes.height = ViewGroup.LayoutParams.FILL_PARENT
        dialogConfirm?.setCancelable(false)
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(v)
        v.findViewById<Button>(R.id.btn_ok_dialog).setOnClickListener(listenerOk)
        v.findViewById<Button>(R.id.btnCancelDialog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialogConfirm?.dismiss()
                this@FragmentTransportation.finish()
            }
        })
        // If show throws, the error is printed and the dialog simply does not appear.
        try {
            dialogConfirm?.show()
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * These keys name both this fragment's arguments and the extras passed to SecondaryActivity
     * for the flight-data screen.
     */
    companion object {

        var KEY_EXTRA_DATA = "KEY_EXTRA_DATA_HOTEL_DETAILS"
        var KEY_EXTRA_IS_ONE_WAY = "KEY_EXTRA_IS_ONE_WAY"
        var KEY_EXTRA_TRANSPORT = "KEY_EXTRA_TRANSPORT"
        var KEY_EXTRA_RESERVATION = "KEY_EXTRA_RESERVATION"
        var KEY_EXTRA_IS_TRANSPORTATION = "KEY_EXTRA_IS_TRANSPORTATION"
        var KEY_EXTRA_IS_TRANSPORTATION_COUPON = "KEY_EXTRA_IS_TRANSPORTATION_COUPON"
        const val openTransportationTitle = "TRANSPORTATION"

        /**
         * dataForTitle goes into the bundle, so a fragment recreated by the system reads it back in
         * onCreateView too.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, dataForTitle: ResponseModulesHotel.ListaModulos?): FragmentTransportation {
            val transportation = FragmentTransportation()
            val b = Bundle()
            b.putSerializable(KEY_EXTRA_DATA, hotel)
            // A null push value is stored as null. onCreateView's non-null cast then fails
            // silently and leaves dataPush null.
            b.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            b.putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
            transportation.arguments = b
            return transportation
        }

    }

    /**
     * This screen collects no airline data, so the aero transport list is ignored.
     */
    override fun updateAeroTransportList(responseGetAeroTransport: ResponseGetAeroTransport?) {}


    /**
     * Each call replaces both the list and the adapter. The placeholder is added first so that
     * position n - 1 in onItemSelected lines up with transportsList.
     */
    override fun updateTransports(responseGetTransports: ResponseGetTransports) {
        transportsNames.clear()
        transportsList = responseGetTransports.listaTransportes
        // The placeholder is added only when transports exist. With an empty list the spinner
        // goes back to the placeholder alone.
        if (transportsList!!.size > 0) {
            transportsNames.add(context!!.getString(R.string.txt_select_some_one))
            for (transport in transportsList!!) {
                transportsNames.add(transport.nombreTransporte)
            }
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, transportsNames)
            view!!.findViewById<Spinner>(R.id.spinnerTransportation).adapter = adapter
        } else {
            view!!.findViewById<Spinner>(R.id.spinnerTransportation).adapter = ArrayAdapter(context, R.layout.simple_spinner_dropdown_item2, names)
        }

        // Apply and lock the options fixed by a transportation promotion from a push notification
        if(dataPush?.objPromo?.datosTransportacion != null) {
            (activity as BaseActivity).hideProgress()
            // The promotion type picks the trip. "OW" checks one way and disables round trip, "RW"
            // does the opposite, and any other value changes nothing.
            if(dataPush?.objPromo?.datosTransportacion?.tipo != null) {
                if (dataPush?.objPromo?.datosTransportacion?.tipo == "OW"){
                    view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isChecked = true
                    view!!.findViewById<RadioButton>(R.id.radioButtonRoundTrip).isEnabled = false
                }else{
                    if(dataPush?.objPromo?.datosTransportacion?.tipo == "RW"){
                        view!!.findViewById<RadioButton>(R.id.radioButtonRoundTrip).isChecked = true
                        view!!.findViewById<RadioButton>(R.id.radioButtonOneWay).isEnabled = false
                    }
                }
            }

            if(dataPush?.objPromo?.datosTransportacion?.noPersonas != null && dataPush?.objPromo?.datosTransportacion?.noPersonas?.isNotEmpty() ?: false){
                // The promotion's person count is turned back into progress with the -1 offset.
                // For example, "3" gives progress 2, and the indicator then shows 3. The seek bar
                // is then locked.
                view!!.findViewById<SeekBar>(R.id.seekBarPeopleTransportation).progress = (dataPush?.objPromo?.datosTransportacion?.noPersonas?.toInt() ?: 0) - 1
                view!!.findViewById<SeekBar>(R.id.seekBarPeopleTransportation).isEnabled = false
            }

            if(dataPush?.objPromo?.datosTransportacion?.cveTransporte != null && dataPush?.objPromo?.datosTransportacion?.cveTransporte?.isNotEmpty() ?: false){
                // Finds the promoted transport by key and selects it one position later to skip
                // the placeholder, so index 0 becomes position 1. The spinner is then disabled so
                // the choice cannot change.
                transportsList?.forEach {
                    if(it.cveTransporte == dataPush?.objPromo?.datosTransportacion?.cveTransporte){
                        view!!.findViewById<Spinner>(R.id.spinnerTransportation).setSelection((transportsList?.indexOf(it) ?: 0) + 1, false)
                        view!!.findViewById<Spinner>(R.id.spinnerTransportation).isEnabled = false
                    }
                }
            }

        }

    }

    /**
     * Shows the reservation message. Its button dismisses the dialog and switches
     * SecondaryActivity to the shopping cart, so the host must be a SecondaryActivity for the cast
     * to succeed.
     */
    override fun launchCart(response: ResponseReserveTransport) {
            (activity as BaseActivity).showMessageDialog(response.mensaje, false, null, true, object : View.OnClickListener {
                override fun onClick(view: View) {
                    (activity as BaseActivity).dialogConfirm?.dismiss()
                    (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart", null)
                }
            })
    }
}
