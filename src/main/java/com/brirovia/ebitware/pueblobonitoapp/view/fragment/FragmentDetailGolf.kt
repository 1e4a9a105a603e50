/*
 * Shows a summary of golf bookings before they are reserved. The arguments Bundle built by
 * newInstance carries the hotel, the golf list, the cart flag, the module title and optional push
 * data, and onCreateView unpacks it. initView then shows the golf list in a vertical RecyclerView
 * and hides the coupon field when the push data carries a coupon. Pressing add to cart either asks
 * the user to log in or hands everything to the injected presenter. The presenter answers through
 * FragmentGolfContract.View, and here only launchCart, openPromotions, openHotel and
 * showMessageDialogWithTwoButtons act; the other callbacks are empty.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.DetailGolfAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_two_buttons.view.*
import kotlinx.android.synthetic.main.fragment_detail_golf.view.*
import org.jetbrains.anko.intentFor

/**
 * Acts as its own click listener, and onClick tells the two buttons apart by comparing view
 * references.
 */
class FragmentDetailGolf : BaseFragment(), FragmentGolfContract.View, View.OnClickListener {

    private lateinit var adapter: DetailGolfAdapter
    /**
     * Filled in onCreateView from KEY_GOLF_AUX; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listNodeConfirmGolfList: ResponseNodeConfirmGolfList
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    private var fManager: FragmentManager? = null
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    private var hasCart: Boolean = false
    /**
     * Stays null when no push data was given, because the cast in onCreateView throws and is
     * caught.
     */
    private var dataPush: RequestSendPushID? = null

    //region context
    ////////////////////////////////////////////////////////////////////////////////
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_detail_golf, container, false)

        // fragmentManager!! throws if the fragment is not attached to a FragmentManager.
        this.fManager = fragmentManager!!
        // Bindeamos el presenter con esta clase
        presenter.bind(this)
        // Every argument read uses arguments!!, so a fragment created without newInstance fails
        // here with a NullPointerException.
        hotel = (arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS)) as ResponseGetHotels.ListaHotel
        listNodeConfirmGolfList = arguments!!.getSerializable(KEY_GOLF_AUX) as ResponseNodeConfirmGolfList
        hasCart = arguments!!.getBoolean(SecondaryActivity.HAS_CART)
        // Cast to a nullable type, so a missing module title is accepted.
        dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?

        try {
            // newInstance stores a null dataPush as is, and casting null to the non-null
            // RequestSendPushID throws; the catch below keeps dataPush null.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView reads the view through view!!, which is set once onCreateView has returned, so
        // it cannot run earlier than here.
        initView(view)
        (activity as BaseActivity).hideProgress()
    }
