/*
 * Shows a hotel's restaurants in a list, with a spinner that picks which hotel project is shown.
 * onCreateView reads the push payload, default project key and hotel from the arguments, binds the
 * presenter, and asks for data in one of two ways: getRestaurants when push data exists,
 * consultarRestaurantes otherwise. The two contract callbacks fill restaurantes and
 * restaurantesFilter, which back the RestaurantsAdapter. Spinner selections run filterRestaurants.
 * Every navigation to another SecondaryActivity screen forwards dataPush and then sets it to null,
 * so the push payload travels with only the first launch.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConsultarRestaurantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.RestaurantsAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_restaurants.*
import kotlinx.android.synthetic.main.fragment_restaurants.view.*

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Acts as the presenter's View and as the adapter's row-click listener, so a tapped row lands in
 * onClick at the bottom of the class.
 */
class FragmentRestaurants : BaseFragment(), FragmentRestaurantsContract.View, RestaurantsAdapter.onClickListener {

    /**
     * Filled by applicationComponent.inject in injectDependencies; onCreateView calls bind on it,
     * so injection has to have happened by then.
     */
    @Inject
    lateinit var presenter: FragmentRestaurantsContract.Presenter

    /**
     * Latest restaurant list received; filterRestaurants always filters this, whichever callback
     * last replaced it.
     */
    private var restaurantes: List<ResponseGetRestaurants.ListaRestaurante> = ArrayList()
    /**
     * A val, so the same instance is handed to the adapter on creation and to updateList
     * afterwards; it is cleared and refilled in place.
     */
    private val restaurantesFilter: ArrayList<ResponseGetRestaurants.ListaRestaurante> = ArrayList()

    private var adapter: RestaurantsAdapter? = null
    /**
     * Decides which projects loadRecycler offers in the spinner, is sent to getRestaurants, and is
     * passed to details as the hotel colors.
     */
    private var hotelDesc: ResponseGetHotels.ListaHotel? = null
    /**
     * Project to preselect in the spinner; sent as "" to consultarRestaurantes when absent.
     */
    private var cveProyectodefault: String? = null
    private var dataPush: RequestSendPushID? = null
    /**
     * Assigned in initView; fragmentManager!! throws if the fragment has no manager at that point.
     */
    private lateinit var fManager: FragmentManager
    /**
     * Set only by loadRecyclerRestaurantes when the response has at least one hotel.
     */
    private lateinit var hoteles: List<ResponseConsultarRestaurantes.ListaHoteles>
    /**
     * Cleared at the start of each loadRecycler call, then rebuilt as the spinner list.
     */
    private var hotelesManual = ArrayList<ModelSpinnerHotels>()
    /**
     * Set directly on the instance by newInstance rather than through arguments; supplies the
     * title text and the module sent to details.
     */
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null


    companion object {

        val KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT =
            "KEY_EXTRA_DATA_DEFAULT_CVE_PROYECTO"
        val KEY_EXTRA_DATA_DEFAULT_HOTEL = "KEY_EXTRA_DATA_DEFAULT_HOTEL"

        /**
         * Builds the fragment. dataForTitle is always stored, but the three other values only
         * reach the fragment when defaultRestaurant is non-null.
         */
        fun newInstance(
            dataPush: RequestSendPushID?,
            defaultRestaurant: String?,
            hotel: ResponseGetHotels.ListaHotel?,
            dataForTitle: ResponseModulesHotel.ListaModulos?
        ): FragmentRestaurants {

            val fragment: FragmentRestaurants = FragmentRestaurants()

            // Example: newInstance(push, null, hotel, title) creates no bundle, so onCreateView's
            // arguments!! reads throw and are caught, dataPush stays null and
            // consultarRestaurantes is called with "".
            if (defaultRestaurant != null) {
                val bundle = Bundle()
                bundle.putString(KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, defaultRestaurant)
                bundle.putSerializable(KEY_EXTRA_DATA_DEFAULT_HOTEL, hotel)
                bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
                fragment.arguments = bundle
            }
            fragment.dataForTitle = dataForTitle
            return fragment
        }
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        applicationComponent.inject(this)
    }

