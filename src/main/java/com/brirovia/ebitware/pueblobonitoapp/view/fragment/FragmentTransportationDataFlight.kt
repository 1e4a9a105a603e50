/*
 * Collects a flight arrival time and an airline for a transport booking, then hands them to the
 * presenter to reserve it. onCreateView reads the hotel, transport, one-way flag, optional push
 * data, coupon and title module from the arguments and binds the presenter, so the presenter must
 * already be injected by then. initView wires the buttons, requests the airline list and maps
 * spinner positions onto the `airline` field. The presenter calls back `updateAeroTransportList`
 * to fill the spinner and `launchCart` once the reservation succeeds, which leads to the shopping
 * cart.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker

import androidx.fragment.app.FragmentManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAeroTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentTransportationContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import java.util.Calendar

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the click listener for the cancel button, the add-to-cart
 * button and the time field.
 */
class FragmentTransportationDataFlight : BaseFragment(), FragmentTransportationContract.View, View.OnClickListener {
    override fun updateTransports(responseGetTransports: ResponseGetTransports) {
        //Not used
    }

    /**
     * Identifies the clicked view by looking each candidate up by id on every click; the fragment
     * view must exist, or `view!!` throws.
     */
    override fun onClick(v: View?) {
        if (v == view!!.findViewById<Button>(R.id.btnCancel)){
            finish()
        }else if (v == view!!.findViewById<Button>(R.id.btnAddToCart)){
            val hour: CharSequence = view!!.findViewById<TextView>(R.id.textViewTimeArrive).text
            // Only the picker in timePicker writes this text, so an empty value means no time was
            // picked and the time error dialog is shown instead.
            if(hour.isNotEmpty()){
                // `airline` is reset to a new ListaAerolineas whenever the placeholder is
                // selected, so the reservation is sent only when the chosen entry carries a
                // non-null cve_aerolinea.
                if (airline.cve_aerolinea != null){
                    // The time is passed exactly as displayed, in the "HH:mm:00" form built by
                    // timePicker; dataPush and cupon may be null here.
                    presenter.reserveTransportation(dataPush, isOneWay, transport, hotel,
                        view!!.findViewById<TextView>(R.id.textViewTimeArrive).text.toString(), airline, cupon)
                }else{
                    showMessageDialog(context!!.getString(R.string.txt_error_airline),
                        false, null, true,
                        object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                dismissDialogMessage()
                            }
                        })
                }
            }else{
                showMessageDialog(context!!.getString(R.string.txt_error_time),
                    false, null, true,
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            dismissDialogMessage()
                        }
                    })
            }
        }else if (v == view!!.findViewById<TextView>(R.id.textViewTimeArrive)){
            timePicker()
        }
    }

    override fun updateAeroTransportList(responseGetAeroTransport: ResponseGetAeroTransport) {
        // Throws if the response has no list; an empty list leaves the spinner adapter and the old
        // names untouched.
        aeroTransports = responseGetAeroTransport.listaAerolineas!!
        if (aeroTransports.isNotEmpty()){
            // Rebuilds the names with the placeholder first, so spinner position p matches
            // aeroTransports[p - 1], which onItemSelected relies on.
            aeroTransportsNames.clear()
            aeroTransportsNames.add(context!!.getString(R.string.txt_select_some_one))
            for (lista in aeroTransports) {
                aeroTransportsNames.add(lista.descripcion)
            }
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                context!!, android.R.layout.simple_spinner_dropdown_item, aeroTransportsNames)
            view!!.findViewById<Spinner>(R.id.spinnerAirline).adapter = adapter
        }

    }


    /**
     * Needs the hosting activity to be a SecondaryActivity, because the cast inside the dialog's
     * click handler otherwise fails.
     */
    override fun launchCart(response: ResponseReserveTransport) {
        (activity as BaseActivity).showMessageDialog(
            response.mensaje,
            false,
            null,
            true,
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    (activity as BaseActivity).dialogConfirm?.dismiss()
                    (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart",
                        null)
                }
            })
    }

    @Inject
    lateinit var presenter: FragmentTransportationContract.Presenter
    private lateinit var fManager: FragmentManager
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    private lateinit var transport: ResponseGetTransports.Transport
    private lateinit var aeroTransports: ArrayList<ResponseGetAeroTransport.ListaAerolineas>
    /**
     * Default only; onCreateView overwrites it from the arguments.
     */
    private var isOneWay: Boolean = false
    private var reservation: ResponseReservations.ListaReservaciones? = null
    private var dataPush : RequestSendPushID? = null
    private var cupon : String? = null
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    private val aeroTransportsNames = ArrayList<String>()
    /**
     * Starts as an empty instance, so add-to-cart before any selection falls into the airline
     * error branch when cve_aerolinea is null.
     */
    private var airline :  ResponseGetAeroTransport.ListaAerolineas = ResponseGetAeroTransport.ListaAerolineas()

    companion object {
        // Every value goes into the arguments bundle, and onCreateView reads each one back under
        // the same key, so both sides must change together.
        fun newInstance(
            cupon: String?,
            dataPush: RequestSendPushID?,
            hotel: ResponseGetHotels.ListaHotel,
            isOneWay: Boolean,
            transport: ResponseGetTransports.Transport,
            dataForTitle: ResponseModulesHotel.ListaModulos?
        ): FragmentTransportationDataFlight {
            val fragment = FragmentTransportationDataFlight()
            val args = Bundle()
            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(FragmentTransportation.KEY_EXTRA_TRANSPORT, transport)
            args.putBoolean(FragmentTransportation.KEY_EXTRA_IS_ONE_WAY, isOneWay)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            args.putSerializable(FragmentTransportation.KEY_EXTRA_IS_TRANSPORTATION_COUPON, cupon)
            args.putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
            fragment.arguments = args
            // dataForTitle is kept in the arguments bundle, and it is read only for the title in
            // initView.
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val layout: View = inflater.inflate(R.layout.fragment_transportation_data_fly, container, false)
        fManager = fragmentManager!!
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        transport = arguments!!.getSerializable(FragmentTransportation.KEY_EXTRA_TRANSPORT) as ResponseGetTransports.Transport
        isOneWay = arguments!!.getBoolean(FragmentTransportation.KEY_EXTRA_IS_ONE_WAY)
        dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?
        var dataPushCatch: RequestSendPushID?
        try {
            // A missing entry makes the cast of null to the non-null type throw; the exception is
            // caught and dataPush stays null.
            dataPushCatch = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            dataPush = dataPushCatch
        }catch (ex : Exception){
            ex.printStackTrace()
        }
        try {
            // Same pattern as above: without a coupon in the arguments the cast throws, and cupon
            // stays null.
            cupon = arguments!!.getSerializable(FragmentTransportation.KEY_EXTRA_IS_TRANSPORTATION_COUPON) as String
        }catch (ex : Exception){
            ex.printStackTrace()
        }

        // Bound only after all arguments are read, so the later presenter calls see the fragment's
        // data.
        presenter.bind(this)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun timePicker() {
        // Get Current Time
        val c = Calendar.getInstance()
        // The dialog opens at the current hour and minute in 24-hour mode.
        val mHour = c.get(Calendar.HOUR_OF_DAY)
        val mMinute = c.get(Calendar.MINUTE)

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(
            context,
            TimePickerDialog.OnTimeSetListener { picker: TimePicker, hourOfDay, minute ->
                var hour = hourOfDay.toString()
                var minutes = minute.toString()
                // Pads to two digits, for example hour 9 and minute 5 become "09:05:00".
                if (hour.length < 2) hour = "0$hour"
                if (minutes.length < 2) minutes = "0$minutes"
                view!!.findViewById<TextView>(R.id.textViewTimeArrive).text = "$hour:$minutes:00"
            }, mHour, mMinute, true
        )
        timePickerDialog.show()
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Ignores its parameter and works on the fragment's own view, which is already set while
     * onViewCreated runs.
     */
    override fun initView(v: View) {
        // A null module or name leaves the title text empty.
        view!!.findViewById<TextView>(R.id.nameMealPlan).setText(dataForTitle?.nombreModulo?.toString())
        view!!.findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btnAddToCart).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.textViewTimeArrive).setOnClickListener(this)
        // The airline list arrives later through updateAeroTransportList; until then the spinner
        // has no entries.
        presenter.getAeroTransports(hotel)
        view!!.findViewById<Spinner>(R.id.spinnerAirline).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Position 0 is the "select one" placeholder entry
                if (pos != 0){
                    // For example, pos 2 selects aeroTransports[1], the second airline in the
                    // response.
                    airline = aeroTransports[pos - 1]
                }else{
                    airline = ResponseGetAeroTransport.ListaAerolineas()
                }
            }
            // Leaves `airline` unchanged when nothing is selected.
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }
}
