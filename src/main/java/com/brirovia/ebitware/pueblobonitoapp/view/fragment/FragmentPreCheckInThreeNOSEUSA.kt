/*
 * Third pre-check-in step: it binds its presenter while the view exists and, when check-in
 * succeeds, opens the confirmation screen for the current reservation. The reservation is kept in
 * a companion property set by newInstance, so every instance shares it and the next newInstance
 * call replaces it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractThree
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import javax.inject.Inject

import org.jetbrains.anko.startActivity

class FragmentPreCheckInThreeNOSEUSA : BaseFragment(), View.OnClickListener,
    FragmentPreCheckInContractThree.View {


    companion object {

        /**
         * Not stored in the arguments bundle. It is null when newInstance is called without a
         * reservation.
         */
        var reservation: Reservation? = null
        fun newInstance(reservation: Reservation? = null): FragmentPreCheckInThreeNOSEUSA {
            val fragment = FragmentPreCheckInThreeNOSEUSA()
            Companion.reservation = reservation
            return fragment
        }
    }

    /**
     * Cleared in checkInSuccess once the request has completed.
     */
    var isRequestProcess: Boolean = false
    private lateinit var fManager: FragmentManager

    @Inject
    lateinit var presenter: FragmentPreCheckInContractThree.Presenter

    private var signature: Bitmap? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_pre_check_in_three, container, false)
        // initView runs before binding, so fManager is set before any presenter callback.
        initView(view)
        presenter.bind(this)
        return view
    }

    override fun onDestroyView() {
        // Unbinding before super keeps presenter callbacks from reaching a destroyed view.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        // fragmentManager!! throws if the fragment is not attached.
        fManager = fragmentManager!!

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        applicationComponent.inject(this)
    }

    fun isValidData(): Boolean {
        return true

    }


    override fun onClick(v: View?) {}


    override fun showMessageCheckIn(s: String) {

    }


    /**
     * Opens the confirmation screen with the reservation number, or an empty string when no
     * reservation is set. The back arrow is hidden, and then finish is called.
     */
    override fun checkInSuccess() {
        (activity as Activity).startActivity<SecondaryActivity>(
            SecondaryActivity.TAG_FRAGMENT to "CheckInOkFragment",
            CheckInOkFragment.KEY_EXTRA_DATA to (reservation?.noReservacion ?: ""),
            SecondaryActivity.KEY_SHOW_BACK_ARROW to false
        )
        finish()

        isRequestProcess = false
    }


}
