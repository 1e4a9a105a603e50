/*
 * Shows the user's shopping cart and runs checkout from it. Once the view is built, the presenter
 * is bound and, after 1500 ms, asked for the cart. The first cart response only triggers a second
 * query with no coupon; the second is turned into ShoppingCartItemVO rows for ShoppingCartAdapter,
 * whose click and delete callbacks come back here. Paying starts with a credit check: credit that
 * covers a cart without room reservations goes through the CustomDialogs credit dialog and
 * payByCredit, otherwise a card dialog collects a scanned card and cardholder before
 * presenter.payShoppingCart. After a successful payment, the check-in date can be saved to the
 * device calendar before MainActivity is restarted.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCreditCard
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCredit
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePayShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ShoppingCartItemVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShoppingCartContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.VerificarInformacionRedesActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ShoppingCartAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_confirm_payment.view.*
import kotlinx.android.synthetic.main.dialog_details_reservation.view.*
import kotlinx.android.synthetic.main.dialog_details_reservation_pb_member_cart.view.*
import kotlinx.android.synthetic.main.fragment_shopping_cart.*
import kotlinx.android.synthetic.main.fragment_shopping_cart.view.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * The fragment is the contract View for the presenter, the callback target of ShoppingCartAdapter
 * for row taps and deletes, and the CallBackPayByCredit that receives the answer of the credit
 * dialog from CustomDialogs.
 */
class FragmentShoppingCart : FragmentSecondaryMenu(), FragmentShoppingCartContract.View, ShoppingCartAdapter.CallBackShoppingCartAdapter, CustomDialogs.CallBackPayByCredit {


    /**
     * Filled by injectDependencies; onCreateView binds it to this view and onBackPressed unbinds
     * it before leaving.
     */
    @Inject
    lateinit var presenter: FragmentShoppingCartContract.Presenter

    /**
     * Rebuilt on every rendered cart response, wrapping arrayItemsCart, so it is uninitialized
     * until the second cart response arrives.
     */
    lateinit var adapter: ShoppingCartAdapter
    /**
     * Created only by showMessageDialogConfirmPayment. setDataCreditCard reads it without a check,
     * so a card result must come after that dialog exists. succesPayment guards its dismiss with a
     * try block because credit and zero-total payments never build it.
     */
    private lateinit var dialogConfirmPayment: Dialog

    /**
     * The cart last rendered by setDataRecyclerShoppingCart. It supplies the total for the credit
     * comparison, the cart id and data for payment, the reservation dates for the calendar and the
     * full response for deletes.
     */
    private var responseData: ResponseGetShoppingCart? = null

    /**
     * Set only by setDataCreditCard; until then reading it throws, which requestPayment catches to
     * pay without a card.
     */
    lateinit private var responseCreditCard: ResponseCreditCard
    /**
     * Kept only when the credit dialog is shown, so payByCredit can pass the same credit response
     * to the presenter.
     */
    private var responseGetCredit: ResponseGetCredit? = null


    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Set by the first cart response. While it is false, setDataRecyclerShoppingCart re-queries
     * instead of rendering, so later refreshes render at once.
     */
    var shoppingCartAlreadyChecked = false


    /**
     * Binding happens after initView, so the click listeners exist before any presenter callback.
     * The coupon comes from saved state when recreating, otherwise from the "Cupon" argument
     * written by newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shopping_cart, container, false)
        initView(view)
        presenter.bind(this)
        if (savedInstanceState != null) {
            cartCupon = savedInstanceState!!.get("cartCupon") as String?
        } else arguments?.getString("Cupon")?.let { cartCupon = it }

        return view
    }

    /**
     * Stores the coupon under the same key that onCreateView and onViewCreated read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cartCupon", cartCupon)
    }

    override fun onResume() {
        super.onResume()
        Log.i("OS_TEST", "onResume requestSendPushOneSignal " + requestSendPushOneSignal)
    }

    /**
     * Clears any promotion held by the application, then loads the cart after 1500 ms on the main
     * thread's Handler. This first query always passes true as the online flag and sends the
     * current coupon.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            cartCupon = savedInstanceState!!.get("cartCupon") as String?
        }

        Log.i("OS_TEST", "onViewCreated requestSendPushOneSignal " + cartCupon)

        BriroViaApplication.getInstance().resetPromotion()

        Handler().postDelayed(

                {
                    presenter.consultShoppingCart(true, cartCupon)
                }
                , 1500)
    }

    /**
     * Wires the static buttons. Pay needs an active session, otherwise it opens the login
     * verification screen. Continue shopping opens MainActivity until setOnClickContinue rebinds
     * it to a hotel. The list scroll is enabled on the custom layout manager.
     */
    override fun initView(v: View) {
        v.nombreHotel.onClick {
        }
        v.btnCerrar.onClick {
            callBackFragment?.onBackPressed()
        }
        v.layoutTapToTryAgain.onClick {
            // Retry re-runs the cart query with the real connectivity state and the stored coupon.
            presenter.consultShoppingCart(isOnline(this@FragmentShoppingCart), cartCupon)
        }
        v.btnMakePayment.onClick {

            if (presenter.isSessionActive()) {
                // Asks the presenter whether the user has credit for the project in cveToReserve;
                // the answer comes back through successCredit or failCredit.
                presenter.consultValidCredit(isOnline(this@FragmentShoppingCart), cveToReserve)

            } else {
                context!!.startActivity(context!!.intentFor<VerificarInformacionRedesActivity>())
            }
        }
        v.btnContinueShopping.onClick {
            startActivity(
                    requireActivity().intentFor<MainActivity>()
            )
        }

        val lm = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        lm.setScrollEnabled(true)
        v.recyclerShoppingCart.setLayoutManager(lm)
        Log.i("OS_TEST", "FRAGMENT SHOPPING CART PUSH" + requestSendPushOneSignal)

    }

