/*
 * Shows the hotel list grouped by location, an image carousel, the user's name and picture and a
 * notification badge, and decides where tapping a hotel leads. onViewCreated binds the presenter
 * and asks it for user info, hotels, the shopping cart and a version check. The presenter answers
 * through the View methods: loadRecycler, showInfoUser, setNotificationsNumber, openShoppingCart
 * and the others. Tap routing reads promotion state held on the BriroViaApplication singleton. The
 * push request given to newInstance rides along as an extra and is cleared once a hotel detail
 * screen opens, so it is consumed once. GPS updates are registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CustomPagerAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.HotelsAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_two_buttons.view.*
import kotlinx.android.synthetic.main.fragment_hotels.view.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Implements HotelsAdapter.onClickListener so that loadRecycler can register this fragment as the
 * adapter's listener, which routes every hotel tap into onClick.
 */
class FragmentHotels : BaseFragment(), FragmentHotelsContract.View, HotelsAdapter.onClickListener {

    /**
     * lateinit, so injectDependencies must fill it before onViewCreated calls bind; an earlier
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: FragmentHotelsContract.Presenter
    private lateinit var fManager: FragmentManager
    private lateinit var activityBase: BaseActivity
    /**
     * Null when the screen was not opened from a push. It is set to null after the first hotel
     * detail launch, so later launches pass a null HAS_PUSH_OPENED extra.
     */
    private var requestSendPushOneSignal: RequestSendPushID? = null
    var consultedCart = false
    /**
     * Passed as the hotel extra by isValidLocation and by the promotions and notifications
     * launchers built in initView.
     */
    private var hotelToSend: ResponseGetHotels.ListaHotel? = null
    /**
     * Kept so onDestroyView can unregister the same listener instance that onViewCreated
     * registered.
     */
    private var locationListener: MyLocationListener? = null

    companion object {
        /**
         * Stores the push request directly on the new instance. onViewCreated, initView,
         * loadRecycler and onClick read it later.
         */
        fun newInstance(requestSendPushOneSignal: RequestSendPushID?): FragmentHotels {
            val hotels = FragmentHotels()
            Log.i("OS_TEST", "requestSendPush Hotel $requestSendPushOneSignal")
            hotels.requestSendPushOneSignal = requestSendPushOneSignal
            return hotels
        }
    }

