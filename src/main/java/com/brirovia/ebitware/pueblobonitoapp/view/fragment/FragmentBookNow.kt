/*
 * A booking screen that takes the hotel and push data given to newInstance and passes the hotel to
 * an injected presenter as soon as its view is built. The presenter then calls back into this
 * view. It can ask for a login prompt, or it can ask to reserve as a hotelero or as a PbMember.
 * Each reservation path opens SecondaryActivity on the matching reservation fragment, unless the
 * host is MainActivity, which gets a need_hotel message instead. The presenter must be injected
 * through injectDependencies before onCreateView runs, because initView calls it right away.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentBookNowContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import javax.inject.Inject

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentBookNow : FragmentSecondaryMenu(), FragmentBookNowContract.View{

    /**
     * Sent as the HAS_PUSH_OPENED extra, but only on the hotelero reservation path.
     */
    private var dataPush: RequestSendPushID? = null
    private var fManager: FragmentManager? = null
    /**
     * Goes to the presenter and to the reservation screens as their extra. When it is null and the
     * host is MainActivity, initView shows the need_hotel message instead.
     */
    private var hotelDetails: ResponseGetHotels.ListaHotel? = null



    /**
     * The dialog's button dismisses the message and opens LoginSplashActivity with
     * KEY_GO_TO_RESERVE set to true. It waits for a result under
     * FragmentHotelDetails.CODE_REQUEST_LOGIN, so the login's result can be matched with that
     * code.
     */
    override fun showDialogLogin() {
        showMessageDialog(resources.getString(R.string.txt_title_dialog_remember), resources.getString(R.string.txt_title_dialog_login), true, null, true, View.OnClickListener {
            dismissDialogMessage()
            startActivityForResult((activity as Activity).intentFor<LoginSplashActivity>(
                    Pair(Login.KEY_GO_TO_RESERVE, true)), FragmentHotelDetails.CODE_REQUEST_LOGIN)
        })
    }

    /**
     * The host type picks the path. A SecondaryActivity host, or any other Activity, starts a new
     * SecondaryActivity on FragmentReservationHotelero with the hotel and push data. A
     * MainActivity host only shows need_hotel, with a listener that does nothing.
     */
    override fun reserveRoomAsHotelero() {
        if (context is SecondaryActivity) {
            (context as Activity).startActivity((context as Activity).intentFor<SecondaryActivity>(
                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentReservationHotelero"),
                    Pair(FragmentReservationHotelero.KEY_EXTRA_DATA, hotelDetails),
                    Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
        } else if (context is MainActivity) {
            Log.i("OS_TEST", "ALERT NEED HOTEL 2")
            (context as MainActivity).showMessageDialog(context!!.resources.getString(R.string.need_hotel), false, View.OnClickListener { }, true, null)
        } else {
            (context as Activity).startActivity((context as Activity).intentFor<SecondaryActivity>(
                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentReservationHotelero"),
                    Pair(FragmentReservationHotelero.KEY_EXTRA_DATA, hotelDetails),
                    Pair(SecondaryActivity.HAS_PUSH_OPENED, dataPush)))
        }
    }

    /**
     * Works like reserveRoomAsHotelero, but it opens FragmentReservationPbMember and sends no push
     * data. The hotel still goes under FragmentReservationHotelero.KEY_EXTRA_DATA.
     */
    override fun reserveRoomAsPbMember() {
        if (context is SecondaryActivity) {
            (context as Activity).startActivity((context as Activity).intentFor<SecondaryActivity>(
                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentReservationPbMember"),
                    Pair(FragmentReservationHotelero.KEY_EXTRA_DATA, hotelDetails)))
        } else if (context is MainActivity) {
            Log.i("OS_TEST", "ALERT NEED HOTEL 3")
            (context as MainActivity).showMessageDialog(context!!.resources.getString(R.string.need_hotel), false, View.OnClickListener { }, true, null)
        } else {
            (context as Activity).startActivity((context as Activity).intentFor<SecondaryActivity>(
                    Pair(SecondaryActivity.TAG_FRAGMENT, "FragmentReservationPbMember"),
                    Pair(FragmentReservationHotelero.KEY_EXTRA_DATA, hotelDetails)))
        }
    }


    /**
     * Any dialogConfirm that is showing is dismissed first, so only one confirm dialog is open. A
     * null button title falls back to btn_ok or btn_cancel. A button is hidden only when its flag
     * is exactly false, so null shows it. A null listener makes that button just dismiss the
     * dialog.
     */
    fun showMessageRedeemOtherPromotion(message: String?, titleButtonCancel: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 1")
        if (dialogConfirm != null) {
            if (dialogConfirm != null && dialogConfirm!!.isShowing) {
                dialogConfirm?.dismiss()
            }
        }
        dialogConfirm = Dialog(activity)
        val inflater = layoutInflater
        val dialogConfirmView = inflater.inflate(R.layout.dialog_two_buttons, null)

        dialogConfirmView.findViewById<TextView>(R.id.okDialogButton).text = titleButtonOk ?: getString(R.string.btn_ok)
        dialogConfirmView.findViewById<TextView>(R.id.cancelDialogButton).text = titleButtonCancel ?: getString(R.string.btn_cancel)
        dialogConfirmView.findViewById<TextView>(R.id.okDialogButton).visibility = if (isShowOk == false) View.GONE else View.VISIBLE
        dialogConfirmView.findViewById<TextView>(R.id.cancelDialogButton).visibility = if (isShowCancel == false) View.GONE else View.VISIBLE

        // The title view is hidden here, so the text set on it below is never seen.
        dialogConfirmView.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE

        if (listenerOk != null) {
            dialogConfirmView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogConfirmView.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }
        if (listenerCancel != null) {
            dialogConfirmView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogConfirmView.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        dialogConfirmView.findViewById<TextView>(R.id.titleDialogGeneric).text = resources.getString(R.string.txt_title_dialog_default)

        // A null message leaves the body empty.
        dialogConfirmView.findViewById<TextView>(R.id.txtDialogGeneric).text = message ?: ""
        val withDisplay = MyUtils.getWidthDisplay(activity)
        println("withDisplay: $withDisplay")
        // Integer division runs before the multiply. A 1080-pixel display gives 1080 / 20 = 54,
        // then 54 * 3 = 162, so the minimum width is 918.
        dialogConfirmView.minimumWidth = withDisplay - (withDisplay / 20 * 3)

        // The window attributes object is changed in place to fill the screen in both directions.
        val lp = dialogConfirm?.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogConfirm?.setCancelable(false) //Nunca se cerrara desde este evento, siempre se cerrara desde el boton del mismo dialog
        // Android needs requestWindowFeature to be called before setContentView, or it throws.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(dialogConfirmView)
        // Any exception from show is printed and swallowed, so the caller goes on.
        try {
            dialogConfirm?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Inject
    lateinit var presenter: FragmentBookNowContract.Presenter

    /**
     * bind comes before reserveHotel so the presenter's callbacks can reach this view.
     * isOnline(this) passes the connection state along. Any exception is logged, and the finally
     * block calls callBackFragment?.onBackPressed whatever the result.
     */
    override fun initView(v: View) {
        try {
            try {
                presenter.bind(this)
                if (hotelDetails != null) {
                    presenter.reserveHotel(isOnline(this), hotelDetails)
                } else if (hotelDetails == null && context is MainActivity) {
                    Log.i("OS_TEST", "ALERT NEED HOTEL ")
                    (context as MainActivity).showMessageDialog(context!!.resources.getString(R.string.need_hotel), false, View.OnClickListener { }, true, null)
                }
            } catch (e: Exception) {
                Log.i("OS_TEST", "ALERT NEED HOTEL " + e.toString())
                e.printStackTrace()
            }

        } finally {
            callBackFragment?.onBackPressed()
        }

        // The close button also goes back through callBackFragment. If no callback is set, it does
        // nothing.
        v.findViewById<ImageView>(R.id.btnCerrar).onClick {
            println("clic cerrar")
            callBackFragment?.onBackPressed()
        }

    }

    /**
     * This fills the lateinit presenter. If it is skipped, initView throws when it first touches
     * the presenter.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_book_now, container, false)
        // The !! throws if the fragment has no fragmentManager when the view is created.
        this.fManager = fragmentManager!!
        initView(view)
        return view
    }

    companion object {

        /**
         * The fields are set straight onto the new instance, and either argument may be null.
         */
        fun newInstance(dataPush: RequestSendPushID?,hotelDetail: ResponseGetHotels.ListaHotel?): FragmentBookNow? {
            val fragmentBookNow = FragmentBookNow()
            fragmentBookNow.hotelDetails = hotelDetail
            fragmentBookNow.dataPush = dataPush
            return fragmentBookNow
        }
    }
}
