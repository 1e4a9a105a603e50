/*
 * Shows one hotel's detail screen: its name, type, justified description, an image gallery with
 * page dots and a two-column grid of the hotel's modules. It also sends module taps, the reserve
 * button and push-notification payloads on to other screens. The hotel and an optional push
 * payload come in the argument bundle built by newInstance. onCreateView reads them and binds the
 * presenter, onViewCreated fills the views and asks the presenter for modules, and the presenter
 * answers through setArrayModules. dataForTitle holds the module last chosen, and the goTo methods
 * pass it on, so it must be set before they run.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsDetailsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CustomPagerAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.HotelsModulesAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs
import com.uncopt.android.widget.text.justify.JustifiedTextView
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Serves both as the view of the hotel-details contract and as the item-click listener of
 * HotelsModulesAdapter, so presenter callbacks and grid taps both end up in this class.
 */
class FragmentHotelDetails : BaseFragment(), FragmentHotelsDetailsContract.View, HotelsModulesAdapter.onClickItem {

    companion object {
        /**
         * Bundle key under which newInstance stores the serialized hotel; the same key is reused
         * as an Intent extra when opening promotions and notifications.
         */
        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_HOTEL_DETAILS"
        /**
         * Intent extra key under which every goTo method that sends a module passes dataForTitle.
         */
        val KEY_EXTRA_DATA_MODULE = "KEY_EXTRA_DATA_MODULE"
        /**
         * Request code for the login screen started from showDialogLogin; onActivityResult only
         * reacts to this code.
         */
        val CODE_REQUEST_LOGIN = 200

        /**
         * The hotel and push payload go into the argument bundle, but the reservation is assigned
         * straight to the field, so it lives only on this instance and not in the arguments; a
         * null dataPush is stored as a null entry, which onCreateView turns back into a null
         * field.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, reservation: ResponseReservations.ListaReservaciones?): Fragment? {
            val fragment = FragmentHotelDetails()
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_DATA, hotel)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            fragment.arguments = args
            fragment.reservation = reservation
            return fragment
        }
    }

    /**
     * Push payload read in onCreateView; while non-null, setArrayModules opens the screen it names
     * and onClickItem compares taps against its target. The cancel button of the redeem dialog
     * sets it back to null.
     */
    private var dataPush: RequestSendPushID? = null

    /**
     * Filled by injectDependencies through applicationComponent.inject(this); it must be set
     * before onCreateView binds it.
     */
    @Inject
    lateinit var presenter: FragmentHotelsDetailsContract.Presenter
    /**
     * Reservation handed in by newInstance and passed unchanged to every HotelsModulesAdapter that
     * setArrayModules builds.
     */
    private var reservation:ResponseReservations.ListaReservaciones?=null
    /**
     * Set in onCreateView from the arguments; nearly every other method reads it, so if that read
     * fails the host activity is finished.
     */
    private lateinit var hotelDetails: ResponseGetHotels.ListaHotel
    private lateinit var fManager: FragmentManager
    /**
     * Adapter most recently built by setArrayModules; each call replaces it.
     */
    private lateinit var otroAdapter: HotelsModulesAdapter
    /**
     * Module whose screen is about to open; set by onClickItem or by the push handling in
     * setArrayModules, and read by the goTo methods as the KEY_EXTRA_DATA_MODULE extra.
     */
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    /**
     * Visible modules from the last setArrayModules call; onClickItem's OK listener searches it
     * for the push target, and as a lateinit it throws if read before the first module list
     * arrives.
     */
    lateinit var filteredList: List<ResponseModulesHotel.ListaModulos>

    /**
     * Injection fills the presenter; it has to run before onCreateView, which binds it.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onDestroyView() {
        // When the host is SecondaryActivity, its theme is put back to AppTheme_NoActionBar as
        // this screen's views go away.
        if (context is SecondaryActivity) {
            (context as SecondaryActivity).setTheme(R.style.AppTheme_NoActionBar)
        }
        // Pairs with presenter.bind in onCreateView and runs before the base class tears the view
        // down.
        presenter.unbind()
        super.onDestroyView()
    }


    override fun setInfo(reservation: ResponseReservations?, modules: ResponseModulesHotel) {
        if (reservation is ResponseReservations){

        }
    }

    /**
     * Runs on every resume, after onViewCreated: it loads the Caslon font from assets again for
     * the type and name labels and rewrites the name, title image and type from hotelDetails.
     */
    override fun onResume() {
        super.onResume()
        Log.e("HOTEL>>>", hotelDetails.nombre)
        // Typeface.createFromAsset reads the font file on each call, so each resume builds two new
        // Typeface objects.
        requireView().findViewById<TextView>(R.id.tipoHotel)!!.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Caslon.ttf")
        requireView().findViewById<TextView>(R.id.nombreHotel)!!.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Caslon.ttf")

        requireView().findViewById<TextView>(R.id.nombreHotel)!!.text = hotelDetails.nombre
        requireView().findViewById<ImageView>(R.id.nombreHotelI)!!.setImageDrawable(hotelDetails.imageTitle)
        requireView().findViewById<TextView>(R.id.tipoHotel)!!.text = hotelDetails.tipo
    }


    /**
     * Reads the arguments and binds the presenter; the view is inflated first so it can be
     * returned even when reading the hotel fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_hotel_details, container, false)
        fManager = requireFragmentManager()
        try {
            // A missing or wrongly typed hotel argument throws here; the catch finishes the host
            // activity, and presenter.bind is skipped because it sits in the same try.
            hotelDetails = requireArguments().getSerializable(KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
            presenter.bind(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
            requireActivity().finish()
        }
        try {
            // The cast is to a non-null type, so when newInstance stored a null push the cast
            // throws and is caught, leaving dataPush null; that is the normal case for a screen
            // not opened from a push.
            dataPush = requireArguments().getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return view
    }

    /**
     * Order matters: the name and image are set, initView sets up the grid, and only then are
     * modules requested, because the presenter's answer in setArrayModules puts its adapter on
     * that grid.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.nombreHotel)!!.text = hotelDetails.nombre
        requireView().findViewById<ImageView>(R.id.nombreHotelI)!!.setImageDrawable(hotelDetails.imageTitle)
        initView(view)
        // The presenter gets the current connectivity and the hotel's cveproyecto, and returns the
        // modules through setArrayModules.
        presenter.getModulesHotel(isOnline(this), hotelDetails.cveproyecto)
    }

    /**
     * Works through requireView(), which after onCreateView is the same view passed in as v.
     */
    override fun initView(v: View) {
        requireView().findViewById<JustifiedTextView>(R.id.txt_descriptionJust)!!.text = hotelDetails.descripcion
        // The Avenir face is applied only when the host is SecondaryActivity; other hosts keep the
        // layout's font.
        if (context is SecondaryActivity) {
            (context as SecondaryActivity).setTypeFaceAvenir(requireView().findViewById<JustifiedTextView>(R.id.txt_descriptionJust) as TextView)
        }
        initPagerGallery()
        // Two columns laid out vertically, so the modules fill the grid row by row in staggered
        // heights.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.setLayoutManager(staggeredGridLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.setHasFixedSize(true)

        // Anko's coroutine onClick; the presenter gets connectivity and the hotel.
        // onActivityResult clicks this same button again after a successful login, so the reserve
        // request repeats with no further tap.
        requireView().findViewById<Button>(R.id.cointanerReserveHotel)!!.onClick {
            presenter.reserveHotel(isOnline(this@FragmentHotelDetails), hotelDetails)
        }
    }

    /**
     * With no image URLs the pager gets no adapter and no dots are drawn.
     */
    private fun initPagerGallery() {
        if (hotelDetails.urlImagenes.size > 0) {
            val listImages = hotelDetails.urlImagenes.map { imagesResponse ->
                imagesResponse.urlImagen
            } as ArrayList<String>
            // Draws the dots for page 0 before the adapter is set, since the pager starts on its
            // first page.
            addBottomDots(0)
            val myCustomPagerAdapter = CustomPagerAdapter(requireContext(), listImages, true)
            requireView().findViewById<ViewPager>(R.id.viewPagerTest)!!.adapter = myCustomPagerAdapter
            requireView().findViewById<ViewPager>(R.id.viewPagerTest)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Only page selection matters here: each newly selected page redraws the whole dot
                // row with that page marked.
                override fun onPageSelected(position: Int) {
                    addBottomDots(position)
                }

            })
        }
    }
    /**
     * Rebuilds the dot row from scratch each time: it clears the layout, adds one unselected dot
     * per image and then marks currentPage. For example, 3 images with currentPage 1 give three
     * dots with the middle one selected. With a single image the layout is still cleared, but no
     * dots are added because the size check fails.
     */
    private fun addBottomDots(currentPage:Int) {
        val views : Array<ImageView?> = arrayOfNulls<ImageView>(hotelDetails.urlImagenes.size)
        requireView().findViewById<LinearLayout>(R.id.dotsLayout)!!.removeAllViews()
        if (views.size > 1) {
            for (i in views.indices) {
                views[i] = ImageView(context)
                views[i]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_non_select_dot))
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // setMargins takes pixels, so each dot gets 4 px on the left and right whatever
                // the screen density.
                params.setMargins(4, 0, 4, 0)
                requireView().findViewById<LinearLayout>(R.id.dotsLayout)!!.addView(views[i], params)
            }

            if (views.isNotEmpty()) {
                views[currentPage]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_select_dot))
            }
        }
    }
    /**
     * Only CODE_REQUEST_LOGIN with Login.CODE_RESULT_LOGIN_OK does anything: it clicks the reserve
     * button again so the reserve request repeats after login. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_REQUEST_LOGIN -> {
                when (resultCode) {
                    Login.CODE_RESULT_LOGIN_OK -> {
                        requireView().findViewById<Button>(R.id.cointanerReserveHotel)!!.performClick()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Reminder dialog whose button closes it and starts LoginSplashActivity with KEY_GO_TO_RESERVE
     * set to true, expecting a result under CODE_REQUEST_LOGIN.
     */
    override fun showDialogLogin() {
        showMessageDialog(getString(R.string.txt_title_dialog_remember), resources.getString(R.string.txt_title_dialog_login), true, null, true, View.OnClickListener {
            dismissDialogMessage()
            startActivityForResult(requireActivity().intentFor<LoginSplashActivity>(Pair(Login.KEY_GO_TO_RESERVE, true)), CODE_REQUEST_LOGIN)
        })
    }

    /**
     * Called by the presenter with the hotel's modules. It drops hidden modules, picks one of
     * three adapter setups from the presenter's reservations for this hotel, and then either
     * carries out the pending push or, with no push, clicks Book Now once if the application flag
     * asks for it.
     */
    override fun setArrayModules(modules: ResponseModulesHotel) {
        PreferenceManager.getDefaultSharedPreferences(context)

        // Keeps modules whose visible is not 0 and writes the list back into modules, so the
        // adapter and the push handling below see only visible ones.
        filteredList = modules.listaModulos.filter {
            it.visible != 0

        }
        modules.listaModulos = filteredList
        // Third adapter argument, also read by push code "11": it stays empty with no current
        // reservation, becomes "CheckInFragment" for a current reservation not yet arrived, or
        // takes getPhone's result for an arrived one.
        var phone= ""
        // A false isNotReservations means reservations exist, and presenter.reservations is then
        // read with !! throughout this branch.
        if (!presenter.isNotReservations()) {
            var reservationToSearch:ResponseReservations.ListaReservaciones? = null
            var hasReservationVigente = false
            // lastIndex is -1 for an empty list, and the index >= 0 check then skips the scan.
            var index = presenter.reservations!!.lastIndex
            var isReservationActive = false
            if (index >= 0) {
                // The first reservation for this hotel with vigente "1" and statusLlegada "1" is
                // taken and stops the scan; any earlier reservation for this hotel with vigente
                // "1" sets hasReservationVigente. Example: with [same hotel, vigente 1,
                // statusLlegada 0] and then [same hotel, vigente 1, statusLlegada 1], i=0 sets the
                // flag and i=1 picks the second one and breaks.
                for (i in 0..index) {
                    if (hotelDetails.cveproyecto == presenter.reservations!![i].cveProyecto) {
                        if (presenter.reservations!![i].vigente == "1") {
                            if (presenter.reservations!![i].statusLlegada == "1") {
                                reservationToSearch = presenter.reservations!![i].toReservation()
                                isReservationActive = true
                                break
                            }
                        }
                    }
                    if (hotelDetails.cveproyecto == presenter.reservations!![i].cveProyecto) {
                        if (presenter.reservations!![i].vigente == "1") {
                            hasReservationVigente = true

                        }
                    }

                    if (i == index) {
                        break
                    }
                }
            }

            // Arrived-reservation case: the phone comes from getPhone, and the adapter gets
            // isReservationActive as true.
            if (reservationToSearch!= null && isReservationActive) {
                phone = getPhone(isReservationActive, reservationToSearch!!)
                // The grid's child views are removed before the new adapter goes on, so rows from
                // the earlier adapter don't linger.
                requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.removeAllViews()
                otroAdapter = HotelsModulesAdapter(presenter, this, requireActivity(), modules.listaModulos, hotelDetails, phone, isReservationActive, reservation)
                requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter = otroAdapter
                for (index in 0.. (modules.listaModulos.size)) {
                    requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter?.notifyItemChanged(index)
                }
                requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.invalidate()
            } else {
                // Current reservation without arrival: the adapter gets the "CheckInFragment"
                // marker in the phone slot and false for active.
                if (hasReservationVigente) {
                    phone = "CheckInFragment"
                    requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.removeAllViews()
                    otroAdapter = HotelsModulesAdapter(presenter, this, requireActivity(), modules.listaModulos, hotelDetails, "CheckInFragment", false, reservation)
                    requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter = otroAdapter
                    for (index in 0.. (modules.listaModulos.size) ) {
                        requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter?.notifyItemChanged(index)
                    }
                    requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.invalidate()
                } else {
                    // This hotel has reservations but none current, so the adapter gets an empty
                    // phone and false, and the old child views are not removed first.
                    otroAdapter = HotelsModulesAdapter(presenter, this, requireActivity(), modules.listaModulos, hotelDetails, "", false, reservation)
                    requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter = otroAdapter
                    for (index in 1..(modules.listaModulos.size) ) {
                        requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter?.notifyItemChanged(index)
                    }
                    requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.invalidate()
                }
            }
        } else {
            // Setup when the presenter reports no reservations at all; it is the same as the
            // no-current-reservation case above.
            otroAdapter = HotelsModulesAdapter(presenter, this,  requireActivity(), modules.listaModulos, hotelDetails, "", false, reservation)
            requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter = otroAdapter
            for (index in 1..(modules.listaModulos.size) ) {
                requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.adapter?.notifyItemChanged(index)
            }
            requireView().findViewById<RecyclerView>(R.id.recylerModulosHotel)!!.invalidate()
        }
        // Push handling runs only after the adapter is in place and needs the host to be a
        // BaseActivity; its progress indicator is hidden first.
        if(dataPush!= null){
            (activity as BaseActivity).hideProgress()
            // This needs at least one visible module. The first module is changed in place to
            // idModulo 0 and clicked before the push target opens, then its own id is put back.
            val reserve = modules.listaModulos[0]
            val reserveIdModulo = reserve.idModulo
            reserve.idModulo = 0
            presenter.clickModule(isOnline(this), reserve, hotelDetails)
            reserve.idModulo = reserveIdModulo
            // activityToBeOpened picks the target: "1" to "6" and "12" look up the module with
            // that idModulo and open its screen, "7" and "8" click Book Now, "9" clicks the shop
            // cart, "10" shows resort information, "11" opens chat or contact, "13" opens the map,
            // "15" and "16" open notifications and promotions, and "14" or any other value does
            // nothing.
            when(dataPush?.activityToBeOpened){
                "1" ->{
                    for(module  in modules.listaModulos){
                        // The loop doesn't break, so the last module with a matching idModulo
                        // wins; if none matches, dataForTitle keeps its earlier value, which is
                        // null on a first load.
                        if (module.idModulo == 1) dataForTitle=module
                    }
                    goToGolf()
                }

                "2" -> {
                    for(module  in modules.listaModulos){
                        if (module.idModulo == 2) dataForTitle=module
                    }
                    goToSpas()
                }
                "3" ->{
                    for(module  in modules.listaModulos){
                        if (module.idModulo == 3) dataForTitle=module
                    }
                    goToRestaurants()
                }
                "4" ->{
                    for(module  in modules.listaModulos){
                        if (module.idModulo == 4) dataForTitle=module
                    }
                    goToTransportation()
                }
                "5" ->{
                    for(module  in modules.listaModulos){
                        if (module.idModulo == 5) dataForTitle=module
                    }
                    goToMealPlan()
                }
                "6" ->{
                    for(module  in modules.listaModulos){
                        if (module.idModulo == 6) dataForTitle=module
                    }
                    goToShuttle()
                }
                "7" -> {
                    (activity as SecondaryActivity).findViewById<LinearLayout>(R.id.menuSecItemBookNow).callOnClick()
                }
                "8" -> {
                    (activity as SecondaryActivity).findViewById<LinearLayout>(R.id.menuSecItemBookNow).callOnClick()
                }
                "9" ->{
                    (activity as SecondaryActivity).findViewById<LinearLayout>(R.id.menuSecItemShopCart).callOnClick()
                }
                "10" ->{
                    // Shows the resort information dialog, then reports this hotel's cveproyecto
                    // to the presenter.
                    CustomDialogs.showResortInformation(hotelDetails, activity as BaseActivity)
                    presenter.registrarModuloInformacion(hotelDetails.cveproyecto)
                }
                "11" -> {
                    // Chat opens only when the phone came from getPhone and is non-empty, which
                    // means an arrived reservation whose cveProyecto is in getPhone's table.
                    // Example: an arrived reservation with cveProyecto "08" gets "" and goes to
                    // ContactUsFragment.
                    if (phone != "" && phone != "CheckInFragment") {
                        requireActivity().startActivity(requireActivity().intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "ChatFragment"), Pair(ChatFragment.KEY_EXTRA_DATA, hotelDetails), Pair(ChatFragment.KEY_EXTRA_DATA_HOTEL, "")))
                    } else {
                        requireActivity().startActivity(requireActivity().intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "ContactUsFragment"), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails)))
                    }
                }
                "12" ->{
                    for(module  in modules.listaModulos){
                        if (module.idModulo == 12) dataForTitle=module
                    }
                    goToDailyActivities()
                }
                "13" ->{
                    for(module  in modules.listaModulos){
                        // The map opens for a module with idModulo 13 only when the host is
                        // SecondaryActivity and the device is online; offline shows the network
                        // error dialog, and other hosts do nothing.
                        if (module.idModulo == 13){//Map
                            if (activity is SecondaryActivity) {
                                if (MyUtils.isOnline(activity)) {
                                  (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentMap", module)
                                } else {
                                   (activity as SecondaryActivity).showDialogNetworkError()
                                }
                            }
                        }
                    }
                }
                "14" ->{
                }
                "16" -> {
                    // The push payload is forwarded, so the promotions screen receives the same
                    // push that opened this one.
                    requireActivity().startActivity(requireActivity().intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentPromotions"), Pair(KEY_EXTRA_DATA, hotelDetails), Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
                }
                "15" -> {
                    requireActivity().startActivity(requireActivity().intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentNotifications"), Pair(KEY_EXTRA_DATA, hotelDetails), Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
                }



            }

        }else{
            // Application-wide flag read only when there is no push: when true, Book Now on the
            // SecondaryActivity menu is clicked and the flag is reset to false, so later module
            // loads don't click it again.
            val withReserve = BriroViaApplication.getInstance().automaticBookNow
            if(withReserve){
                (requireActivity() as SecondaryActivity).findViewById<LinearLayout>(R.id.menuSecItemBookNow).callOnClick()
                Log.i("OS_TEST", "BriroViaApplication.getInstance().automaticBookNow false")
                BriroViaApplication.getInstance().automaticBookNow = false
            }

        }

    }

    /**
     * Golf, spa and meal plan taps (ids 1, 2, 5) are checked against pending work before opening;
     * every other module sets dataForTitle and goes straight to presenter.clickModule.
     */
    override fun onClickItem(data: ResponseModulesHotel.ListaModulos) {
        // golf, spa and meal plan modules
        if(data.idModulo == 1 || data.idModulo == 2 || data.idModulo == 5 ){

            Log.i("OS_TEST", "Modulo Hotel SPA, GOLF, MealPlan $dataPush")

            // Neither a spa nor a golf request is pending in the application, so only the push
            // target can hold up the tap.
            if(BriroViaApplication.getInstance().requestReserveSpa == null && BriroViaApplication.getInstance().requestReserveGolf == null){
                if(dataPush!=null){
                    // The tapped module opens directly only when it is the push target; a
                    // different module first asks whether to keep redeeming the promotion.
                    if (dataPush!!.activityToBeOpened.toInt() == data.idModulo){
                        dataForTitle = data
                        presenter.clickModule(isOnline(this), data, hotelDetails)
                    }else{
                        // Cancel drops the push and opens the tapped module. OK keeps the push and
                        // opens the module matching the push target instead.
                        showMessageRedeemOtherPromotion(getString(R.string.continue_redeeming_promotion),getString(R.string.btn_cancel),true,
                                View.OnClickListener {
                                    dismissDialogMessage()
                                    dataPush = null
                                    dataForTitle = data
                                    presenter.clickModule(isOnline(this), data, hotelDetails)
                                },getString(R.string.btn_ok),true,
                                View.OnClickListener {
                                    dismissDialogMessage()
                                    // If no visible module matches the push target, dataForTitle
                                    // keeps its earlier value and clickModule receives that.
                                    for (moduloH in filteredList) {
                                        if(moduloH.idModulo == dataPush!!.activityToBeOpened.toInt()){
                                            dataForTitle = moduloH
                                            break
                                        }
                                    }
                                    presenter.clickModule(isOnline(this), dataForTitle, hotelDetails)
                                })
                    }
                }else{
                    dataForTitle = data
                    presenter.clickModule(isOnline(this), data, hotelDetails)
                }
            }else{
                // A spa or golf request is pending: cancel clears both requests and opens the
                // tapped module, while OK clicks Book Now on whichever known host activity holds
                // the fragment.
                showMessageRedeemOtherPromotion(getString(R.string.continue_redeeming_promotion),getString(R.string.btn_cancel),true,
                        View.OnClickListener {
                            dismissDialogMessage()
                            BriroViaApplication.getInstance().requestReserveSpa = null
                            BriroViaApplication.getInstance().requestReserveGolf= null
                            dataForTitle = data
                            presenter.clickModule(isOnline(this), data, hotelDetails)

                        },getString(R.string.btn_ok),true,
                        View.OnClickListener {
                            dismissDialogMessage()
                            if (context is MainActivity) {
                                (context as MainActivity).findViewById<LinearLayout>(R.id.menuSecItemBookNow).callOnClick()
                            } else if (context is SecondaryActivity) {
                                (context as SecondaryActivity).findViewById<LinearLayout>(R.id.menuSecItemBookNow).callOnClick()
                            }
                        })
            }

        }else{

            // Modules outside golf, spa and meal plan skip the checks and open at once.
            dataForTitle = data

            presenter.clickModule(isOnline(this), data, hotelDetails)
        }

    }

    /**
     * Closes any dialogConfirm still showing and puts a new one in its place, so at most one of
     * these dialogs is up at a time. The title view is hidden and the message fills the body.
     */
    fun showMessageRedeemOtherPromotion(message: String?,titleButtonCancel:String?,isShowCancel:Boolean?,listenerCancel:View.OnClickListener?,titleButtonOk:String?,isShowOk:Boolean?,listenerOk: View.OnClickListener?){
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 1")
        if(dialogConfirm!=null){
            if(dialogConfirm!!.isShowing){
                dialogConfirm!!.dismiss()
            }
        }
        dialogConfirm = Dialog(requireActivity())
        val dialog: View = layoutInflater.inflate(R.layout.dialog_two_buttons, null)
        dialog.findViewById<TextView>(R.id.okDialogButton).text = getString(R.string.btn_ok)
        dialog.findViewById<TextView>(R.id.cancelDialogButton).text =getString(R.string.btn_cancel)

        dialog.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE

        // A null listener makes the button close the dialog and do nothing else.
        if(listenerOk!=null){
            dialog.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        }else{
            dialog.findViewById<TextView>(R.id.okDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        }
        if(listenerCancel!=null){
            dialog.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        }else{
            dialog.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener {
                dialogConfirm?.dismiss()
            }
        }

        dialog.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_title_dialog_default)
        // A null message shows as empty text.
        dialog.findViewById<TextView>(R.id.txtDialogGeneric).text = message  ?: ""

        val withDisplay = MyUtils.getWidthDisplay(requireActivity())

        println("withDisplay: $withDisplay")
        // Integer arithmetic leaves about 85% of the display width: with a width of 1080, 1080 /
        // 20 = 54, times 3 = 162, so the minimum width is 918.
        dialog.minimumWidth = withDisplay - (withDisplay / 20 * 3)
        dialogConfirm!!.window!!.attributes.width  = WindowManager.LayoutParams.MATCH_PARENT
        dialogConfirm!!.window!!.attributes.height  = WindowManager.LayoutParams.MATCH_PARENT
        // Back presses and taps outside don't close it, so the user must press one of the two
        // buttons.
        dialogConfirm!!.setCancelable(false)
        // Android requires window features to be requested before setContentView, so this order
        // has to stay.
        dialogConfirm!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm!!.setContentView(dialog)
        // A failure to show the dialog is printed instead of thrown.
        try {
            dialogConfirm!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the hotelero reservation screen with the hotel and the push payload.
     */
    override fun reserveRoomAsHotelero() {
        (requireContext() as Activity).startActivity((requireContext())!!.intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentReservationHotelero"), Pair(FragmentReservationHotelero.KEY_EXTRA_DATA, hotelDetails), Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
    }

    /**
     * Uses FragmentReservationHotelero's key for the hotel and passes no push payload.
     */
    override fun reserveRoomAsPbMember() {
        (requireContext() as Activity).startActivity((requireContext())!!.intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentReservationPbMember"), Pair(FragmentReservationHotelero.KEY_EXTRA_DATA, hotelDetails)))
    }

    /**
     * Each of these screen launchers sends the hotel code under FragmentRestaurants' key, the
     * hotel under KEY_HOTEL_COLORS, dataForTitle and the push payload.
     */
    override fun goToGolf() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "ReservacionesGolfFragment"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle),   Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
    }

    override fun goToSpas() {
        Log.i("OS_TEST", "HOTEL ${hotelDetails.cveproyecto} ")
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "ReservacionesSpaFragment"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle),   Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
    }


    override fun goToRestaurants() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentRestaurants"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle),   Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
    }

    override fun goToTransportation() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentTransportation"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle),   Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
    }

    /**
     * A reservation number already held by SingletonAuxValidations opens the meal plan directly.
     * Otherwise presenter.reservations must be non-null, and its size picks the target screen.
     */
    override fun goToMealPlan() {
        val noReservacion = SingletonAuxValidations.getInstance().noReservacion
        if(noReservacion.isNotEmpty()){
            (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentMealPlan"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle),   Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
        }else{

            val numReservations = presenter.reservations!!.size
            // With at most one reservation, the presenter's selected reservation number is sent,
            // or "" when there is none.
            if( numReservations <= 1) {
               val selectedNumeroReservacion = presenter.reservation?.noReservacion ?:""
                (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentMealPlan"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle), Pair("KEY_EXTRA_SELECTED_RESERVATION",selectedNumeroReservacion ),  Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
            }else if(numReservations>1){
                // With several reservations the selection screen opens, and presenter.reservation
                // must be non-null here or the !! throws.
                val selectedNumeroReservacion = presenter.reservation?.noReservacion!!
                (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentMealPlanSelectReservation"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle), Pair("KEY_EXTRA_SELECTED_RESERVATION",selectedNumeroReservacion ),  Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
            }else{
                (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentMealPlan"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle),   Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
            }
        }

    }

    /**
     * Unlike the screen launchers above, no hotel code and no push payload are sent.
     */
    override fun goToShuttle() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "ShuttleFragment"), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle)))
    }

    /**
     * Sends the hotel code, hotel and module but no push payload.
     */
    override fun goToDailyActivities() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentDailyActivitie"), Pair(FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT, hotelDetails.cveproyecto), Pair(SecondaryActivity.KEY_HOTEL_COLORS, hotelDetails), Pair(KEY_EXTRA_DATA_MODULE,dataForTitle)))
    }

    /**
     * Opens CheckOutFragment with no extras; goToPreCheckOut below opens the same screen the same
     * way.
     */
    override fun goToCheckOut() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "CheckOutFragment")))
    }


    override fun goToPreCheckOut() {
        (requireActivity()).startActivity((requireActivity()).intentFor<SecondaryActivity>(Pair(SecondaryActivity.TAG_FRAGMENT, "CheckOutFragment")))
    }

   /**
    * Returns "" when isReser is false or when cveProyecto is not in the table (for example "08");
    * otherwise returns the fixed number listed for that project code.
    */
   private fun getPhone(isReser:Boolean,reserv:ResponseReservations.ListaReservaciones):String{
         var phone= ""
         if (isReser){
             when(reserv.cveProyecto){
                 "01"-> phone= "5550100001"
                 "02"-> phone= "5550100002"
                 "03"-> phone= "5550100003"
                 "04"-> phone= "5550100006"
                 "05"-> phone= "5550100004"
                 "06"-> phone= "5550100004"
                 "07"-> phone= "5550100005"
                 "09"-> phone= "5550100006"
             }
         }

        return phone
    }

}
