/*
 * Shows the signed-in user's promotions and lets them redeem a typed, notification-supplied or
 * QR-scanned code, share their invitation code by chooser or mail, and open the promotion
 * policies. onCreateView reads the bundle arguments. onViewCreated then wires the buttons, binds
 * the presenter and asks it for promotions. The presenter answers through setInfo,
 * addPromotionSuccessful and addWallet. Tapping a list item either asks the presenter for a wallet
 * pass or builds a RequestSendPushID, which is stored on the BriroViaApplication singleton and
 * passed to a restarted MainActivity. When the promotion has several hotels, the user first picks
 * one in a dialog, kept in the shared dialog field.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseExchangeHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.QRReadPromo
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.PromotionAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_promotions.*

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.singleTop

/**
 * Class to display the promotions View
 */
class
/**
 * Besides the view contract, it receives list taps from PromotionAdapter and the typed address
 * from the CustomDialogs mail dialog.
 */
FragmentPromotions : BaseFragment(), FragmentPromotionsContract.View, PromotionAdapter.onClickListener, CustomDialogs.CallbackMail {


    // Filled by injectDependencies; every presenter call in onViewCreated and the click handlers
    // depends on it being set first.
    @Inject
    lateinit var presenter: FragmentPromotionsContract.Presenter

    // Tags the QR reader launch so onActivityResult can tell its result apart from others.
    private val REQUEST_CODE = 1
    private val RESULT_SERVICE_OK = 1002

    // Holds this fragment itself; it is handed to CustomDialogs.sendMail as the CallbackMail that
    // receives the entered address.
    private lateinit var fragmentContext: FragmentPromotions

    // Stays null when the argument is absent or not a ListaHotel, because onCreateView swallows
    // the cast failure.
    private var hotel: ResponseGetHotels.ListaHotel? = null

    private var dataPush: RequestSendPushID? = null

    // Assigned only in showExchangeDialog; setHotels and getExchangeHotelSelected read it, so
    // calling them earlier throws UninitializedPropertyAccessException.
    private lateinit var dialog: Dialog

    // PROMOTION and COUPON are the two results of getPromoType that onClickNotification branches
    // on.
    private val PROMOTION = 1
    private val COUPON = 2
    private var cuponToAdd: String? = null


    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) =
        applicationComponent.inject(this)

    // Forwards the address from the mail dialog together with the current connectivity flag.
    override fun sendMail(mail: String) = presenter.sendMail(isOnline(this), mail)

    override fun initView(v: View) {

        // Registers this instance on the application singleton; onDestroyView clears it only if it
        // is still this instance.
        BriroViaApplication.getInstance().promotionFragment = this
        this.fragmentContext = this

        applyButtonCode.onClick {
            // isBlank already covers the empty case, so "" and "   " both get the invalid-coupon
            // dialog and the presenter is never called.
            if (promotionalCode.text != null && promotionalCode.text.isNotEmpty() && !promotionalCode.text.isBlank())
                presenter.addPromotion(isOnline(this@FragmentPromotions), promotionalCode.text.toString())
            else {
                (activity as BaseActivity).showMessageDialog(resources.getString(R.string.txt_coupon_invalid),
                        false,
                        null,
                        true,
                        View.OnClickListener { (activity as BaseActivity).dismissDialogMessage() })
            }
        }

        buttonShare.onClick {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            // Builds a message of the form "<txt_redeem_code>  <invitation
            // code>\n<txt_redeem_code_links>". The code comes from the text that setInfo put into
            // promotionalCodetoShare.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, activity?.getString(R.string.txt_redeem_code) + "  " + promotionalCodetoShare.text.toString() + "\n" +
                    activity?.getString(R.string.txt_redeem_code_links))
            startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.txt_share_using)))
        }

        buttonShareM.onClick {
            CustomDialogs.sendMail(activity as BaseActivity, fragmentContext)
        }

        button_politicas_promociones.onClick {
            val intent = Intent(activity as BaseActivity, SecondaryActivity::class.java)
            // SecondaryActivity picks the fragment to show from this TAG_FRAGMENT string.
            intent.putExtra(SecondaryActivity.TAG_FRAGMENT, "FragmentPromotionsPolicies")
            startActivity(intent)
        }

        button_qr_promo.onClick {
            startQRReader()
        }

    }

    private fun startQRReader() {
        // The result returns to onActivityResult with REQUEST_CODE 1.
        startActivityForResult(Intent(activity as BaseActivity, QRReadPromo::class.java),
                REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that QRReadPromo returns with its code 1002, RESULT_SERVICE_OK, are handled.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_SERVICE_OK) {
            val responseQRPromo = ResponseQRPromo()
            // A missing codigoRespuesta becomes -1, which is nonzero, so it falls to the else
            // branch and only mensaje is shown.
            responseQRPromo.codigoRespuesta = data!!.getIntExtra("codigoRespuesta", -1)
            responseQRPromo.mensaje = data.getStringExtra("mensaje")
            if (responseQRPromo.codigoRespuesta == 0) {
                responseQRPromo.cuponId = data.getStringExtra("cuponId")
                responseQRPromo.descripcion = data.getStringExtra("descripcion")
                responseQRPromo.imagenURL = data.getStringExtra("imagenURL")
                // Only code 0 fills the coupon details and opens the QR promo dialog, which gets
                // the presenter so the coupon can be acted on from there.
                CustomDialogs.showQRPromoInfo(responseQRPromo, activity!!, isOnline(this@FragmentPromotions), presenter)
            } else {
                showMessageDialog(responseQRPromo.mensaje)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_promotions, container, false)

        try {
            // Both reads are wrapped so that a missing bundle or a null or wrong-typed value
            // leaves the field null instead of crashing view creation.
            hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    // mensaje is ignored; on success the list is simply reloaded, and only while an activity is
    // still attached.
    override fun addPromotionSuccessful(mensaje: String?) {
        if (activity != null) {
            presenter.getPromotions(isOnline(this))
        }
    }

    override fun setInfo(response: ResponseGetPromotionsByUser?) {

        // A null response throws here, before any view is touched.
        val promotionList = response!!.promotions

        // Each call builds a new adapter, so the whole list is replaced rather than merged.
        val adapter = PromotionAdapter(promotionList, activity as BaseActivity)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter.setListener(this)

        recyclerPromotions.layoutManager = layoutManager
        recyclerPromotions.adapter = adapter

        promotionalCodetoShare.text = response.codigoInvitacion

        (activity as BaseActivity).hideProgress()
    }

    // A null isCupon counts as PROMOTION, not COUPON.
    fun getPromoType(promotion: ResponseGetPromotionsByUser.Promotion): Int {
        return if (promotion.isCupon != null && promotion.isCupon!!) {
            COUPON
        } else PROMOTION

    }

    // Gatekeeping comes first. A promotion with estatus_ID 20 or 22 continues only if tipoCupon is
    // 2. Estatus_ID 21 always stops. Other statuses pass. A coupon passes only with estatus_ID 44.
    // For example, a promotion with status 20 and tipoCupon 1 does nothing.
    override fun onClickNotification(promotion: ResponseGetPromotionsByUser.Promotion) {
        Log.i("OS_TEST", "PROMOTION idStatus" + promotion.estatus_ID + " Nombre:" + promotion.nombre + " " + promotion.descripcion)
        val promoType = getPromoType(promotion)
        if (promoType == PROMOTION) {
            if (promotion.estatus_ID == 20 || promotion.estatus_ID == 21 || promotion.estatus_ID == 22) {
                if (promotion.tipoCupon != 2) return
                if (promotion.estatus_ID == 21) return
            }
        } else if (promoType == COUPON) {
            if (promotion.estatus_ID != 44)
                return
        }
        Log.i("OS_TEST", "PROMOTION " + promotion.estatus_ID)

        // Coupons never navigate: they request a wallet coupon when promocion_ID is present and
        // return in every case.
        if (promotion.isCupon != null && promotion.isCupon!!) {
            if (promotion.promocion_ID != null) {
                presenter.generateWalletCoupon(isOnline(this), promotion.promocion_ID!!.toInt())
            }
            return
        } else {


            // Promotions with tipoCupon 2 also go to the wallet and stop here. Only the remaining
            // promotions go on to navigation.
            if (promotion.tipoCupon == 2 && promotion.promocion_ID != null) {
                presenter.generateWalletPromotion(isOnline(this), promotion.promocion_ID!!.toInt())
                return
            }

            // Copies the promotion's submodule data into the same request shape that MainActivity
            // receives under HAS_PUSH_OPENED.
            val requestSendPushID = RequestSendPushID()
            requestSendPushID.is_object_cupon = promotion.isCupon
            requestSendPushID.producto_ID = promotion.producto_ID
            requestSendPushID.objPromo = RequestSendPushID.PromotionsPush()
            requestSendPushID.objPromo.datosGolf = promotion.submodulos.datosGolf
            requestSendPushID.objPromo.datosSpa = promotion.submodulos.datosSpa
            requestSendPushID.objPromo.datosMealPlan = promotion.submodulos.datosMealPlan
            requestSendPushID.objPromo.datosRestaurante = promotion.submodulos.datosRestaurante
            requestSendPushID.objPromo.datosTransportacion = promotion.submodulos.datosTransportacion
            requestSendPushID.objPromo.datosHotelero = promotion.submodulos.datosHotelero

            // Starts from the promotion's own cveProyecto. If there are hotels, the first hotel
            // and its cveproyecto replace it. The exchange dialog may override both again.
            requestSendPushID.cveProyecto = promotion.cveProyecto

            if (promotion.hoteles != null && promotion.hoteles!!.isNotEmpty()) {
                requestSendPushID.hotel = promotion.hoteles!![0]
                requestSendPushID.cveProyecto = promotion.hoteles!![0].cveproyecto
            }

            // Marks the request as applying the promotion code and as coming from this screen;
            // pushID carries the promotion id as text.
            requestSendPushID.aplica_cupon = "1"
            requestSendPushID.cupon = promotion.codigo_Promocion
            requestSendPushID.activityToBeOpened = promotion.activityToBeOpened.toString()
            requestSendPushID.pushID = promotion.promocion_ID.toString()
            requestSendPushID.fromPromotions = true
            Log.i("OS_TEST", "PROMOTION FROM FRAGMENT " + requestSendPushID.toString())
            // Unbinds before leaving. The exchange dialog's cancel listener rebinds if the user
            // backs out.
            presenter.unbind()
            // Only product 0 requests that are not coupon objects are also kept as
            // requestSendPushID_CARRITO.
            if (requestSendPushID.producto_ID != null &&
                    requestSendPushID.producto_ID == 0 && !requestSendPushID.is_object_cupon) {
                BriroViaApplication.getInstance().requestSendPushID_CARRITO = requestSendPushID
            }
            BriroViaApplication.getInstance().requestSendPushID = requestSendPushID
            BriroViaApplication.getInstance().currentPromotion = promotion
            // With two or more hotels the user must choose one first; with zero or one hotel
            // MainActivity opens at once.
            if (promotion.hoteles != null && promotion.hoteles!!.size > 1) {
                showExchangeDialog(promotion, requestSendPushID)
            } else {
                // newTask plus clearTask restarts the task with MainActivity as its only activity.
                // The extras flag it as opened from a promotion and as invited.
                this.activity!!.startActivity(this.activity!!.intentFor<MainActivity>(SecondaryActivity.HAS_PUSH_OPENED to requestSendPushID, "com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity.IS_FROM_PROMOTION" to true)
                        .newTask()
                        .clearTop()
                        .clearTask()
                        .singleTop()
                        .putExtra("KEY_IS_INVITED", true))
            }
        }
    }

    private fun showExchangeDialog(promotion: ResponseGetPromotionsByUser.Promotion, requestSendPushID: RequestSendPushID) {
        dialog = Dialog(context)
        val v = context?.run { getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
                ?.inflate(R.layout.dialog_promotion_hotel_selection, null)
        dialog.setContentView(v)
        // Cancelling the dialog rebinds the presenter that onClickNotification unbound, so this
        // screen keeps receiving callbacks.
        dialog.setOnCancelListener { presenter.bind(this) }
        // Must run after setContentView, because setHotels looks up the spinner inside this
        // dialog.
        setHotels(promotion.hoteles)
        val btnAccept = v?.findViewById(R.id.btnAcceptExchange) as Button?
        if (btnAccept != null) {
            btnAccept.setOnClickListener {
                val exchangeHotelSelected = dialog.findViewById<Spinner>(R.id.exchangeSpinnerHotels)
                // The cast matches the ListaHotel items that setHotels puts into the spinner.
                val hotel = exchangeHotelSelected.selectedItem as ResponseGetHotels.ListaHotel
                Log.i("OS_TEST", " HOTEL SELECCIONADO " + hotel.toString())
                // The chosen hotel replaces the first-hotel defaults set in onClickNotification.
                requestSendPushID.hotel = hotel
                requestSendPushID.cveProyecto = hotel.cveproyecto
                this.activity!!.startActivity(this.activity!!.intentFor<MainActivity>(SecondaryActivity.HAS_PUSH_OPENED to requestSendPushID, "com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity.IS_FROM_PROMOTION" to true)
                        .newTask()
                        .clearTop()
                        .clearTask()
                        .singleTop()
                        .putExtra("KEY_IS_INVITED", true))

                dialog.dismiss()
            }
        }
        dialog.show()
    }

    // Copies only cveProyecto and nombre from the spinner's selected item into a fresh ListaHotel.
    private fun createHotelFromSelection(): ResponseGetHotels.ListaHotel {
        val exchangeHotelSelected = getExchangeHotelSelected()
        val hotel = ResponseGetHotels.ListaHotel()
        hotel.cveproyecto = exchangeHotelSelected.cveProyecto
        hotel.nombre = exchangeHotelSelected.nombre
        return hotel
    }

    private fun getExchangeHotelSelected(): ResponseExchangeHotels.ExchangeHotels {
        val exchangeHotelSelected = dialog.findViewById<Spinner>(R.id.exchangeSpinnerHotels)
        return exchangeHotelSelected.selectedItem as ResponseExchangeHotels.ExchangeHotels
    }

    fun setHotels(hotels: List<ResponseGetHotels.ListaHotel>) {
        // ArrayAdapter labels each row with the item's toString, so that is what the hotel names
        // shown depend on.
        val spinnerArrayAdapter = object : ArrayAdapter<ResponseGetHotels.ListaHotel>(context, R.layout.simple_spinner_item_exchange_hotel, hotels) {

        }
        // Closed rows use the exchange-hotel layout, while the open list uses this dropdown
        // layout.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        val exchangeHotelSelected = dialog.findViewById<Spinner>(R.id.exchangeSpinnerHotels)
        exchangeHotelSelected.adapter = spinnerArrayAdapter
    }

    // The first listener only closes the dialog. The confirm listener refreshes the app, closes
    // the dialog and then opens the pass URL, if one is present, through MyUtils.launchPassWallet.
    override fun addWallet(urlPKPass: String?) {
        (activity as BaseActivity).showMessageDialog(getString(R.string.add_pkpass), true, View.OnClickListener { (activity as BaseActivity).dismissDialogMessage() }, true,
            View.OnClickListener {
                refreshApp()
                this.dismissDialogMessage()
                if (urlPKPass != null)
                    MyUtils.launchPassWallet(context, Uri.parse(urlPKPass), true)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is: views wired, progress dialog created, presenter bound, and only then the
        // first request made.
        initView(view)
        createProgressDialog(context!!)
        presenter.bind(this)
        presenter.getPromotions(isOnline(this))
        try {
            cuponToAdd = arguments!!.getString(FragmentNotifications.SEND_PROMO_FROM_NOTIFICATION)
            // A coupon passed from a notification is added once. Removing the argument keeps a
            // recreated view from adding it again.
            if (cuponToAdd != null && cuponToAdd!!.isNotEmpty() && !cuponToAdd!!.isBlank()) {
                presenter.addPromotion(isOnline(this), cuponToAdd)
                arguments!!.remove(FragmentNotifications.SEND_PROMO_FROM_NOTIFICATION)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        // The identity check keeps a newer instance's registration from being cleared by an older
        // one being destroyed.
        if (BriroViaApplication.getInstance().promotionFragment === this)
            BriroViaApplication.getInstance().promotionFragment = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Any of the three may be null. A null cupon means onViewCreated adds nothing, and null
         * hotel or dataPush leave those fields null.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel?, cupon: String?): FragmentPromotions {
            val fragment = FragmentPromotions()
            val bundle = Bundle()
            bundle.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            bundle.putString(FragmentNotifications.SEND_PROMO_FROM_NOTIFICATION,cupon)
            fragment.arguments = bundle
            return fragment
        }
    }
}