//endregion

    //region initView
    ////////////////////////////////////////////////////////////////////////////////
    override fun initView(v: View) {
        // The v parameter is ignored; every lookup goes through view!!.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.recyclerView.layoutManager = layoutManager
        view!!.recyclerView.hasFixedSize()


        adapter = DetailGolfAdapter(listNodeConfirmGolfList, context!!)

        view!!.recyclerView.adapter = adapter

        view!!.btnAddToCart.setOnClickListener(this)
        view!!.btnCancel.setOnClickListener(this)

        view!!.nameMealPlan.text = dataForTitle?.nombreModulo


        // isNullOrBlank alone already covers the other two checks. When the push has a non-blank
        // coupon the field is hidden, so the user cannot type one, and dataPush still goes to
        // reserveGolf with its coupon.
        if (dataPush != null) {
            if (dataPush!!.cupon != null && !dataPush!!.cupon.isNullOrEmpty() && !dataPush!!.cupon.isNullOrBlank())
                view!!.txtCoupon.visibility = View.GONE
        }

    }
    //endregion

    //region onclick
    ////////////////////////////////////////////////////////////////////////////////
    override fun onClick(v: View?) {
        when (v) {
            view!!.btnAddToCart -> {

                // Without an active session nothing is reserved. A dialog explains that access is
                // needed, and its button opens LoginSplashActivity and then dismisses the dialog.
                if (!(context as BaseActivity).basePresenter.isSessionActive()) {
                    (context as BaseActivity).showMessageDialog(
                        context!!.resources.getString(R.string.needaccess), true, null, true,
                        View.OnClickListener { _ ->
                            (context as BaseActivity).startActivity(context!!.intentFor<LoginSplashActivity>())
                            (context as BaseActivity).dialogConfirm?.dismiss()
                        }
                    )
                } else {
                    // The coupon text is read even when the field is hidden. It is an empty string
                    // if nothing was typed, and null if the layout has no EditText.
                    presenter.reserveGolf(dataPush, listNodeConfirmGolfList, hotel, hasCart, view!!.txtCoupon.editText?.text?.toString())
                }
            }

            view!!.btnCancel -> {
                finish()
            }
        }
    }
    //endregion

    override fun loadCart(responseGetShoppingCart: ResponseGetShoppingCart?) {
    }

    /**
     * These golf data callbacks do nothing on this screen, because its list already arrives
     * complete through the Bundle.
     */
    override fun loadPreImagenesGolf(response: ResponsePreImagenesGolf?) {
    }

    override fun loadGolfCourses(responseGetGolfCourses: ResponseGetGolfCourses?) {
    }

    override fun loadGolfRounds(responseGetGolfRounds: ResponseGetGolfRounds?) {
    }

    override fun loadGolfHours(responseGetGolfHours: ResponseGetGolfHours?) {
    }

    /**
     * Shows the reservation message, and on confirm dismisses the dialog and switches the host to
     * FragmentShoppingCart. The host must be a SecondaryActivity, or the cast throws
     * ClassCastException.
     */
    override fun launchCart(responseReserveGolf: ResponseReserveGolf?) {
        (activity as BaseActivity).showMessageDialog(responseReserveGolf?.mensaje, false, null, true,
            View.OnClickListener { _ ->
                (activity as BaseActivity).dialogConfirm?.dismiss()
                (activity as SecondaryActivity).attachFragmentMenuSecondary(
                    "FragmentShoppingCart",
                    null
                )
            }
        )
    }

    override fun loadGolfRoundsHours(response: ResponseRondasHorariosGolf?) {
    }


    companion object {
        /**
         * Bundle key under which newInstance stores the golf list and onCreateView reads it back.
         */
        var KEY_GOLF_AUX: String = "KEY_GOLF_AUX"
        fun newInstance(
            dataPush: RequestSendPushID?,
            hotel: ResponseGetHotels.ListaHotel,
            listNodeConfirmGolfList: ResponseNodeConfirmGolfList,
            dataForTitle: ResponseModulesHotel.ListaModulos?,
            hasCart: Boolean
        ):
                FragmentDetailGolf {
            val fragment = FragmentDetailGolf()
            val bun = Bundle()
            bun.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            bun.putSerializable(KEY_GOLF_AUX, listNodeConfirmGolfList)
            bun.putBoolean(SecondaryActivity.HAS_CART, hasCart)
            // A null dataPush is stored as null, which is the case the try/catch in onCreateView
            // handles.
            bun.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            bun.putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
            fragment.arguments = bun
            // dataForTitle is read back from the Bundle in onCreateView; when it is null the title
            // text is null.
            return fragment
        }
    }

    /**
     * Opens a new SecondaryActivity whose TAG_FRAGMENT names FragmentPromotions.
     */
    override fun openPromotions() {
        activity!!.startActivity(
            this.activity!!.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"
            )
        )
    }


    override fun configurarFechas(response: ResponseObtenerFechas?) {
    }


    /**
     * Builds a dialog from dialog_two_buttons and keeps it in dialogConfirm, so the default
     * listeners and later calls can dismiss it.
     */
    override fun showMessageDialogWithTwoButtons(
        message: String?,
        titleButtonCancel: String?,
        isShowCancel: Boolean?,
        listenerCancel: View.OnClickListener?,
        titleButtonOk: String?,
        isShowOk: Boolean?,
        listenerOk: View.OnClickListener?
    ) {

        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 2")

        // Any dialog still showing is dismissed before dialogConfirm is replaced, so the old one
        // cannot stay on screen.
        dialogConfirm?.let { if (dialogConfirm?.isShowing ?: false) dialogConfirm?.dismiss() }
        dialogConfirm = Dialog(context)
        var window: Window? = null
        val inflater = layoutInflater.inflate(R.layout.dialog_two_buttons, null)

        // The title stays hidden even though its text is set further down.
        inflater.titleDialogGeneric.visibility = View.GONE


        // isShowOk and isShowCancel are unwrapped with !!, so passing null for either throws.
        if (!isShowOk!!) {
            inflater.okDialogButton.visibility = View.GONE
        }
        if (!titleButtonOk.isNullOrEmpty()) {
            inflater.okDialogButton.text = titleButtonOk
        }
        // Without a listener, the OK button just dismisses the dialog; the cancel button below
        // behaves the same.
        if (listenerOk != null) {
            inflater.okDialogButton.setOnClickListener(listenerOk)
        } else {
            inflater.okDialogButton.setOnClickListener { dialogConfirm?.dismiss() }

        }

        if (!isShowCancel!!) {
            inflater.cancelDialogButton.visibility = View.GONE
        }
        if (!titleButtonCancel.isNullOrEmpty()) {
            inflater.cancelDialogButton.text = titleButtonCancel
        }
        if (listenerCancel != null) {
            inflater.cancelDialogButton.setOnClickListener(listenerCancel)
        } else {
            inflater.cancelDialogButton.setOnClickListener { dialogConfirm?.dismiss() }

        }

        inflater.titleDialogGeneric.text = resources.getString(R.string.txt_title_dialog_default)

        inflater.txtDialogGeneric.text = message ?: ""

        val widthDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $widthDisplay")
        // Integer arithmetic leaves roughly 85% of the display width. With a width of 1080,
        // 1080/20 = 54, times 3 is 162, so the minimum width is 918.
        inflater.minimumWidth = widthDisplay - (widthDisplay / 20 * 3)

        // dialogConfirm was just assigned, so the window comes from the new dialog; window!!
        // throws if that dialog has no window.
        if (dialogConfirm != null)
            window = dialogConfirm!!.window
        val wlp = window!!.attributes

        // The dialog window is made to fill the screen in both directions.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT

        dialogConfirm?.setCancelable(false)
        // Android requires window features to be requested before content is set, so this line
        // must stay above setContentView.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(inflater)

        // If show() throws, the trace is printed and the dialog stays hidden.
        try {
            dialogConfirm?.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun openHotel() {
        // Stores the hotel's cveproyecto in the application singleton before FragmentHotels opens
        // in a new SecondaryActivity.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto
        activity!!.startActivity(
            this.activity!!.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentHotels"
            )
        )
    }

    override fun irCarrito(response: ResponseGeneric?) {

    }

    override fun mostrarListaReservaciones(reservaciones: ResponseReservations?) {
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies, and it must be set before
     * onCreateView calls bind.
     */
    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter
}