    /**
     * Builds the two-button confirmation used by onClick when the tapped hotel conflicts with a
     * pending promotion. The button labels are always btn_ok and btn_cancel, and the title view is
     * hidden. A null listener falls back to simply dismissing the dialog.
     */
    fun showMessageRedeemOtherPromotion(message: String?, titleButtonCancel: String?, isShowCancel: Boolean?,
                                       listenerCancel: View.OnClickListener?, titleButtonOk: String?,
                                       isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 1")
        // A confirmation that is still showing is dismissed before the new one replaces
        // dialogConfirm, so only one is visible at a time.
        if (dialogConfirm != null) {
            if (dialogConfirm?.isShowing == true) {
                dialogConfirm?.dismiss()
            }
        }
        dialogConfirm = Dialog(activity)
        val viewLayoutSearch = layoutInflater.inflate(R.layout.dialog_two_buttons, null)
        viewLayoutSearch.okDialogButton.text = getString(R.string.btn_ok)
        viewLayoutSearch.cancelDialogButton.text = getString(R.string.btn_cancel)
        viewLayoutSearch.titleDialogGeneric.visibility = View.GONE
        if (listenerOk != null)
            viewLayoutSearch.okDialogButton.setOnClickListener(listenerOk)
        else
            viewLayoutSearch.okDialogButton.setOnClickListener { dialogConfirm?.dismiss() }
        if (listenerCancel != null)
            viewLayoutSearch.cancelDialogButton.setOnClickListener(listenerCancel)
        else
            viewLayoutSearch.cancelDialogButton.setOnClickListener { dialogConfirm?.dismiss() }
        viewLayoutSearch.titleDialogGeneric.text = resources.getString(R.string.txt_title_dialog_default)
        viewLayoutSearch.txtDialogGeneric.text = message ?: ""
        val widthDisplay = MyUtils.getWidthDisplay(activity)
        println("withDisplay: $widthDisplay")
        // Uses integer division, so the width loses about 15 percent: 1080 gives 1080/20 = 54,
        // 54*3 = 162, and 1080 - 162 = 918 pixels.
        viewLayoutSearch.minimumWidth = widthDisplay - (widthDisplay / 20 * 3)
        val window = dialogConfirm?.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog cannot be closed with back or an outside touch, so the user must choose one
        // of the two buttons.
        dialogConfirm?.setCancelable(false)
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(viewLayoutSearch)
        // If show throws, the exception is only printed, so the tap does not crash the screen.
        try {
            dialogConfirm?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method to check if a hotel selected pertains to the hotels allowed with
     * promotions
     * @param hotelToCheck Hotel ID to check
     * @return True -> A promotion opens the details of the selected hotel
     * False -> A promotion doesn't open the details of the selected hotel
     */
    fun checkPromoHotel(hotelToCheck: String): Boolean {
        // A null hotel list counts as "not allowed". Otherwise the method scans for a cveproyecto
        // equal to hotelToCheck: with cveproyecto values "A","B", checking "B" returns true and
        // "C" returns false.
        if(BriroViaApplication.getInstance().getHotels() == null) return false
        for(hotel in BriroViaApplication.getInstance().getHotels())
            if(hotelToCheck == hotel.cveproyecto)
                return true
        return false
    }

    /**
     * Online taps go through four cases, in order. First, a promotion is on hold without being
     * started and it belongs to another hotel. Second, no hotel holds a promotion. Third, the held
     * promotion belongs to this same hotel. Fourth, it belongs to a different hotel. The second
     * and third cases, and any allowed hotel in the first or fourth, open the details directly.
     * Offline taps only show the network error dialog.
     */
    @SuppressLint("MissingPermission")
    override fun onClick(hotel: ResponseGetHotels.ListaHotel) {
        Log.i("OS_TEST", "onClick $hotel" + "PB promo " + BriroViaApplication.getInstance().getRequestSendPushID())
        if (isOnline(this)) {
            hideProgress()
            (activity as BaseActivity).hideProgress()
            // Checks that the started-less promotion is non-empty and tied to a different hotel;
            // an empty value or this hotel's cveproyecto falls through to the branches below.
            if (BriroViaApplication.getInstance()
                        .getPromotionOnHoldWithoutStarted() != "" &&
                BriroViaApplication.getInstance()
                        .getPromotionOnHoldWithoutStarted() != hotel.cveproyecto
            ) {
                Log.i("OS_TEST", "*** ESCOGIÓ PROMO PRODUCTO Y SE CAMBIÓ DE HOTEL SIN INTENTAR REDIMIR *** ")
                //Se comprueba si el hotel se puede abrir o no mediante promociones
                if(checkPromoHotel(hotel.cveproyecto)) {
                    Log.i("OS_TEST", "*** El HOTEL PERTENECE A LOS HOTELES DISPONIBLES FLUJO NORMAL")
                    //Se dejan los flujos y procedimientos normales de cada promoción
                    if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                        var cveSelectedPush = ""
                        cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                        Log.i("OS_TEST", "ONCLICK cveSelectedPush $cveSelectedPush")
                    }
                    activity!!.startActivity(
                        activity!!.intentFor<SecondaryActivity>(
                            Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                            Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                            Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                        )
                    )
                    // Consumes the push request, so only this first detail screen receives it.
                    requestSendPushOneSignal = null
                    // MainActivity also remembers the last opened hotel in hotelDetails; any other
                    // host activity only gets the log line.
                    if (activity is MainActivity) {
                        Log.i("OS_TEST", "activity is MainActivity ")
                        (activity as MainActivity).hotelDetails = hotel
                    } else
                        Log.i("OS_TEST", "activity is not MainActivity ")
                }
                else{
                    Log.i("OS_TEST", "*** El HOTEL NO PERTENECE A LOS HOTELES DISPONIBLES ")
                    // The first listener is the cancel button: it resets the promotion and still
                    // opens the tapped hotel. The second listener is the ok button: it restarts
                    // MainActivity and keeps the promotion.
                    showMessageRedeemOtherPromotion(getString(R.string.continue_redeeming_promotion),
                        getString(R.string.btn_cancel),
                        true,
                        View.OnClickListener {
                            dismissDialogMessage()
                            // The promotion is reset before the launch, so the detail screen opens
                            // with no promotion pending.
                            BriroViaApplication.getInstance().resetPromotion()
                            if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                                var cveSelectedPush = ""
                                cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                                Log.i("OS_TEST", "ONCLICK cveSelectedPush $cveSelectedPush")
                            }
                            activity!!.startActivity(
                                activity!!.intentFor<SecondaryActivity>(
                                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                                    Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                                    Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                                )
                            )
                            requestSendPushOneSignal = null
                            if (activity is MainActivity) {
                                Log.i("OS_TEST", "activity is MainActivity ")
                                (activity as MainActivity).hotelDetails = hotel
                            } else
                                Log.i("OS_TEST", "activity is not MainActivity ")
                        },
                        getString(R.string.btn_ok),
                        true,
                        View.OnClickListener {
                            dismissDialogMessage()

                            // NEW_TASK together with CLEAR_TASK wipes the current task and starts
                            // a fresh MainActivity. It carries the application's push request, the
                            // IS_FROM_PROMOTION flag and KEY_IS_INVITED.
                            activity!!.startActivity(
                                activity!!.intentFor<MainActivity>(
                                    Pair(
                                        SecondaryActivity.HAS_PUSH_OPENED,
                                        BriroViaApplication.getInstance().requestSendPushID
                                    ),
                                    Pair("com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity.IS_FROM_PROMOTION", true)
                                )
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .putExtra("KEY_IS_INVITED", true)
                            )
                        })
                }
            } else if (BriroViaApplication.getInstance().getHotelWithPromotionOnHold() == "") {
                Log.i("OS_TEST", "*** NO HAY PROMOCIÓN EN ESPERA FLUJO NORMAL *** ")
                if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                    var cveSelectedPush = ""
                    cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                    Log.i("OS_TEST", "ONCLICK cveSelectedPush $cveSelectedPush")
                }
                activity!!.startActivity(
                    activity!!.intentFor<SecondaryActivity>(
                        Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                        Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                        Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                    )
                )
                requestSendPushOneSignal = null
                if (activity is MainActivity) {
                    Log.i("OS_TEST", "activity is MainActivity ")
                    (activity as MainActivity).hotelDetails = hotel
                } else
                    Log.i("OS_TEST", "activity is not MainActivity ")
            } else if (BriroViaApplication.getInstance().getHotelWithPromotionOnHold() == hotel.cveproyecto) {
                Log.i("OS_TEST", "*** HAY PROMOCIÓN EN ESPERA PERO ES EL MISMO HOTEL FLUJO NORMAL *** ")
                if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                    var cveSelectedPush = ""
                    cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                    Log.i("OS_TEST", "ONCLICK cveSelectedPush $cveSelectedPush")
                }
                activity!!.startActivity(
                    activity!!.intentFor<SecondaryActivity>(
                        Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                        Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                        Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                    )
                )
                requestSendPushOneSignal = null
                if (activity is MainActivity) {
                    Log.i("OS_TEST", "activity is MainActivity ")
                    (activity as MainActivity).hotelDetails = hotel
                } else
                    Log.i("OS_TEST", "activity is not MainActivity ")
            } else {
                // A promotion is held for another hotel. Allowed hotels still open normally; for
                // the rest the user chooses between dropping the pending reservations and going
                // back to the held hotel.
                Log.i("OS_TEST", "*** HAY PROMOCIÓN EN ESPERA PERO ES UN HOTEL DISTINTO *** ")
                //Se comprueba si el hotel se puede abrir o no mediante promociones
                if(checkPromoHotel(hotel.cveproyecto)) {
                    Log.i("OS_TEST", "*** El HOTEL PERTENECE A LOS HOTELES DISPONIBLES FLUJO NORMAL")
                    //Se dejan los flujos y procedimientos normales de cada promoción
                    if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                        var cveSelectedPush = ""
                        cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                        Log.i("OS_TEST", "ONCLICK cveSelectedPush $cveSelectedPush")
                    }
                    activity!!.startActivity(
                        activity!!.intentFor<SecondaryActivity>(
                            Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                            Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                            Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                        )
                    )
                    requestSendPushOneSignal = null
                    if (activity is MainActivity) {
                        Log.i("OS_TEST", "activity is MainActivity ")
                        (activity as MainActivity).hotelDetails = hotel
                    } else
                        Log.i("OS_TEST", "activity is not MainActivity ")
                }
                else{
                    Log.i("OS_TEST", "*** El HOTEL NO PERTENECE A LOS HOTELES DISPONIBLES FLUJO NORMAL")
                    showMessageRedeemOtherPromotion(getString(R.string.continue_redeeming_promotion),
                        getString(R.string.btn_cancel),
                        true,
                        View.OnClickListener {
                            dismissDialogMessage()
                            // Cancel clears the pending spa and golf reservation requests before
                            // opening the tapped hotel, instead of calling resetPromotion as the
                            // first case does.
                            BriroViaApplication.getInstance().requestReserveSpa = null
                            BriroViaApplication.getInstance().requestReserveGolf = null
                            if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                                var cveSelectedPush = ""
                                cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                                Log.i("OS_TEST", "ONCLICK cveSelectedPush $cveSelectedPush")
                            }
                            activity!!.startActivity(
                                activity!!.intentFor<SecondaryActivity>(
                                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                                    Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                                    Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                                )
                            )
                            requestSendPushOneSignal = null
                            if (activity is MainActivity) {
                                Log.i("OS_TEST", "activity is MainActivity ")
                                (activity as MainActivity).hotelDetails = hotel
                            } else
                                Log.i("OS_TEST", "activity is not MainActivity ")
                        },
                        getString(R.string.btn_ok),
                        true,
                        View.OnClickListener {
                            dismissDialogMessage()
                            // loadRecycler taps the hotel whose cveproyecto matches a non-empty
                            // application cveproyecto. Setting it to the held hotel therefore
                            // makes the hotel list opened next jump straight to that hotel.
                            BriroViaApplication.getInstance().cveproyecto =
                                BriroViaApplication.getInstance()
                                    .getHotelWithPromotionOnHold()
                            activity!!.startActivity(
                                activity!!.intentFor<SecondaryActivity>(
                                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotels"))
                            )
                        })
                }
            }
        } else {
            showDialogNetworkError()
        }
    }

    /**
     * Opens the details without any promotion checks. It does not clear requestSendPushOneSignal,
     * so the push extra is still sent on later launches.
     */
    fun simulateClick(hotel: ResponseGetHotels.ListaHotel) {
        if (isOnline(this)) {
            hideProgress()
            (activity as BaseActivity).hideProgress()
            activity!!.startActivity(
                activity!!.intentFor<SecondaryActivity>(
                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                    Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                    Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                )
            )
            if (activity is MainActivity)
                (activity as MainActivity).hotelDetails = hotel
        } else {
            showDialogNetworkError()
        }
    }

    /**
     * Asks the user to update. The button first tries the market: URI, and falls back to the web
     * store URL when no app can handle it and startActivity throws ActivityNotFoundException.
     */
    override fun goToPlayStore(playStoreLink: String) {
        (activity as BaseActivity).showMessageDialog(
            activity?.resources?.getString(R.string.txt_please_download_last_version),
            false,
            null,
            true,
            View.OnClickListener {
                (activity as BaseActivity).hideProgress()
                val appPackageName = activity?.packageName // getPackageName() from Context or Activity object
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
        )
    }

    /**
     * Presenter callback that opens hotelToSend's details and consumes the push request, like
     * onClick's direct path.
     */
    override fun isValidLocation() {
        activity!!.startActivity(
            activity!!.intentFor<SecondaryActivity>(
                Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotelToSend),
                Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
            )
        )
        requestSendPushOneSignal = null
        if (activity is MainActivity)
            (activity as MainActivity).hotelDetails = hotelToSend
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hotels, container, false)
    }

    /**
     * The order matters. bind comes first so presenter callbacks reach this view. initView needs
     * the presenter for isSessionActive. The network requests follow, and GPS updates are
     * registered last.
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bind(this)
        initView(view)
        createProgressDialog(context!!)
        presenter.setInfoUser()
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        getLastKnownLocation(locationManager)
        presenter.getHotels(isOnline(this))
        // With a push, the cart is requested only when producto_ID is 0 and the push is not a
        // coupon object, passing the push's coupon. Without a push the cart is requested with an
        // empty coupon.
        if (requestSendPushOneSignal != null) {
            Log.i("OS_TEST", "addCuponToShoppingCart $requestSendPushOneSignal")
            if (requestSendPushOneSignal!!.producto_ID == 0 && requestSendPushOneSignal!!.getIs_object_cupon().not())
                presenter.getShoppingCart(isOnline(this), requestSendPushOneSignal!!.getCupon())
        } else {
            presenter.getShoppingCart(isOnline(this), "")
        }
        presenter.checkVersionApp(isOnline(this))
        val mlocManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val mlocListener = MyLocationListener(activity as BaseActivity)
        locationListener = mlocListener
        // Updates arrive at most every 300000 ms (five minutes) and only after moving at least 10
        // metres. The listener is kept in locationListener for removal.
        mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 300000, 10f, mlocListener)
    }

    /**
     * The listener is removed before super so the location manager stops calling it after the view
     * is gone; the cast is nullable, so a missing service is skipped.
     */
    override fun onDestroyView() {
        locationListener?.let { (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(it) }
        locationListener = null
        super.onDestroyView()
    }

    /**
     * Only logs each new fix's latitude and longitude; the provider and status callbacks do
     * nothing.
     */
    class MyLocationListener(val activity: BaseActivity):LocationListener{
        override fun onLocationChanged(loc: Location?) {
            Log.i("Rico", "" + loc?.latitude.toString() + ", " + loc?.longitude.toString())
        }

        override fun onProviderDisabled(provider: String?) {
        }

        override fun onProviderEnabled(provider: String?) {
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    /**
     * Enabled providers without a cached fix are skipped. Android accuracy is a radius in metres,
     * so the smallest value wins: a 5 m GPS fix beats a 30 m network fix. Returns null when no
     * provider has a fix.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(mLocationManager: LocationManager): Location? {
        val providers = mLocationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    /**
     * Values above 9 show "9+", values 1 to 9 show the number, and 0 or negative values hide the
     * badge: 12 shows "9+", 3 shows "3". Progress is hidden on both paths, even when requireView
     * throws because the view is gone.
     */
    override fun setNotificationsNumber(notificationsNumber: Int) {
        try {
            if (notificationsNumber > 9) {
                requireView().noNotifications.text = "9+"
            } else if (notificationsNumber > 0)
                requireView().noNotifications.text = "$notificationsNumber"
            else
                requireView().hasNotifications.visibility = View.GONE
            if (notificationsNumber > 0) requireView().hasNotifications.visibility = View.VISIBLE
            (activity as BaseActivity).hideProgress()
            hideProgress()
        } catch (e: Exception) {
            Log.e("OS_TEST", "setNotificationsNumber", e)
            (activity as? BaseActivity)?.hideProgress()
            hideProgress()
        }
    }

    /**
     * Called from onViewCreated after bind, so presenter.isSessionActive is usable here.
     */
    override fun initView(v: View) {
        fManager = fragmentManager!!
        requireView().lcSlRecylcer.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            isScrollEnabled = true
        }
        requireView().lcSlRecylcer.hasFixedSize()

        activityBase = activity as BaseActivity
        // With a session, notifications are fetched and both launchers also pass hotelToSend.
        // Without one, the launchers omit it and the badge is hidden.
        if(presenter.isSessionActive()) {
            presenter.getNotifications(isOnline(this))
            requireView().promotionsLL.onClick {
                activity!!.startActivity(
                    activity!!.intentFor<SecondaryActivity>(
                        Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentPromotions"),
                        Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotelToSend),
                        Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                    )
                )
            }
            requireView().notificationsLL.onClick {
                activity!!.startActivity(
                    activity!!.intentFor<SecondaryActivity>(
                        Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentNotifications"),
                        Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotelToSend),
                        Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                    )
                )
            }
        } else {
            requireView().promotionsLL.onClick {
                activityBase.startActivity(
                    activityBase.intentFor<SecondaryActivity>(
                        Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentPromotions"),
                        Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                    )
                )
            }
            requireView().notificationsLL.onClick {
                activityBase.startActivity(
                    activityBase.intentFor<SecondaryActivity>(
                        Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentNotifications"),
                        Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                    )
                )
            }
            requireView().hasNotifications.visibility = View.GONE
        }
        // When the push did not come from promotions, an informative push opens notifications and
        // any other push opens promotions. A null push makes this test false, so the else branch
        // opens promotions once if the application flag asks for it, then clears the flag.
        if (requestSendPushOneSignal?.fromPromotions == false) {
            if (requestSendPushOneSignal?.informative == false)
                requireView().promotionsLL.callOnClick()
            else
                requireView().notificationsLL.callOnClick()
        } else {
            val openScreen = BriroViaApplication.getInstance().openPromotionScreen
            if (openScreen) {
                requireView().promotionsLL.callOnClick()
                BriroViaApplication.getInstance().openPromotionScreen = false
            }
        }
        // Checked independently of the block above, so a push with activityToBeOpened "16" or "15"
        // also clicks promotions or notifications here.
        if (requestSendPushOneSignal?.activityToBeOpened == "16")
            requireView().promotionsLL.callOnClick()
        else if (requestSendPushOneSignal?.activityToBeOpened == "15")
            requireView().notificationsLL.callOnClick()
    }

    /**
     * An empty list leaves the pager without an adapter. Otherwise the URLs are copied into a new
     * ArrayList for CustomPagerAdapter.
     */
    private fun initPagerGallery(urlImagenes: List<String>) {
        if (urlImagenes.isNotEmpty()) {
            val images = ArrayList(urlImagenes)
            val mCustomPagerAdapter = CustomPagerAdapter(context!!, images, false)
            requireView().upPager.adapter = mCustomPagerAdapter
            requireView().upPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The progress dialog is created as soon as a context exists; onViewCreated creates it
        // again with context!!.
        createProgressDialog(context)
    }

    override fun onBackPressed() {
        // Unbinds before the default back handling, so presenter callbacks stop reaching this
        // fragment.
        presenter.unbind()
        super.onBackPressed()
    }

    /**
     * Refreshes the badge on each resume, but only for an active session.
     */
    override fun onResume() {
        super.onResume()
        if (presenter.isSessionActive())
            presenter.getNotifications(isOnline(this))
    }

    /********************** Interface Contract Methods**********************/

    /**
     * Method that initializes the recycler
     */
    override fun loadRecycler(response: ResponseGetHotels) {
        // Returns silently when the fragment has no context. If either the hotel list or the
        // carousel is empty, only the generic service error dialog is shown.
        context ?: return
        // Flattens hotels into a header-then-items list grouped by location, in order of first
        // appearance. Hotels A(X), B(Y), C(X) become ["X", A, C, "Y", B]. The uniqueness check and
        // the grouping both rescan the list, so the cost grows with locations times hotels.
        val uniqueLocationList = arrayListOf<String?>()
        val listAux = arrayListOf<Any?>()
        if (response.listaHotel.isNotEmpty() && response.imagenesCarrusel.isNotEmpty()) {
            for (hotel in response.listaHotel) {
                if (uniqueLocationList.none { e -> e == hotel.ubicacion })
                    uniqueLocationList.add(hotel.ubicacion)
            }
            for (uniqueLocation in uniqueLocationList) {
                listAux.add(uniqueLocation)
                for (hotel in response.listaHotel) {
                    if (uniqueLocation == hotel.ubicacion)
                        listAux.add(hotel)
                }
            }
            Log.i("OS_TEST", "cveSelectedPush requestSendPushOneSignal $requestSendPushOneSignal")
            var cveSelectedPush = ""
            // cveSelectedPush is handed to the adapter only for a promotions push with a non-empty
            // cveProyecto; otherwise the adapter receives an empty string.
            if (requestSendPushOneSignal?.fromPromotions == true && requestSendPushOneSignal?.cveProyecto != null && requestSendPushOneSignal?.cveProyecto?.isNotEmpty() == true) {
                cveSelectedPush = requestSendPushOneSignal?.cveProyecto!!
                Log.i("OS_TEST", "cveSelectedPush $cveSelectedPush")
            }
            Log.i("OS_TEST", "cveSelectedPush $cveSelectedPush")
            val adapter = HotelsAdapter(listAux, cveSelectedPush, context!!)
            adapter.setListener(this)
            requireView().lcSlRecylcer.adapter = adapter
            initPagerGallery(response.imagenesCarrusel)
            Log.i("OS_TEST", "requestSendPush Hotel before for ${BriroViaApplication.getInstance().cveproyecto}")
            // A pending application cveproyecto sets automaticBookNow and taps the first matching
            // hotel itself. The value is then cleared so this happens once. If no hotel matches,
            // cveproyecto stays set for the next load.
            if (BriroViaApplication.getInstance().cveproyecto != null && BriroViaApplication.getInstance().cveproyecto != "") {
                val cveProject = BriroViaApplication.getInstance().cveproyecto
                Log.i("OS_TEST", "requestSendPush Hotel for $cveProject")
                for (hotel in response.listaHotel) {
                    if (hotel.cveproyecto == cveProject) {
                        Log.i("OS_TEST", "BriroViaApplication.getInstance().automaticBookNow 1")
                        BriroViaApplication.getInstance().automaticBookNow = true
                        onClick(hotel)
                        BriroViaApplication.getInstance().cveproyecto = ""
                        break
                    }
                }
            }
        } else
            return showDialogServiceErrorGeneric(false)
    }

    /**
     * The user info container is hidden, yet its views are still filled. A null user gives a
     * space-only name, and Glide shows no_owner when loading fails. The user type text changes
     * only when tipoDescription is non-null.
     */
    override fun showInfoUser(usuario: Usuario?) {
        requireView().containerUserInfo.visibility = View.GONE
        Glide.with(context!!)
            .load(usuario?.urlImagende ?: "")
            .error(resources.getDrawable(R.drawable.no_owner))
            .into(requireView().circleImageUser)
        requireView().txtNameUser.text = (usuario?.name ?: "") + " " + (usuario?.lastName ?: "")
        if (usuario?.tipoDescription != null)
            requireView().txtUserType.text = usuario.tipoDescription
    }

    /**
     * Two separate preference edits are applied asynchronously: IS_FIRST becomes false and the
     * reservations' toString text is stored under JSON_RESERVATIONS. The reservations screen is
     * then opened in the way the host activity supports.
     */
    override fun getReservations(reservations: ResponseReservations) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putBoolean(FragmentMyReservations.IS_FIRST, false).apply()
        sharedPreferences.edit().putString(FragmentMyReservations.JSON_RESERVATIONS, reservations.toString()).apply()
        if (activity is MainActivity)
            (activity as MainActivity).openReservations()
        else if (activity is SecondaryActivity)
            (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentHotels", null)
    }

    /**
     * Same launch as onClick's direct path, consuming the push request. The hotel may be null here
     * and is passed through as is.
     */
    override fun openHotelDetails(hotel: ResponseGetHotels.ListaHotel?) {
        activity!!.startActivity(
            activity!!.intentFor<SecondaryActivity>(
                Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentHotelDetails"),
                Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
            )
        )
        requestSendPushOneSignal = null
        if (activity is MainActivity)
            (activity as MainActivity).hotelDetails = hotel
    }

    /**
     * Acts only for the same push condition that made onViewCreated request the cart: producto_ID
     * 0 and not a coupon object. In every other case nothing opens.
     */
    override fun openShoppingCart() {
        Log.i("OS_TEST", "openShoppingCart $requestSendPushOneSignal")
        if (requestSendPushOneSignal != null) {
            Log.i("OS_TEST", "openShoppingCart $requestSendPushOneSignal")
            if (requestSendPushOneSignal!!.producto_ID == 0 && requestSendPushOneSignal!!.getIs_object_cupon().not()) {
                activity!!.startActivity(
                    activity!!.intentFor<SecondaryActivity>(
                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentShoppingCart"),
                    Pair(SecondaryActivity.HAS_PUSH_OPENED, requestSendPushOneSignal)
                )
                )
                // MainActivity additionally runs its own openShoppingCartFromPromotion after the
                // cart screen is started.
                if (activity is MainActivity) {
                    (activity as MainActivity).openShoppingCartFromPromotion()
                }
            }
        }
    }

}