    /**
     * No usable credit means falling back to the card payment path.
     */
    override fun failCredit() {
        clickAddPayment()
    }

    /**
     * Strips the currency sign, the " USD" or " MXN" suffix and thousands commas before comparing.
     * For example, "$1,250.00 USD" becomes 1250.0, and a credit of "$1,000.00 MXN" becomes 1000.0,
     * so that cart goes to card payment. Both strings must be present and numeric, otherwise the
     * conversion throws.
     */
    override fun successCredit(response: ResponseGetCredit) {

        Log.i("OS_TEST", "ResponseGetCredit " + response.toString())

        var totalCartValue = responseData?.totalCarrito?.replace("\$", "")?.replace(" USD", "")?.replace(" MXN", "")?.replace(",", "")!!.toFloat()
        var totalCredit = response.montoCredito?.replace("\$", "")?.replace(" USD", "")?.replace(" MXN", "")?.replace(",", "")!!.toFloat()

        // Credit is offered only when it covers the whole cart and the cart holds neither a
        // regular nor a PB member reservation; any of those conditions sends the user to the card
        // dialog.
        if (totalCartValue > totalCredit || responseData?.datosReservacion != null || responseData?.datosReservacionPBM != null)
            clickAddPayment()
        else {
            responseGetCredit = response
            CustomDialogs.payCartByCredit(response, this@FragmentShoppingCart, activity as BaseActivity)
        }
    }

    /**
     * Callback from the credit dialog. Accepting pays with the stored credit response, the project
     * key, the cart id and the total text shown on screen; declining opens the card payment path.
     */
    override fun payByCredit(byCredit: Boolean) {
        if (byCredit) {
            presenter.payShoppingCartByCredit(
                    responseGetCredit,
                    cveToReserve,
                    responseData?.idCarrito.toString(),
                    txtTotalToPayCart.text.toString()
            )
        } else {
            clickAddPayment()
        }
    }

    /**
     * After a row is deleted, the user's promotions are reloaded; getPromotionByUser receives the
     * result.
     */
    override fun successDelete() {
        presenter.getPromotionsByUserServiceOnDelete(isOnline(this@FragmentShoppingCart))

    }