    /**
     * Order matters: arguments are read before the presenter is bound and before the first
     * request, because the branch below depends on dataPush.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_restaurants, container, false)
        // The Avenir typeface is applied only when hosted by SecondaryActivity; the title is set
        // either way.
        if (activity is SecondaryActivity) {
            val mActivity = activity as SecondaryActivity
            mActivity.setTypeFaceAvenir(view.textView7)
        }
        view.textView7.text = dataForTitle?.nombreModulo
        try {
            // A missing key yields null, and the cast to the non-null type throws; the catch
            // leaves dataPush null.
            dataPush = this.arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
            Log.e("TRACE::27/02/19", ",,, " + dataPush?.objPromo?.datosRestaurante?.cveRestaurante.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            cveProyectodefault = this.arguments!!.getString(KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT)
            // If the hotel is missing, this cast throws after cveProyectodefault has already been
            // read, so the key is kept while hotelDesc stays null.
            hotelDesc = this.arguments!!.getSerializable(KEY_EXTRA_DATA_DEFAULT_HOTEL) as ResponseGetHotels.ListaHotel
        } catch (ignored: Exception) {

        }

        createProgressDialog(context!!)
        presenter.bind(this)
        // Reservation check runs on every view creation, before either restaurant request.
        presenter.checkReservation(isOnline(this@FragmentRestaurants))

        // A push-opened screen loads the flat restaurant list for hotelDesc; otherwise the
        // per-hotel query is used with the default project.
        if (dataPush != null) {
            presenter.getRestaurants(isOnline(this@FragmentRestaurants), hotelDesc)
        } else {
            presenter.consultarRestaurantes(isOnline(this@FragmentRestaurants), cveProyectodefault ?: "", "0")
        }

        return view
    }


    /**
     * Unbinds before the base class handles back navigation, so presenter callbacks no longer
     * target this view.
     */
    override fun onBackPressed() {
        presenter.unbind()
        super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        fManager = fragmentManager!!
        val layoutManager = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Scrolling is switched on explicitly on the custom layout manager.
        layoutManager.setScrollEnabled(true)
        recyclerRestaurants.layoutManager = layoutManager
        (activity as BaseActivity).hideProgress()

        // Opens the "see more" screen with the pending push data, then drops it so a later launch
        // from here does not carry it again.
        txt_ver_mas_restaurantes.onClick {

            (context as Activity).startActivity(
                AnkoInternals.createIntent(
                    context as Activity,
                    SecondaryActivity::class.java,
                    arrayOf(
                        SecondaryActivity.TAG_FRAGMENT to "FragmentRestaurantsSeeMore",
                        SecondaryActivity.HAS_PUSH_OPENED to dataPush
                    )
                )
            )
            dataPush = null
        }
    }

    /**
     * The progress dialog is created here with the attach context, and again in onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createProgressDialog(context)
    }

    /**
     * Rebuilds restaurantesFilter from restaurantes for one project. Example: projects A, A, B
     * filtered by "A" leave two rows.
     */
    fun filterRestaurants(cveProyecto: String) {
        restaurantesFilter.clear()
        restaurantes
            .filter {
                cveProyecto == it.cveProyecto
            }
            .forEach {
                restaurantesFilter.add(it)
            }

        // Restaurant referenced by the push promotion, if any
        var IDRestaurant: ResponseGetRestaurants.ListaRestaurante? = null
        // With a push promotion naming a restaurant, the filtered row with that key is remembered;
        // if several match, the last one wins.
        if (dataPush != null && dataPush?.objPromo != null && dataPush?.objPromo?.datosRestaurante != null) {
            (activity as BaseActivity).hideProgress()
            if (dataPush?.objPromo?.datosRestaurante?.cveRestaurante != null) {
                if (dataPush?.objPromo?.datosRestaurante?.cveRestaurante?.isNotEmpty()!!) {
                    restaurantesFilter.forEach { item ->
                        if (item.cveRestaurante == dataPush?.objPromo?.datosRestaurante?.cveRestaurante) {
                            IDRestaurant = item
                        }
                    }
                }
            }
        }

        // Only on first creation does the adapter get the push restaurant, and only then is its
        // detail screen opened straight away; later calls just refresh the rows.
        if (adapter == null) {
            adapter =
                    RestaurantsAdapter(
                        restaurantesFilter,
                        IDRestaurant,
                        context!!,
                        this@FragmentRestaurants
                    )
            recyclerRestaurants.adapter = adapter
            if (IDRestaurant != null) {
                onClick(IDRestaurant!!)
            }
        } else {
            adapter!!.updateList(restaurantesFilter)
        }
        (context as BaseActivity).hideProgress()
    }

    /**
     * toString returns the name because ArrayAdapter shows each item's toString in the spinner
     * rows.
     */
    data class ModelSpinnerHotels(val cveProyect: String, val nameProyect: String) {

        override fun toString(): String {
            return nameProyect
        }
    }

    /**
     * Selecting an entry filters the list and, in SecondaryActivity, stores the project as the
     * default and recolors the theme and status bar. Spinner also reports its initial selection,
     * so a non-empty list is filtered once laid out.
     */
    private fun initSpinnerHotels(listaHotel: ArrayList<ModelSpinnerHotels>) {

        val adapterHotels =
            object : ArrayAdapter<ModelSpinnerHotels>(
                context,
                R.layout.simple_spinner_item_hotel,
                listaHotel
            ) {

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getView(position, convertView, parent)
                    return v
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val v = super.getDropDownView(position, convertView, parent)
                    return v
                }
            }
        adapterHotels.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerHotelsRestaurants.adapter = adapterHotels
        spinnerHotelsRestaurants.onItemSelectedListener =
                object : android.widget.AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        (context as BaseActivity).hideProgress()
                        // Items are read back from the spinner, so they must be
                        // ModelSpinnerHotels, as both callers supply.
                        val hotel = spinnerHotelsRestaurants.getItemAtPosition(position) as ModelSpinnerHotels
                        filterRestaurants(hotel.cveProyect)

