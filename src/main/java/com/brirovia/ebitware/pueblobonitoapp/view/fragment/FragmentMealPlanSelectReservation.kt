/*
 * Lists a guest's reservations for one hotel, lets one row be chosen, and then opens
 * SecondaryActivity on "FragmentMealPlan" with the chosen reservation number. onCreateView reads
 * the hotel, module and push data from the arguments and fills toLoadReservations. onViewCreated
 * then calls initView, which puts that list in the RecyclerView and preselects the first row.
 * Tapping a row rebuilds the adapter with that position selected. The "more" button refills the
 * shared list from the presenter without the hotel filter, and the continue button forwards the
 * current selection.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.MealReservationAdapter

import java.util.ArrayList

import org.jetbrains.anko.intentFor

class FragmentMealPlanSelectReservation:BaseFragment(), View.OnClickListener, MealReservationAdapter.onClickListener {

    private var reservationAdapter: MealReservationAdapter?=null
    private var cartReservationG: Reservation?= null
    private var dataForTitle: ResponseModulesHotel.ListaModulos?= null
    /**
     * The same list object is handed to every adapter this class builds, so clearing or refilling
     * it changes what any adapter shows.
     */
    private var toLoadReservations: ArrayList<Reservation> = ArrayList()
    private var dataPush: RequestSendPushID?=null

    companion object{
        /**
         * Only hotel is required; a null dataForTitle or dataPush is stored as a null argument.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel, dataForTitle: ResponseModulesHotel.ListaModulos?, dataPush: RequestSendPushID?): Fragment? {
            return FragmentMealPlanSelectReservation().apply {
                arguments = Bundle().apply {
                    putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
                    putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
                    putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
                }
                // The module title goes into the arguments, so a fragment the system recreates
                // reads it back in onCreateView as well.
            }
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
    }

    /**
     * Assigned in onCreateView; the continue button reads cveproyecto and the whole object from
     * it.
     */
    private lateinit var hotelDetails: ResponseGetHotels.ListaHotel
    private var fManager: FragmentManager? = null
    /**
     * Set by initView to the first row, which it marks as selected, and updated when a row is tapped.
     */
    private var selectedReservation: String =""

    /**
     * Runs before initView, so toLoadReservations is already filled when the adapter is first
     * built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.fragment_meal_plan_select_reservation, container, false)

        // Fails if the fragment has no arguments or no hotel under this key, so it must be created
        // through newInstance.
        hotelDetails = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?

        fManager = fragmentManager!!


        view.findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnMore).setOnClickListener(this)

        val reservations: ArrayList<Reservation> = (activity as BaseActivity).basePresenter.getReservations()
        // Keeps reservations of this hotel with status "R": of three reservations where two share
        // cveproyecto and one of those has status "R", one remains.
        val filtered: List<Reservation> = reservations.filter { it.cveProyecto ==hotelDetails.cveproyecto && it.status == "R" }
        // The list is a field that outlives the view, so clearing first keeps a recreated view
        // from showing rows twice.
        toLoadReservations.clear()
        toLoadReservations.addAll(filtered)

        // When newInstance got a null dataPush, casting null to the non-null type throws; the
        // catch leaves dataPush null.
        try {
            dataPush= arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView uses requireView(), which only returns a view once onCreateView has returned
        // it.
        initView(view)
    }

    override fun onClick(v: View?) {
        // Branches are chosen by comparing the clicked view with the buttons found by id in the
        // current layout.
        when (v) {
            // selectedReservation is the first row's number or the last tapped one, and is an
            // empty string if the list was empty.
            requireView().findViewById<Button>(R.id.btnContinue) -> {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentMealPlan",
                    FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotelDetails.cveproyecto, SecondaryActivity.KEY_HOTEL_COLORS to hotelDetails,
                    FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to dataForTitle, "KEY_EXTRA_SELECTED_RESERVATION" to selectedReservation,
                    SecondaryActivity.HAS_PUSH_OPENED to dataPush))
            }
            requireView().findViewById<Button>(R.id.btnMore) ->{
                toLoadReservations.clear()
                // cartReservationG, when set, goes first, ahead of the reserved entries.
                if (cartReservationG != null){
                    toLoadReservations.add(cartReservationG!!)
                }

                if ((activity as BaseActivity).basePresenter.getReservations().size > 0){
                    val reservations: ArrayList<Reservation> = (activity as BaseActivity).basePresenter.getReservations()
                    // Unlike onCreateView, this filter ignores cveProyecto, so reserved entries of
                    // every hotel are listed.
                    val filtered: List<Reservation> = reservations.filter { it.status == "R" }
                    toLoadReservations.addAll(filtered)
                }

                reservationAdapter?.notifyDataSetChanged()
                val manager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
                // No selected position is set on this adapter, and selectedReservation keeps its
                // earlier value.
                reservationAdapter = MealReservationAdapter(toLoadReservations, activity!!,-1)
                reservationAdapter?.setListener(this)
                requireView().findViewById<RecyclerView>(R.id.recyclerReservations).layoutManager = manager
                requireView().findViewById<RecyclerView>(R.id.recyclerReservations).adapter = reservationAdapter
            }
        }

    }

    override fun initView(v: View) {

        requireView().findViewById<TextView>(R.id.nameMealPlan).text= dataForTitle?.nombreModulo

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        reservationAdapter = MealReservationAdapter(toLoadReservations, activity!!,-1)
        reservationAdapter?.setListener(this)
        // The first row is marked selected and its number stored, so pressing continue without
        // tapping still sends a reservation.
        reservationAdapter?.setSelectedPos(0)
        selectedReservation = toLoadReservations.firstOrNull()?.noReservacion ?: ""
        requireView().findViewById<RecyclerView>(R.id.recyclerReservations).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recyclerReservations).adapter = reservationAdapter
    }

    /**
     * Each tap builds a fresh adapter over the same list rather than updating the old one.
     */
    override fun onClick(reservation: Reservation, poss: Int) {
        selectedReservation = reservation.noReservacion
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        reservationAdapter = MealReservationAdapter(toLoadReservations, activity!!,-1)
        // A negative position is clamped to the first row, so poss -1 selects position 0.
        reservationAdapter?.setSelectedPos(if(poss<0) 0 else poss)
        reservationAdapter?.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerReservations).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recyclerReservations).adapter = reservationAdapter

    }
}