    /**
     * Shows the delete confirmation toast and restarts MainActivity in a cleared task with
     * KEY_OPEN_SHOPPING_CART and KEY_IS_INVITED set, so the cart reopens from a fresh stack
     * instead of being edited in place.
     */
    override fun getPromotionByUser(response: ResponseGetPromotionsByUser?) {
        Toast.makeText(activity!!, activity!!.resources.getString(R.string.delete_completed), Toast.LENGTH_SHORT).show()
        (activity as BaseActivity).startActivity(
        (activity as BaseActivity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("KEY_IS_INVITED", true)
        )


    }

    private var position = 0;
    /**
     * Maintenance debt rows and all other rows differ only in the confirmation text. On confirm,
     * the row's VO and the whole last response go to the presenter, which success or failure
     * callbacks then follow.
     */
    override fun onCLickItemShoppingCartDelete(itemPosition: Int) {
        val data = arrayItemsCart.get(itemPosition);
        if (data.objectData is ResponseGetShoppingCart.DetalleMantenimiento) {
            (activity as BaseActivity).showMessageDialog(activity!!.resources.getString(R.string.delete_mantenimiento), true, null, true, View.OnClickListener {
                position = itemPosition
                (activity as BaseActivity).dialogConfirm?.dismiss()

                presenter.deleteElementShoppingCart(isOnline(this@FragmentShoppingCart), arrayItemsCart.get(itemPosition), responseData)
            })
        } else {
            (activity as BaseActivity).showMessageDialog(activity!!.resources.getString(R.string.delete_reservation), true, null, true, View.OnClickListener {
                position = itemPosition
                (activity as BaseActivity).dialogConfirm?.dismiss()

                presenter.deleteElementShoppingCart(isOnline(this@FragmentShoppingCart), arrayItemsCart.get(itemPosition), responseData)
            })
        }
    }

    /**
     * Backing list of the adapter; indices from adapter callbacks index straight into it, so it
     * must only change together with a new adapter.
     */
    private val arrayItemsCart = ArrayList<ShoppingCartItemVO>()


    /**
     * Project key of the last cart item that carries one, in the fill order of
     * setDataRecyclerShoppingCart. It drives the credit check, the hotel lookup for continue
     * shopping and the hotel name in the calendar event.
     */
    private var cveToReserve: String? = ""


    /**
     * Rebinds continue shopping to open FragmentHotelDetails for the hotel whose cveproyecto
     * equals cveToReserve. The loop stops at the first match only when the button exists, and the
     * hotel list must be non-null or the loop throws. With no matching hotel, the button keeps its
     * earlier binding.
     */
    override fun setOnClickContinue(response: ResponseGetHotels?){
        if (cveToReserve!=null) {
            Log.e("DEV::27/02/19", "if")
                for (hotel: ResponseGetHotels.ListaHotel in response?.listaHotel!!) {
                Log.e("DEV::27/02/19", "hotel "+ hotel.cveproyecto)
                if (hotel.cveproyecto == cveToReserve) {
                    if (btnContinueShopping != null) {
                        Log.e("DEV::27/02/19", "if 2")
                        btnContinueShopping.onClick {
                            refreshApp()

                            activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(
                                    SecondaryActivity.TAG_FRAGMENT to "FragmentHotelDetails",
                                    FragmentHotelDetails.KEY_EXTRA_DATA to hotel
                            )
                            )
                        }
                        break
                    }
                }
            }
        } else {


           // A null project key, possible only from a regular reservation without cveProyecto,
           // turns the button into a notice plus an app refresh.
           btnContinueShopping.onClick {
                Toast.makeText(activity, activity!!.resources.getString(R.string.txt_not_have_reservations), Toast.LENGTH_SHORT).show()
               refreshApp()
            }

        }

    }

    /**
     * Opens the detail dialog that matches the concrete type of the row's objectData; promotion
     * rows open no dialog.
     */
    override fun onCLickItemShoppingCart(position: Int) {
        val data = arrayItemsCart.get(position);

        when (data.objectData) {
            is ResponseGetShoppingCart.DatosReservacion -> {
                val detalleReservation = data.objectData as ResponseGetShoppingCart.DatosReservacion;
                showDialogDetailsReservation(detalleReservation)
            }
            is ResponseGetShoppingCart.DatosMealPlan -> {
                val detalleMealPlan = data.objectData as ResponseGetShoppingCart.DatosMealPlan;
                CustomDialogs.showMealPlanInformation(detalleMealPlan, activity!!)
            }
            is ResponseGetShoppingCart.DatosTransportacion -> {
                val detalleTransportacion = data.objectData as ResponseGetShoppingCart.DatosTransportacion;
                CustomDialogs.showTransportationInformation(detalleTransportacion, activity!!)
            }
            is ResponseGetShoppingCart.DatosGolf -> {
                val detalleGolf = data.objectData as ResponseGetShoppingCart.DatosGolf;
                CustomDialogs.showGolfInformation(detalleGolf, activity!!)
            }
            is ResponseGetShoppingCart.DatosSpa -> {
                val detalleSpa = data.objectData as ResponseGetShoppingCart.DatosSpa
                CustomDialogs.showSpaInformation(detalleSpa, activity!!)
            }
            is ResponseGetShoppingCart.DatosPromociones -> {
                val detalleSpa = data.objectData as ResponseGetShoppingCart.DatosPromociones
            }
            is ResponseGetShoppingCart.DatosReservacionPBM -> {
                val detalleReservation = data.objectData as ResponseGetShoppingCart.DatosReservacionPBM;
                showDialogDetailsReservationPbMember(detalleReservation)
            }
            is ResponseGetShoppingCart.DatosMantenimiento -> {
                val detalleMaint = data.objectData as ResponseGetShoppingCart.DatosMantenimiento;
                showDialogDetailsMaintenance(detalleMaint)
            }
            is ResponseGetShoppingCart.DetalleMantenimiento -> {
                val detalle = data.objectData as ResponseGetShoppingCart.DetalleMantenimiento;
                // A single maintenance debt line has only its description, so it is wrapped in a
                // DatosMantenimiento and shown through the same maintenance dialog as the full
                // debt.
                val detalleMaint = ResponseGetShoppingCart.DatosMantenimiento().apply {
                    descripcionTotalAdeudo = detalle.descripcionAdeudo
                }
                showDialogDetailsMaintenance(detalleMaint)
            }
        }
    }

