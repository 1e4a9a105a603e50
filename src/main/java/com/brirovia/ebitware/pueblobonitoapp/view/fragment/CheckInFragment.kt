/*
 * Shows a reservation's details and sends a pre-check-in request through an injected presenter.
 * The presenter is bound in onCreateView and unbound in onDestroyView. Once the view exists,
 * onViewCreated asks it for the reservation data, passing the online state. Results come back
 * through the contract's view callbacks: setInfo stores and displays the reservation, and
 * checkInSuccess moves on to the confirmation screen. The OK button sends the stored reservation
 * and the special-request text.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.CheckInFragmentContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import javax.inject.Inject

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

class CheckInFragment : BaseFragment(), CheckInFragmentContract.View {

    companion object {
        fun newInstance(): CheckInFragment = CheckInFragment()
    }

    @Inject
    lateinit var presenter: CheckInFragmentContract.Presenter

    /**
     * Holds the reservation last given to setInfo. It stays null until then, so an OK click before
     * that passes null to the presenter.
     */
    private var reservationData : Reservation?  = null

    /**
     * Opens SecondaryActivity showing CheckInOkFragment with no back arrow and hands it the
     * reservation number, or an empty string if none is stored, then finishes this screen.
     */
    override fun checkInSuccess() {
        (activity as Activity).startActivity<SecondaryActivity>(
            SecondaryActivity.TAG_FRAGMENT to "CheckInOkFragment",
            CheckInOkFragment.KEY_EXTRA_DATA to (reservationData?.noReservacion?:""),
            SecondaryActivity.KEY_SHOW_BACK_ARROW to false
        )
        finish()
    }

    override fun setInfo(reservation: Reservation?) {
        // A null argument fails the type check, so the fields keep their layout text and the
        // screen stays open.
        if(reservation is Reservation) {
            this.reservationData = reservation
            if (this.reservationData != null) {
                requireView().findViewById<TextView>(R.id.txtNumberPeople).text = "" + reservationData?.personas?.toInt()
                requireView().findViewById<TextView>(R.id.txtRoomType).text =  reservationData?.tipoHabitacion ?: ""
                requireView().findViewById<TextView>(R.id.txtDateEntry).text = reservationData?.fechaInicio ?: ""
                requireView().findViewById<TextView>(R.id.txtDateOut).text = reservationData?.fechaFin ?: ""
            } else {
                finish()
            }
        }
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
       // Fills the lateinit presenter, which must happen before onCreateView binds it.
       applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_check_in,container,false)
        // Binding here and unbinding in onDestroyView limits the presenter's hold on this view to
        // the view's lifetime.
        presenter.bind(this)
        return view

    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        //cargar info reservation
        presenter.getReservationData(isOnline(this))
        initView(view)

    }

    override fun initView(v: View) {
        requireView().findViewById<Button>(R.id.btnOk).onClick {
            // Reads the special-request field at click time, so text typed after the view was
            // created is included.
            presenter.createRequestPrechekIn(isOnline(this@CheckInFragment), reservationData, requireView().findViewById<EditText>(R.id.checkInSpecReq)?.text.toString())
        }

        requireView().findViewById<Button>(R.id.btnCancel).onClick {
            // Cancel closes the screen without sending any request.
            finish()
        }
    }

    private fun clearErrors() {

    }

}
