/*
 * Shows the service packages of one reservation, together with the user's name, email and phone.
 * The fragment is created with a reservation number and a project key, binds itself to the account
 * presenter and asks it for hotels matching that key. When a hotel arrives through
 * setDataHotelReservation, it is stored and only then are the service packages requested, because
 * loadPaquetesServicios passes that hotel to the adapter. The packages callback picks the
 * reservation whose number equals the given one, fills the recycler with its products and writes a
 * summary text. The name and mail callbacks each split a slash-separated string across two text
 * views.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment.FASE3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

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
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.ItemPaquetesAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_paquetes_servicios.*

class FragmentPaquetesServicios : FragmentSecondaryMenu(), FragmentAccountContract.View
{

    // Filled by applicationComponent.inject in injectDependencies, and used from onCreateView
    // onward.
    @Inject
    lateinit var presenter: FragmentAccountContract.Presenter


    companion object {
        const val TAG = "FragPaquetesServicios"
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_CVE_PROYECTO = "EXTRA_CVE_PROYECTO"
        /**
         * Both strings go in as serializable extras, since String is Serializable, and
         * onCreateView casts them back to String.
         */
        fun newInstance(data: String, cve_proyecto: String): FragmentPaquetesServicios {
            val servicios = FragmentPaquetesServicios()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_DATA,data)
            bundle.putSerializable(EXTRA_CVE_PROYECTO, cve_proyecto)
            servicios.arguments = bundle
            return servicios
        }
    }
    // Full reservation number used to pick the matching entry in loadPaquetesServicios; it stays
    // empty until onCreateView reads the arguments.
    private var data: String = ""
    // Set only in setDataHotelReservation; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    // Project key sent with the hotel request in initView.
    private var cve_proyecto: String = ""


    private lateinit var tv_nombre_ps: TextView
    private lateinit var tv_apellido_ps: TextView
    private lateinit var tv_email_user_ps: TextView
    private lateinit var tv_phone_user_ps: TextView
    private lateinit var tv_data_hotel_reservacion: TextView

    private lateinit var adapter_paquetes: ItemPaquetesAdapter


    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    )
    {
        applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val view: View = inflater.inflate(R.layout.fragment_paquetes_servicios, container, false)
        // Requires the fragment to have been built through newInstance, otherwise arguments is
        // null and the non-null assertion throws.
        data = arguments!!.getSerializable(EXTRA_DATA) as String
        cve_proyecto = arguments!!.getSerializable(EXTRA_CVE_PROYECTO) as String
        // Binds this view before initView starts the presenter and issues the hotel request.
        presenter.bind(this)
        initView(view)
        return view
    }

    override fun initView(v: View)
    {
        tv_nombre_ps = v.findViewById(R.id.tv_nombre_ps)
        tv_apellido_ps = v.findViewById(R.id.tv_apellido_ps)
        tv_email_user_ps = v.findViewById(R.id.tv_email_user_ps)
        tv_phone_user_ps = v.findViewById(R.id.tv_phone_user_ps)
        tv_data_hotel_reservacion = v.findViewById(R.id.tv_data_hotel_reservacion)

        presenter.start()
        // The label before this has no effect, so the argument is this fragment. The online flag
        // and project key start the chain that later leads to setDataHotelReservation.
        presenter.getHotels(isOnline(FragmentPaquetesServicios@ this),cve_proyecto)
    }

    override fun loadPaquetesServicios(response: ResponsePaquetesServicios?)
    {
        // A null response, or a null reservation list, throws here because of the non-null
        // assertion.
        response?.listaReservaciones!!.forEach {
            // Only an exact match with the reservation number passed to newInstance is shown; if
            // several entries match, the last one processed sets the adapter and text.
            if (it.numeroReservacion == data)
            {
                // For example, "A#123" splits into ["A", "123"], so list[1] is "123". A number
                // without '#' leaves only one element, and list[1] throws.
                val list = it.numeroReservacion.split("#")
                // Receives the matched reservation's products, the hotel stored earlier and the
                // part after the first '#'.
                adapter_paquetes = ItemPaquetesAdapter(it.productos,context!!,hotel,list[1])
                recycler_paquetes.layoutManager = LinearLayoutManager(context!!)
                recycler_paquetes.adapter = adapter_paquetes

                tv_data_hotel_reservacion.visibility = View.VISIBLE
                // The summary has five lines: name, the reservation label followed by the part
                // after '#', the formatted date, the room type and the number of people.
                tv_data_hotel_reservacion.text = it.nombre + "\n" + resources.getString(
                    R.string.txt_reserva
                ) + list[1] + "\n" + it.fechaReservacionFormato1 + "\n" + it.tipoHabitacion + "\n" + it.numeroPersonas
            }
        }

    }

    override fun setName(name: String?)
    {
        // The elvis operator binds tighter than !=, so a null name is compared as an empty string;
        // only the exact text "null null null" is skipped.
        if (name ?: "" != "null null null")
        {
            // Null becomes " / ", so both views receive a single space. A non-null value without
            // '/' has no second part, and get(1) throws. For example, "Ana/Ruiz" gives "Ana" and
            // "Ruiz".
            val name: CharSequence? = name ?: " / "
            tv_nombre_ps.text = name?.split("/")?.get(0)
            tv_apellido_ps.text = name?.split("/")?.get(1)
        }
    }

    override fun setMail(mail: String?)
    {
        // Skipped only for the literal text "null"; null itself passes as an empty string.
        if (mail ?: "" != "null")
        {
            val mail: CharSequence? = mail ?: " / "
            tv_email_user_ps.text = mail?.split("/")?.get(0)
            tv_phone_user_ps.text = mail?.split("/")?.get(1)
        }
    }

    override fun hideReservationData()
    {
        TODO("not implemented")
    }

    override fun setReservationData(reservationData: Reservation?)
    {
        TODO("not implemented")
    }

    override fun setDataHotelReservation(hotelDetails: ResponseGetHotels.ListaHotel)
    {
        // Must be stored before the package request below, since the packages callback reads this
        // field.
        hotel = hotelDetails
        presenter.getPaquetesServicios(isOnline(FragmentPaquetesServicios@ this))
    }

    override fun setDataWeather(response: ResponseWeather?)
    {
        TODO("not implemented")
    }

    override fun setDataWeatherSecondary(response: ResponseWeather?)
    {
        TODO("not implemented")
    }

    override fun showContainerReserve()
    {
        TODO("not implemented")
    }

    override fun showWeatherSecondary()
    {
        TODO("not implemented")
    }

    override fun hideContainerReserve()
    {
        TODO("not implemented")
    }

    override fun showProgressBar()
    {
        // Delegates to the progress helpers from FragmentSecondaryMenu.
        showProgress()
    }

    override fun hideProgressBar()
    {
        hideProgress()
    }

    override fun setImage(image: String?)
    {
    }

    override fun loadReservations(response: ResponseReservations?)
    {
    }

    override fun loadTipoUsuario(tipoUsuario: String?)
    {
    }

    override fun loadContracts(response: ResponseGetContracts?)
    {
        TODO("not implemented")
    }

    override fun loadPagosMantenimiento(response: ResponseMantenimientoPendiente)
    {

        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseHistoryTracking?)
    {
        TODO("not implemented")
    }

    override fun loadHistoryTracking(response: ResponseInfoTracking?)
    {
        TODO("not implemented")
    }

    override fun loadCarroCompra(response: ResponseGetShoppingCart?)
    {
        TODO("not implemented")
    }

    override fun goToCarroCompra(response: ResponseReserveTransport?)
    {
        TODO("not implemented")
    }

    override fun loadContracts(response: ResponseContratosByHotel?)
    {
    }
}
