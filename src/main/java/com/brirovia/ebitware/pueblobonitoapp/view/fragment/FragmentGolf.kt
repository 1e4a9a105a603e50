package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.applandeo.materialcalendarview.DatePicker
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3.GolfSliderAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.PicassoImageLoadingService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import ss.com.bannerslider.Slider

class FragmentGolf : BaseFragment(), FragmentGolfContract.View, View.OnClickListener, GolfAdapter.onClickListener, OnSelectDateListener {
    override fun openPromotions() {
        activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
    }

    override fun openHotel() {
        Log.i("OS_TEST", "FragmentGolfPresenter ${BriroViaApplication.getInstance().requestReserveGolf?.toString()}")
        // hotel is lateinit and is set in onCreateView, so calling this earlier throws
        // UninitializedPropertyAccessException.
        BriroViaApplication.getInstance().cveproyecto = hotel.cveproyecto
        activity!!.startActivity(activity!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentHotels"))
    }

    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter
    private lateinit var hotel: ResponseGetHotels.ListaHotel
    private lateinit var fManager: FragmentManager
    private var dataPush: RequestSendPushID? = null
    private var isRondaSeleccionada = false
    private var itemsGolfRounds: ArrayList<ResponseGetGolfRounds.RoundGolf>? = null
    private var itemsGolfCourses: ArrayList<ResponseGetGolfCourses.GolfCourse>? = null
    private var roungGolf = ResponseGetGolfRounds.RoundGolf()
    private var fieldGolf = ResponseGetGolfCourses.GolfCourse()
    private lateinit var adapterPlay1: GolfAdapter
    private lateinit var adapterPlay2: GolfAdapter
    private lateinit var adapterPlay3: GolfAdapter
    private lateinit var adapterPlay4: GolfAdapter
    private lateinit var adapterHour: GolfAdapter
    private var hasCart = false
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    private var canSelectHours: Boolean? = false
    private var listNodeConfirmGolf: ArrayList<ResponseNodeConfirmGolfList> = ArrayList()
    private var fecha_formato_descripcion_seleccionada = ""
    private var fecha_seleccionada = ""
    /**
     * -1 means no date index is selected or found yet.
     */
    private var index_fecha_seleccion = -1
    private var index_fecha_ant_habil = -1
    private var index_fecha_sig_habil = -1
    private var rondaGolfSeleccionada = ""
    private var campoGolfSeleccionado = ""
    private var cve_reservacion: String = ""
    private var myCart: ResponseGetShoppingCart? = null
    private var responseRondasHorariosGolf: ResponseRondasHorariosGolf? = null
    /**
     * One flag per round, all enabled at the start.
     */
    private var status_rondas: ArrayList<Boolean> = arrayListOf(true, true, true)
    var images_banner: ArrayList<String> = ArrayList()
    private var dateEnd: Date? = null
    private var dateStart: Date? = null
    private var golfCourseNames: ArrayList<String>? = null
    private var golfRoundNames: ArrayList<String>? = null
    private var oneDayBuilder: DatePickerBuilder? = null
    private lateinit var oneDayPicker: DatePicker
    private var responseNodeConfirmGolfList: ResponseNodeConfirmGolfList? = null
    private lateinit var responseObtenerFechas: ResponseObtenerFechas
    private var arrayListNodeGolf = ArrayList<HorarioGolf>()
    /**
     * -1 means no player position has been chosen yet.
     */
    private var positionPlayer1 = -1
    private var positionPlayer2 = -1
    private var positionPlayer3 = -1
    private var positionPlayer4 = -1
    var refresCalendar = false
    val DATE_FORMAT = "yyyy-MM-dd"
    /**
     * SimpleDateFormat uses the default locale and is not thread-safe, so this formatter should be
     * used only from one thread.
     */
    var dateFormatter: DateFormat = SimpleDateFormat(DATE_FORMAT)
    var listCalendar: List<Calendar> = ArrayList()
    val calendar = Calendar.getInstance()
    private var alreadySimulateClickReserveGolf: Boolean? = false

    companion object {
        const val KEY_CVE_RESERVACION = "KEY_CVE_RESERVACION"
        const val openGolfTitle = "GOLF"
        const val TAG = "FragmentGolf"
    }

    override fun showMessageDialogWithTwoButtons(message: String?, titleButtonCancel: String?, isShowCancel: Boolean?, listenerCancel: View.OnClickListener?, titleButtonOk: String?, isShowOk: Boolean?, listenerOk: View.OnClickListener?) {
        Log.i("OS_TEST", "showMessageDialogWithTwoButtons 3")
        // Only one confirm dialog is kept at a time: any dialog still showing is closed before the
        // field is replaced.
        if (dialogConfirm?.isShowing == true)
            dialogConfirm?.dismiss()
        dialogConfirm = Dialog(activity)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_two_buttons, null)
        dialogLayout.findViewById<TextView>(R.id.titleDialogGeneric).visibility = View.GONE

        // isShowOk must be non-null; the !! throws a NullPointerException otherwise.
        if (!isShowOk!!) {
            dialogLayout.findViewById<TextView>(R.id.okDialogButton).visibility = View.GONE
            if (titleButtonOk != "") {
                dialogLayout.findViewById<TextView>(R.id.okDialogButton).text = titleButtonOk
            }

        }
        // With no listener supplied, the button just closes the dialog.
        if (listenerOk !== null) {
            dialogLayout.findViewById<TextView>(R.id.okDialogButton).setOnClickListener(listenerOk)
        } else {
            dialogLayout.findViewById<TextView>(R.id.okDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        // isShowCancel must be non-null for the same reason.
        if (!isShowCancel!!) {
            dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).visibility = View.GONE
            if (titleButtonCancel != "")
                dialogLayout.findViewById<TextView>(R.id.okDialogButton).text = titleButtonCancel
        }
        if (listenerCancel !== null) {
            dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener(listenerCancel)
        } else {
            dialogLayout.findViewById<TextView>(R.id.cancelDialogButton).setOnClickListener { dialogConfirm?.dismiss() }
        }

        dialogLayout.findViewById<TextView>(R.id.titleDialogGeneric).setText(resources.getString(R.string.txt_title_dialog_default))
        dialogLayout.findViewById<TextView>(R.id.txtDialogGeneric).setText(message ?: "")
        val withDisplay = MyUtils.getWidthDisplay(activity)
        println("withDisplay: $withDisplay")
        // Integer division runs first: for a 1080 px display, 1080 / 20 * 3 = 162, so the minimum
        // width is 918 px, about 85% of the screen.
        dialogLayout.setMinimumWidth(withDisplay - withDisplay / 20 * 3)
        val window = dialogConfirm?.window!!
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog cannot be closed with back or an outside tap, only through its buttons.
        dialogConfirm?.setCancelable(false)
        // Android requires window features to be requested before content is set, so this call has
        // to stay ahead of setContentView.
        dialogConfirm?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogConfirm?.setContentView(dialogLayout)
        // show() can throw if the host window is no longer valid; the failure is printed and the
        // dialog stays unshown.
        try {
            dialogConfirm?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This fills the injected presenter; it stays uninitialized until this runs.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_new_golf, container, false)
        fManager = fragmentManager!!
        rebind()
        // The hotel and reservation-key arguments are required; if either is absent or of another
        // type, the cast throws and view creation fails.
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        cve_reservacion = arguments!!.getSerializable(KEY_CVE_RESERVACION) as String
        // Push data is optional: a missing value makes the cast to a non-null type throw, which is
        // caught, and dataPush stays null.
        try {
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Slider.init runs on every view creation; a failure is only logged and setup goes on.
        try {
            Slider.init(PicassoImageLoadingService(context!!))
        } catch (e: Exception) {
            Log.e(TAG, e.message)
        }



        // The banner changes image every 5000 ms (5 seconds).
        view.findViewById<Slider>(R.id.banner_slider_golf).setInterval(5000)
        view.findViewById<Slider>(R.id.banner_slider_golf).setAdapter(GolfSliderAdapter(images_banner))

        return view
    }


}