    /**
     * A missing description shows an empty message instead of failing.
     */
    private fun showDialogDetailsMaintenance(detalleMaint: ResponseGetShoppingCart.DatosMantenimiento?) {
        showMessageDialog(getString(R.string.txt_maintenance), detalleMaint?.descripcionTotalAdeudo
                ?: "")
    }


    /**
     * Coupon sent with the first cart query; empty string when none came in the arguments or saved
     * state.
     */
    var cartCupon: String? = ""

    /**
     * Non-cancelable dialog for a PB member reservation; it closes only through its OK button.
     */
    private fun showDialogDetailsReservationPbMember(detalleReservation: ResponseGetShoppingCart.DatosReservacionPBM?) {
        val dialog = Dialog(context)
        val view = (context as Activity).layoutInflater.inflate(R.layout.dialog_details_reservation_pb_member_cart, null)

        view.okDialogButtonPB.onClick {
            dialog.dismiss()
        }


        view.txtContractDetailsPb.text = detalleReservation?.noContrato ?: ""
        view.txtNameHotelDetailsPb.text = detalleReservation?.nombreProyecto ?: ""
        view.txtRoomTypeDetailsPb.text = detalleReservation?.tipoHabitacion ?: ""
        view.txtDateOfEntry.text = detalleReservation?.fechaInicio
        view.txtDateOfOut.text = detalleReservation?.fechaFin
        view.txtAdults.text = detalleReservation?.adultos

        // Each guest count row is shown only when the value is non-empty and not "0"; for example,
        // seniors "0" or null hides containerSeniorsDialog while adults is always shown.
        if (!detalleReservation?.seniors.isNullOrEmpty() && detalleReservation?.seniors != "0")
            view.txtSeniors.text = detalleReservation?.seniors
        else {
            view.containerSeniorsDialog.visibility = View.GONE
        }


        if (!detalleReservation?.ninos.isNullOrEmpty() && detalleReservation?.ninos != "0")
            view.txtChilds.text = detalleReservation?.ninos
        else {
            view.containerChilds.visibility = View.GONE
        }

        if (!detalleReservation?.infantes.isNullOrEmpty() && detalleReservation?.infantes != "0")
            view.txtInfants.text = detalleReservation?.infantes
        else {
            view.containerInfants.visibility = View.GONE
        }

        if (!detalleReservation?.juniors.isNullOrEmpty() && detalleReservation?.juniors != "0")
            view.txtJrs.text = detalleReservation?.juniors
        else {
            view.containerJr.visibility = View.GONE
        }

        val withDisplay = MyUtils.getWidthDisplay(context)
        // Minimum width is the display width less three twentieths: a 1080 px display gives 1080 /
        // 20 * 3 = 162, so 918 px. Integer division truncates first, so 1000 px gives 50 * 3 = 150
        // and 850 px.
        view.setMinimumWidth(withDisplay - (withDisplay / 20 * 3))

        dialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout rules as the PB member dialog, for a regular reservation: children, infants and
     * juniors rows hide for null, empty or "0", and the remaining fields fall back to empty text.
     */
    fun showDialogDetailsReservation(travelSummary: ResponseGetShoppingCart.DatosReservacion) {
        var detailsReservation = Dialog(context)
        val view = (context as Activity).layoutInflater.inflate(R.layout.dialog_details_reservation, null)
        view.txtNumAdults.text = travelSummary.adultos ?: ""
        if ((travelSummary.ninos ?: "0") != "0" && !travelSummary.ninos.isNullOrEmpty())
            view.txtNumChildren.text = travelSummary.ninos
        else {
            view.containerDataChildren.visibility = View.GONE
        }
        if ((travelSummary.infantes ?: "0") != "0" && !travelSummary.infantes.isNullOrEmpty())
            view.txtNumInfants.text = travelSummary.infantes
        else {
            view.containerDataInfants.visibility = View.GONE
        }
        if ((travelSummary.juniors ?: "0") != "0" && !travelSummary.juniors.isNullOrEmpty())
            view.txtNumJr.text = travelSummary.juniors
        else {
            view.containerDataJr.visibility = View.GONE
        }
        view.txtNumRooms.text = travelSummary.cuartos ?: ""
        view.txtDateArrivalDate.text = travelSummary.fechaInicio ?: ""
        view.txtDateOfDeparture.text = travelSummary.fechaFin ?: ""
        view.txtRoomDescription.text = travelSummary.tipoUnidad ?: ""
        view.txtTotalToPayDetails?.text = travelSummary.totalConcepto ?: ""
        view.txtNameHotelDetails?.text = travelSummary.nombreProyecto ?: ""

        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")
        view.setMinimumWidth(withDisplay - (withDisplay / 20 * 3))

        // The dialog that is finally shown is built on the activity; the OK listener below closes
        // this same instance.
        detailsReservation = Dialog(activity)
        detailsReservation!!.setCancelable(false)

        view.okDialogButton.onClick {
            detailsReservation.dismiss()
        }

        detailsReservation.requestWindowFeature(Window.FEATURE_NO_TITLE)
        detailsReservation.setContentView(view)

        detailsReservation.getWindow()

        try {
            detailsReservation.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The first call only re-queries with an empty coupon and returns, so only the second response
     * is drawn. Rows are added in a fixed order: reservation, PB member reservation, meal plan,
     * transportation, maintenance lines, golf, spa, promotions, purchase promotions. The list is
     * cleared first, so a refresh never duplicates rows.
     */
    override fun setDataRecyclerShoppingCart(responseGetShoppingCart: ResponseGetShoppingCart) {

        if (!shoppingCartAlreadyChecked) {
            presenter.consultShoppingCart(isOnline(this@FragmentShoppingCart), "")
            shoppingCartAlreadyChecked = true
            return
        }

        requireView().recyclerShoppingCart?.visibility = View.VISIBLE
        arrayItemsCart.clear()
        responseData = responseGetShoppingCart;

        if (responseGetShoppingCart.datosReservacion != null) {
            val vo = ShoppingCartItemVO()
            vo.objectData = responseGetShoppingCart.datosReservacion;
            vo.concept = getString(R.string.txt_reservation)
            vo.folio = responseGetShoppingCart.datosReservacion?.idReservacion ?: ""
            vo.total = responseGetShoppingCart.datosReservacion?.totalConcepto ?: ""
            // Each single-item section that has a project key overwrites cveToReserve and asks for
            // the hotel list, so the last such section wins; only this one keeps a null key
            // instead of an empty one.
            cveToReserve = responseGetShoppingCart.datosReservacion?.cveProyecto
            presenter.getHotels(isOnline(this@FragmentShoppingCart))
            arrayItemsCart.add(vo)
        }

        if (responseGetShoppingCart.datosReservacionPBM != null) {
            val vo = ShoppingCartItemVO()
            vo.objectData = responseGetShoppingCart.datosReservacionPBM;
            vo.concept = getString(R.string.txt_reservation)
            vo.folio = responseGetShoppingCart.datosReservacionPBM?.idReservacion ?: ""
            vo.total = responseGetShoppingCart.datosReservacionPBM?.totalConcepto ?: ""
            cveToReserve = responseGetShoppingCart.datosReservacionPBM?.cveProyecto ?: ""
            presenter.getHotels(isOnline(this@FragmentShoppingCart))
            arrayItemsCart.add(vo)
        }
        if (responseGetShoppingCart.datosMealPlan != null) {
            val vo = ShoppingCartItemVO()
            vo.objectData = responseGetShoppingCart.datosMealPlan;
            vo.concept = getString(R.string.txt_meal_plan)
            vo.folio = responseGetShoppingCart.datosMealPlan?.folioMealPlan ?: ""
            vo.total = responseGetShoppingCart.datosMealPlan?.totalConcepto ?: ""
            cveToReserve = responseGetShoppingCart.datosMealPlan?.cveProyecto ?: ""
            presenter.getHotels(isOnline(this@FragmentShoppingCart))
            arrayItemsCart.add(vo)
        }
        if (responseGetShoppingCart.datosTransportacion != null) {
            val vo = ShoppingCartItemVO()
            vo.objectData = responseGetShoppingCart.datosTransportacion;
            vo.concept = getString(R.string.txt_transportation)
            vo.folio = responseGetShoppingCart.datosTransportacion?.folioProspectus ?: ""
            vo.total = responseGetShoppingCart.datosTransportacion?.totalConcepto ?: ""
            cveToReserve = responseGetShoppingCart.datosTransportacion?.cveProyecto ?: ""
            presenter.getHotels(isOnline(this@FragmentShoppingCart))
            arrayItemsCart.add(vo)
        }

        if (responseGetShoppingCart.datosMantenimiento != null) {
            // Maintenance debt adds one row per debt line, with no folio and with the cart detail
            // id the delete call needs.
            for (mantenimiento in responseGetShoppingCart.datosMantenimiento!!.detalleMantenimiento) {
                val vo = ShoppingCartItemVO()
                vo.objectData = mantenimiento;
                vo.concept = mantenimiento.descripcionAdeudo
                vo.folio = null
                vo.total = mantenimiento.montoAdeudo ?: ""
                vo.detalle_Carrito_ID = mantenimiento.detalle_Carrito_ID
                arrayItemsCart.add(vo)
            }
        }


        if (responseGetShoppingCart.datosGolf != null) {
            val vo = ShoppingCartItemVO()
            vo.objectData = responseGetShoppingCart.datosGolf;
            vo.concept = getString(R.string.txt_golf)
            vo.folio = responseGetShoppingCart.datosGolf?.folio
            vo.total = responseGetShoppingCart.datosGolf?.totalConcepto ?: ""
            cveToReserve = responseGetShoppingCart.datosGolf?.cveProyecto ?: ""
            presenter.getHotels(isOnline(this@FragmentShoppingCart))
            arrayItemsCart.add(vo)
        }
        // Spa is a list; each entry adds its own row, and the last entry sets cveToReserve.
        if (responseGetShoppingCart.datosSpa != null) {
            for (spa in responseGetShoppingCart.datosSpa!!) {
                val vo = ShoppingCartItemVO()
                vo.objectData = spa
                vo.concept = getString(R.string.txt_spa)
                vo.folio = spa.folio
                vo.total = spa.totalConcepto ?: ""
                cveToReserve = spa.cveProyecto ?: ""
                presenter.getHotels(isOnline(this@FragmentShoppingCart))
                arrayItemsCart.add(vo)
            }
        }

        // Promotion rows carry no project key and do not trigger a hotel lookup.
        if (responseGetShoppingCart.datosPromociones != null) {
            for (promociones in responseGetShoppingCart.datosPromociones!!) {
                val vo = ShoppingCartItemVO()
                vo.objectData = promociones
                vo.concept = promociones.descripcion
                vo.folio = promociones.detalle_Carrito_Promocion_ID
                vo.total = promociones.totalConcepto ?: ""
                arrayItemsCart.add(vo)
            }
        }

        if (responseGetShoppingCart.datosPromocionesCompra != null) {
            for (compra in responseGetShoppingCart.datosPromocionesCompra!!) {
                val vo = ShoppingCartItemVO()
                vo.objectData = compra
                vo.concept = compra.descripcion
                vo.folio = compra.promocionID
                vo.total = compra.totalConcepto ?: ""
                arrayItemsCart.add(vo)
            }
        }

        // A fresh adapter is attached on every render, which keeps it aligned with the rebuilt
        // arrayItemsCart.
        adapter = ShoppingCartAdapter(arrayItemsCart, context!!, this@FragmentShoppingCart)
        requireView().recyclerShoppingCart.adapter = adapter

        // The formatted total shown here is later read back for the zero-total check and sent as
        // the amount to pay.
        requireView().txtTotalToPayCart.text = responseGetShoppingCart.totalCarritoConcepto ?: ""
    }

    /**
     * containerBtmsToPay holds the pay and continue shopping buttons; the presenter decides when
     * they appear.
     */
    override fun showBtnsToPay() {
        requireView().containerBtmsToPay.visibility = View.VISIBLE
    }

    override fun hideBtnsToPay() {
        requireView().containerBtmsToPay.visibility = View.GONE
    }

    override fun hideTxtCartEmpty() {
        requireView().txtCartEmpty?.visibility = View.GONE
    }

    override fun showTxtCartEmpty() {
        requireView().txtCartEmpty.visibility = View.VISIBLE
    }

    override fun showProgressBar() {
        requireView().progressBar.visibility = View.VISIBLE
    }

    /**
     * Unbinding first stops presenter callbacks from reaching a view that is being left.
     */
    override fun onBackPressed() {
        presenter.unbind()
        super.onBackPressed()
    }

    override fun hideProgressBar() {
        requireView().progressBar?.visibility = View.GONE
    }

    /**
     * The retry layout calls consultShoppingCart again through its click listener in initView.
     */
    override fun hideTapToTryAgain() {
        requireView().layoutTapToTryAgain.visibility = View.GONE
    }

    override fun showTapToTryAgain() {
        requireView().layoutTapToTryAgain.visibility = View.VISIBLE
    }


    /**
     * Push payload given to newInstance; only its coupon is used to load the cart, and the object
     * itself is only logged.
     */
    private var requestSendPushOneSignal: RequestSendPushID? = null


    companion object {
        fun newInstance(): FragmentShoppingCart {
            return FragmentShoppingCart()
        }

        /**
         * When a push payload is given, its coupon goes into the arguments under "Cupon", which
         * onCreateView reads back with getString; a null payload yields a fragment with no
         * arguments.
         */
        fun newInstance(requestSendPushOneSignal: RequestSendPushID?) = FragmentShoppingCart().apply {
            Log.i("OS_TEST", "requestSendPush FragmentShoppingCart " + requestSendPushOneSignal)
            requestSendPushOneSignal?.let {
                this.requestSendPushOneSignal = it
                arguments = Bundle().apply {
                    putSerializable("Cupon", requestSendPushOneSignal!!.cupon)
                }
            }
        }
    }


    /**
     * From API 23 the camera permission must be granted before scanning. Without it, the request
     * is delegated to the host, and only MainActivity and SecondaryActivity hosts handle it. With
     * the permission, or on older versions, the BaseActivity card scanner starts.
     */
    fun launchCardIo() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context!!,
                            Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (activity is MainActivity) {
                    (activity as MainActivity).requestPermissionCamera()
                } else if (activity is SecondaryActivity) {
                    (activity as SecondaryActivity).requestPermissionCamera()
                }

            } else {
                (activity as BaseActivity).launchCardIo()
            }
        } else {
            (activity as BaseActivity).launchCardIo()
        }
    }

