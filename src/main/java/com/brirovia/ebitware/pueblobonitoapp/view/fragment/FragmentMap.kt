package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentIMapContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import javax.inject.Inject

/**
 * Mapa del hotel (módulo 13), mostrado en el contenedor secundario de SecondaryActivity. El mapa
 * es un renderizador: aquí una vista simple muestra el nombre y la ubicación del hotel. Al abrirse
 * registra la visita al módulo.
 */
class FragmentMap : BaseFragment(), FragmentIMapContract.View {

    @Inject
    lateinit var presenter: FragmentIMapContract.Presenter
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null

    companion object {
        /**
         * The hotel goes into the arguments under the colors key; dataForTitle (the module), kept
         * there too, names the screen and may be null.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel, dataForTitle: ResponseModulesHotel.ListaModulos?): FragmentMap {
            val fragment = FragmentMap()
            val bundle = Bundle()
            bundle.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            bundle.putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        presenter.bind(this)
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        v.findViewById<TextView>(R.id.txtTitleMap).text = dataForTitle?.nombreModulo ?: getString(R.string.lbl_hotel_map)
        v.findViewById<TextView>(R.id.txtHotelMap).text = hotel.nombre
        v.findViewById<TextView>(R.id.txtLocationMap).text = hotel.ubicacion
        presenter.registerModule(hotel)
    }
}
