/*
 * Shows the points balance of one membership contract and, once the room and week spinners pass
 * validation, a confirmation dialog for a points reservation. newInstance packs the contract list
 * and the chosen contract number into the fragment arguments. onCreateView unpacks them, binds the
 * presenter, and either builds the view or closes when no contract matches. The dialog reads the
 * selected contract, roomSelected and the debt totals of the contract list. The presenter is bound
 * in onCreateView and unbound in onDestroyView, so its lifetime follows the fragment's view.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectRoomByPointsPbMemberContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_details_reservation_pb_member_points.view.*
import kotlinx.android.synthetic.main.fragment_select_room_points_pb_member.*
import kotlinx.android.synthetic.main.fragment_select_room_points_pb_member.view.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.singleTop

class FragmentSelectRoomByPointsPbMemberNOSEUSA : BaseFragment(), FragmentSelectRoomByPointsPbMemberContract.View {


    @Inject
    lateinit var presenter: FragmentSelectRoomByPointsPbMemberContract.Presenter

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and onCreateView, which reads
         * them back.
         */
        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_CONTRACTS"
        val KEY_EXTRA_DATA_CONTRACT_SELECTED = "KEY_EXTRA_DATA_CONTRACT_SELECTED"

        fun newInstance(contract: ResponseGetContracts, numberContractSelected: String): FragmentSelectRoomByPointsPbMemberNOSEUSA {
            val bundle = Bundle()
            bundle.putSerializable(KEY_EXTRA_DATA, contract)
            bundle.putString(KEY_EXTRA_DATA_CONTRACT_SELECTED, numberContractSelected)
            val fragment = FragmentSelectRoomByPointsPbMemberNOSEUSA()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * All four fields are nullable. They stay null until onCreateView resolves the arguments, and
     * every reader copes with null through safe calls and defaults.
     */
    private var contracts: ResponseGetContracts? = null
    private var contratoSeleccionado: ResponseGetContracts.ListaContratos? = null
    private var numberContractSelected: String? = null
    private var roomSelected: ResponseGetRoomsByPoints.ListaTiposHabitaciones? = null

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_select_room_points_pb_member, container, false).apply {
        try {
            // A null arguments bundle or a failed cast throws here. The exception is printed and a
            // generic error dialog is shown, and contratoSeleccionado then stays null.
            contracts = arguments!!.getSerializable(KEY_EXTRA_DATA) as ResponseGetContracts
            numberContractSelected = arguments!!.getString(KEY_EXTRA_DATA_CONTRACT_SELECTED)
            // Matches by contract number and takes the first hit. If nothing matches, or the
            // number is null while every contract has one, the result is null.
            contratoSeleccionado = contracts?.listaContratos?.firstOrNull { it.noContrato == numberContractSelected }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showDialogServiceErrorGeneric(true)
        }
        // The presenter is bound whether or not parsing succeeded. It is bound before initView, so
        // the view's listeners never run against an unbound presenter.
        presenter.bind(this@FragmentSelectRoomByPointsPbMemberNOSEUSA)
        // Without a resolved contract there is nothing to show, so the fragment finishes instead
        // of building the view.
        if (contratoSeleccionado!=null)
            initView(this)
        else
            finish()
    }

    override fun initView(v: View) {
        // A missing points value is formatted as an empty string rather than the text "null".
        v.availablePoints.text = String.format(getString(R.string.txt_format_available_points),contratoSeleccionado?.puntos?:"")
        v.btnNextPbReservation.onClick {
            // The dialog opens only when validData returns true. Otherwise validData has already
            // set the error or toast.
            if (validData())
                showDialogConfirmReservationPbMember()
        }
    }

    override fun setRoomsData(listaTiposHabitaciones: ArrayList<ResponseGetRoomsByPoints.ListaTiposHabitaciones>?) {

    }

    override fun goToShoppingCart() {
        // The extra asks MainActivity to open the shopping cart. NEW_TASK with CLEAR_TASK discards
        // the current back stack, so MainActivity starts as the root of a fresh task.
        val intent: Intent = (context as Activity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true).singleTop()
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        (context as Activity).startActivity(intent.putExtra("KEY_IS_INVITED", true))
    }

    private fun showDialogConfirmReservationPbMember() {
        val mDialog = Dialog(context)
        val inflater = (context as Activity).layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_details_reservation_pb_member_points, null)
        dialogView.okDialogButton.onClick {
            mDialog.dismiss()
        }
        dialogView.cancelDialogButton.onClick {
            mDialog.dismiss()
        }
        dialogView.txtContractDetailsPb.text = contratoSeleccionado?.noContrato ?: ""
        dialogView.txtNameHotelDetailsPb.text = contratoSeleccionado?.nombreProyecto ?: ""

        // With no selected room, the points text falls back to "0.0".
        dialogView.txtPointsPb.text = roomSelected?.puntos?.toString() ?: "0.0"
        dialogView.txtRoomTypeDetailsPb.text = roomSelected?.nombre ?: ""

        contracts?.let {
            // The elvis operator binds tighter than the comparison, so a null debt counts as 0.0.
            // For example, null or 0.0 leaves the debt section hidden, while 150.5 makes it
            // visible with its description and amount.
            if (it.montoTotalAdeudo ?: 0.toDouble() > 0) {
                val containerMaintenaceDebt: LinearLayout = dialogView.findViewById(R.id.containerMaintenaceDebt)
                containerMaintenaceDebt.visibility = View.VISIBLE
                dialogView.txtDescriptionMaintenancePb.text = it.descripcionTotalAdeudo
                dialogView.txtTotalMaintenanceDebtPb.text = it.montoTotalAdeudo?.toString() ?: "0.0"
            }
        }

        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")

        // Integer division trims 3/20 of the screen width. For a 1080 px display: 1080/20 = 54,
        // times 3 is 162, so the minimum width is 918.
        dialogView.minimumWidth = withDisplay - ((withDisplay / 20) * 3)
        mDialog.window!!.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Since the dialog can't be cancelled, only the OK or cancel buttons can dismiss it.
        mDialog.setCancelable(false)
        // Android requires window features to be requested before setContentView, which is why
        // this call precedes it.
        mDialog.requestWindowFeature(1)
        mDialog.setContentView(dialogView)
        // Any exception from show is printed rather than allowed to crash the screen.
        try {
            mDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Valida datos
     */
    private fun validData(): Boolean {
        // Position 0 counts as no selection. The checks run in order and stop at the first
        // failure, so only one error appears at a time.
        if (spinnerRooms.selectedItemPosition == 0) {
            layoutSpinnerRooms.error = getString(R.string.txt_error_spinner_generic)
            return false
        } else if (layoutSpinnerAvailableWeek.visibility == View.GONE) {
            toastMessage(getString(R.string.txt_weeks_not_available))
            return false
        } else if (spinnerAvailableWeek.selectedItemPosition == 0) {
            layoutSpinnerAvailableWeek.error = getString(R.string.txt_error_spinner_generic)
            return false
        }
        return true
    }

    /**
     * Limpia mensajes de error
     */
    private fun clearErrors() {
        MyUtils.clearErrors(layoutSpinnerRooms, layoutSpinnerAvailableWeek)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