    /**
     * Cardholder field of the current confirm-payment dialog, read by requestPayment.
     */
    private var cardHolderView: TextView? = null

    /**
     * Shows the server message with its folio; dismissing it sets FragmentMyReservations.IS_FIRST
     * in default preferences.
     */
    override fun succesConfirm(responseConfirmShoppingCart: ResponseConfirmShoppingCart?) {
        showMessageDialog(responseConfirmShoppingCart?.mensaje + "\n\n" + resources.getString(R.string.txt_folio) + " " + responseConfirmShoppingCart?.folio, null, null, null, View.OnClickListener {
            PreferenceManager.getDefaultSharedPreferences((activity as BaseActivity)).edit().putBoolean(FragmentMyReservations.IS_FIRST, true).apply();
        })
    }

    /**
     * Closes any open confirmation and reloads with no coupon; the already-checked flag is set by
     * now, so the response is rendered directly.
     */
    override fun refreshCart() {
        dialogConfirm?.dismiss()
        presenter.consultShoppingCart(isOnline(this@FragmentShoppingCart), "")
    }

    /**
     * dialogConfirmPayment is lateinit and does not exist on the credit or zero-total paths, so
     * the dismiss may throw.
     */
    override fun succesPayment(responsePayShoppingCart: ResponsePayShoppingCart?) {
        try {
            dialogConfirmPayment.dismiss()
        } catch (e: Exception) {
            // the result message is shown even when the payment dialog cannot be hidden
        } finally {
            showMessageDialog(responsePayShoppingCart?.mensaje, false, null, true, SuccesPaymentClickListener(this@FragmentShoppingCart, responsePayShoppingCart))
        }
    }