                        if (context is SecondaryActivity) {
                            (context as SecondaryActivity).setCveProyectoDefaultRestaurants(hotel.cveProyect)
                            (context as SecondaryActivity).changeTheme(((context as SecondaryActivity).findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as View)
                            (context as SecondaryActivity).window.statusBarColor =
                                    MyUtils.fetchPrimaryDColor(context as SecondaryActivity)
                        }
                    }

                    // With nothing selected the current rows stay as they are.
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
    }

    /**
     * Only restaurants whose project equals hotelDesc's become spinner entries, one entry per
     * project.
     */
    override fun loadRecycler(response: ResponseGetRestaurants) {

        // An empty list shows the generic service error instead of the spinner.
        if (response.listaRestaurante.isNotEmpty()){
            this.restaurantes = response.listaRestaurante
            hotelesManual.clear()
            this.restaurantes.forEach {
                // Example: hotelDesc project P1 and rows (P1, "X"), (P2, "Y"), (P1, "Z") give one
                // entry, (P1, "X"). With hotelDesc null no row matches, so the list stays empty.
                if (hotelDesc?.cveproyecto == it.cveProyecto && hotelesManual.none { h -> h.cveProyect == it.cveProyecto }) {
                    hotelesManual.add(ModelSpinnerHotels(it.cveProyecto, it.nombreHotel))
                }
            }
            // The empty case still builds an empty spinner below; confirming the dialog finishes
            // the activity.
            if (hotelesManual.isEmpty()) {
                showMessageDialog(activity!!.resources.getString(R.string.txt_no_restaurants), false, null, true, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (activity is SecondaryActivity) {
                            (activity as SecondaryActivity).dialogConfirm?.dismiss()
                        }
                        activity!!.finish()
                    }
                })
            }
            initSpinnerHotels(hotelesManual)

            // Selects the first entry whose project matches; with no match the spinner keeps its
            // own initial selection.
            if (cveProyectodefault != null) {
                for (i in 0 until spinnerHotelsRestaurants.adapter.count) {
                    if (cveProyectodefault == (spinnerHotelsRestaurants.getItemAtPosition(i) as ModelSpinnerHotels).cveProyect) {
                        spinnerHotelsRestaurants.setSelection(i)
                        break
                    }
                }
            }
        } else {
            showDialogServiceErrorGeneric(true)
        }

        (activity as BaseActivity).hideProgress()
    }

    /**
     * Loads all restaurants of all hotels without filtering. The spinner is built from
     * hotelesManual as it stands, which this method does not refill.
     */
    override fun loadRecyclerRestaurantes(hotelsRestaurants: ResponseConsultarRestaurantes) {
        when{
            hotelsRestaurants.listaHoteles.size > 0 -> {

                this.hoteles = hotelsRestaurants.listaHoteles
                initSpinnerHotels(hotelesManual)

                restaurantesFilter.clear()
                hoteles.forEach {
                    if(it.listaRestaurante.size > 0 ){

                        // Only the first restaurant of each hotel gets the hotel's name written
                        // onto it; this changes the response object itself.
                        it.listaRestaurante[0].nombreHotel = it.nombreHotel

                        // Replaced for each non-empty hotel, so afterwards restaurantes holds only
                        // the last such hotel's list, which is what later spinner filtering uses.
                        this.restaurantes = it.listaRestaurante

                        this.restaurantes.forEach { item ->
                            this.restaurantesFilter.add(item)
                        }
                    }
                }


                // No push restaurant is passed here, so this path never opens a detail screen by
                // itself.
                if (adapter == null) {
                    adapter = RestaurantsAdapter(
                            restaurantesFilter,
                            null,
                            context!!,
                            this@FragmentRestaurants
                    )
                    recyclerRestaurants.adapter = adapter
                } else {
                    adapter!!.updateList(restaurantesFilter)
                }
            }
            else ->{
            }
        }

        (activity as BaseActivity).hideProgress()
    }

    override fun doneReservation() {
    }

    /**
     * Opens the details screen with the restaurant, hotel colors, module and any push data, then
     * clears dataPush so only this launch receives it.
     */
    override fun onClick(restaurantes: ResponseGetRestaurants.ListaRestaurante) {
        Log.e("TRACE::24/02/19", "restaurante cveHotel $cveProyectodefault")
        (context as Activity).startActivity(
            AnkoInternals.createIntent(
                context as Activity,
                SecondaryActivity::class.java,
                arrayOf(
                    SecondaryActivity.TAG_FRAGMENT to "FragmentRestaurantsDetails",
                    FragmentRestaurantDetails.KEY_EXTRA_DATA to restaurantes,
                    SecondaryActivity.KEY_HOTEL_COLORS to hotelDesc,
                    FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle,
                    SecondaryActivity.HAS_PUSH_OPENED to dataPush
                )
            )
        )
        dataPush = null
    }
}