    /**
     * Closing the success message starts the calendar save for the paid reservation.
     */
    private class SuccesPaymentClickListener(val shoppingCart: FragmentShoppingCart, val responsePayShoppingCart: ResponsePayShoppingCart?) : View.OnClickListener {

        override fun onClick(p0: View?) {
            shoppingCart.saveInCalendar()
        }
    }

    /**
     * Only the calendar request code is handled; a granted first result retries saveInCalendar,
     * which then passes its permission check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == FragmentRestaurantReservations.REQUEST_PERMISSION_CALENDAR
                && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveInCalendar()
        }
    }

    /**
     * Parses the check-in date with the pattern for the configured language, "dd-MMM-yy" for "es"
     * and "MMM-dd-yy" otherwise, falling back to the device language. The date stays the current
     * moment when the cart has no reservation. The event is stored at "15:00" with the hotel name
     * from cveToReserve, and MainActivity is then restarted in a cleared task to show the cart.
     */
    private fun saveInCalendar() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)

        var sdf = SimpleDateFormat()
        sdf = when (sharedPref!!.getString(SharePreferencesInteractor.LENGUAGE_CONFIG, Locale.getDefault().language)) {
            "es" -> {
                SimpleDateFormat("dd-MMM-yy", Locale.getDefault())
            }
            else -> {
                SimpleDateFormat("MMM-dd-yy", Locale.getDefault())
            }
        }

        var date: Date = Date()

        if (responseData?.datosReservacion != null) {
            //take the checkIn date from reservation
            val month = responseData?.datosReservacion?.fechaInicio?.replace("sep-", "sept-")
            // "sep-" is rewritten as "sept-" before parsing; for example, "15-sep-19" with the
            // "es" pattern is parsed as "15-sept-19".
            date = sdf.parse(month)
        } else if (responseData?.datosReservacionPBM != null) {
            //take the checkIn date for pb member reservation
            val month = responseData?.datosReservacionPBM?.fechaInicio?.replace("sep-", "sept-")
            date = sdf.parse(month)
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionWriteCalendar()) {
                MyUtils.saveEventInCalendar(context, date, "15:00", String.format(getString(R.string.txt_format_you_have_reservation), MyUtils.getNameHotel(cveToReserve)), getString(R.string.reservation_in_hotel))
                (context as Activity).startActivity((context as Activity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true).
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("KEY_IS_INVITED", true))
            } else {
                // The result arrives in onRequestPermissionsResult, which calls this method again
                // once permission is granted.
                requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR), FragmentRestaurantReservations.REQUEST_PERMISSION_CALENDAR)

            }

        } else {
            MyUtils.saveEventInCalendar(context, date, "15:00", String.format(getString(R.string.txt_format_you_have_reservation), MyUtils.getNameHotel(cveToReserve)), getString(R.string.reservation_in_hotel))
            (context as Activity).startActivity((context as Activity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("KEY_IS_INVITED", true))

        }
    }

    /**
     * The cardholder text comes from the confirm dialog. If no card was ever scanned, reading
     * responseCreditCard throws and the payment is sent with a null card, which is the path a zero
     * total takes.
     */
    fun requestPayment() {
        cardHolder = "" + cardHolderView?.text

        try {
            presenter.payShoppingCart(responseCreditCard, responseData, txtTotalToPayCart.text.toString(), cardHolder)
        } catch (e: Exception) {

            presenter.payShoppingCart(null, responseData, txtTotalToPayCart.text.toString(), cardHolder)
        }

    }

    private var cardHolder: String = ""


    /**
     * A total containing "$0.00" skips the card dialog and pays at once; any other total opens the
     * confirm-payment dialog.
     */
    fun clickAddPayment() {


        if (txtTotalToPayCart.text.toString().contains("\$0.00")) {

            requestPayment()

        } else {
            showMessageDialogConfirmPayment("",
                    null,
                    View.OnClickListener {
                        launchCardIo()
                    },
                    View.OnClickListener {

                        requestPayment()

                    })

        }
    }

    /**
     * The dialog's own buttons drive the flow: add card scans a card, whose result reaches
     * setDataCreditCard; confirm requires a non-blank cardholder before requestPayment; cancel
     * only dismisses. The dialog fills the screen and cannot be dismissed with back.
     */
    fun showMessageDialogConfirmPayment(message: String?, listenerCancel: View.OnClickListener?, listenerAddCard: View.OnClickListener?, listenerProcessPayment: View.OnClickListener?) {

        dialogConfirmPayment = Dialog(context)
        val view = (context as Activity).layoutInflater.inflate(R.layout.dialog_confirm_payment, null)
        val withDisplay = MyUtils.getWidthDisplay(context)
        val percentage = withDisplay / 20
        view.setMinimumWidth(withDisplay - percentage * 3)
        dialogConfirmPayment?.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogConfirmPayment?.window!!.attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        cardHolderView = view.findViewById(R.id.cardHolder)

        dialogConfirmPayment!!.setCancelable(false)

        dialogConfirmPayment!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirmPayment!!.setContentView(view)

        view.findViewById<Button>(R.id.btnAddCard).setOnClickListener {
            launchCardIo()
        }

        view.findViewById<Button>(R.id.btnConfirmPayment).setOnClickListener {
            if (view.cardHolder.text.isBlank() || view.cardHolder.text.length <= 0) {
                showMessageDialog(activity?.resources?.getString(R.string.txt_no_cardholder))
            } else {
                requestPayment()
            }
        }

        view.findViewById<Button>(R.id.btnCancelDialog).setOnClickListener {
            dialogConfirmPayment!!.dismiss()
        }

        try {
            // Any confirmation dialog still showing is closed first, so the two dialogs never
            // stack.
            if (dialogConfirm != null) {
                if (dialogConfirm!!.isShowing)
                    dialogConfirm!!.dismiss()
            }
            dialogConfirmPayment!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps the scanned card for requestPayment. A valid card shows the done icon, hides add card
     * and reveals confirm; an invalid one shows the card alert and leaves the buttons as they
     * were.
     */
    fun setDataCreditCard(responseCreditCardAux: ResponseCreditCard) {
        responseCreditCard = responseCreditCardAux
        if (responseCreditCard.isValid()) {

            dialogConfirmPayment.findViewById<ImageView>(R.id.imageViewDone).visibility = View.VISIBLE
            dialogConfirmPayment.findViewById<Button>(R.id.btnAddCard).visibility = View.GONE
            dialogConfirmPayment.findViewById<Button>(R.id.btnConfirmPayment).visibility = View.VISIBLE
        } else {
            dialogConfirmPayment.findViewById<TextView>(R.id.textViewAlertCard).visibility = View.VISIBLE
        }

    }

    /**
     * No action is taken for the passes result on this screen.
     */
    override fun successPasses(response: List<String>) {
    }
}
