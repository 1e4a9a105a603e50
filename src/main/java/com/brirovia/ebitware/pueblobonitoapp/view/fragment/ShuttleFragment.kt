/*
 * Lets a signed-in guest book seats on a hotel shuttle. It asks the presenter for routes and fills
 * a route spinner. Picking a route fetches its schedules into a second spinner, and the
 * reservation is then sent with the chosen route, schedule and head count. The presenter is bound
 * in onCreateView and answers through setDataRoutes, setDataSchedulesShuttle and setInCalendar.
 * Selection state lives in routeSelected, scheduleSelected and asientosDisponibles, and each
 * spinner's prompt row at position 0 maps back to null. newInstance must set the hotel and title
 * module before the view is created, because initView reads them straight away.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest
import android.animation.Animator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoutesShuttle
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveShuttle
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShuttleContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity

import java.util.Date

import javax.inject.Inject

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

class ShuttleFragment : BaseFragment(), FragmentShuttleContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies; it must be set before
     * onCreateView, which binds it.
     */
    @Inject
    lateinit var presenter: FragmentShuttleContract.Presenter

    /**
     * Supplies cveproyecto, which is used both to request routes and to match the user's
     * reservations to this hotel; null here means routes are requested with a null project key.
     */
    internal var hotelDetails: ResponseGetHotels.ListaHotel? = null
    /**
     * Null while the route spinner shows its prompt row; set to the picked route otherwise and
     * passed as-is to reserveShuttle and the calendar text.
     */
    internal var routeSelected: ResponseGetRoutesShuttle.ListaRutas? = null
    /**
     * Null while the schedule spinner shows its prompt row; otherwise it holds the chosen schedule
     * string, which is used for the reservation and the calendar event.
     */
    internal var scheduleSelected: String? = null
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    /**
     * Written by setDataSchedulesShuttle from the head-count label. It is read as an integer in
     * validateData and formatted into the calendar event text.
     */
    private var asientosDisponibles: String? = null

    /**
     * Called by the presenter after a reservation. It shows a dialog with two listeners: one only
     * refreshes the app, and the other saves a calendar event, closes the dialog, refreshes and
     * opens the pass URL in a wallet when the response has one.
     */
    override fun setInCalendar(responseReserveShuttle: ResponseReserveShuttle?) {
        (activity as BaseActivity).showMessageDialog(
            getString(R.string.add_pkpass),
            true,
            View.OnClickListener { refreshApp() },
            true,
            View.OnClickListener {
                saveInCalendar()
                dismissDialogMessage()
                refreshApp()

                // The safe call yields null when either the response or its URL is null, so the
                // wallet is only launched with a real URL.
                if (responseReserveShuttle?.urlPKPass != null) {
                    MyUtils.launchPassWallet(context, Uri.parse(responseReserveShuttle.urlPKPass), true)
                }

            })
    }

    /**
     * From API 23 (M) onward, writing to the calendar needs a runtime grant. Without it this call
     * only requests the permission and saves nothing, so the event is not written during this tap.
     * Below M the event is saved directly.
     */
    private fun saveInCalendar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (isPermissionWriteCalendar()) {

                // The event is stamped with the current Date. Its text combines the route object
                // and asientosDisponibles through the format string, with the schedule string
                // passed alongside.
                MyUtils.saveEventInCalendar(context, Date(),
                        scheduleSelected, String.format(getString(R.string.txt_format_you_have_reservation_shuttle), routeSelected, asientosDisponibles), getString(R.string.reservation_in_shuttle))

            } else {
                requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR), FragmentRestaurantReservations.REQUEST_PERMISSION_CALENDAR)
            }

        } else {

            MyUtils.saveEventInCalendar(context, Date(),
                    scheduleSelected, String.format(getString(R.string.txt_format_you_have_reservation_shuttle), routeSelected, asientosDisponibles), getString(R.string.reservation_in_shuttle))

        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    /**
     * Binding here, before onViewCreated, ensures the presenter can call back into this view when
     * initView requests routes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_shuttle, container, false)
        presenter.bind(this)
        return v
    }

    /**
     * Unbinds before the base handling so that later presenter callbacks do not reach a fragment
     * that is leaving.
     */
    override fun onBackPressed() {
        presenter.unbind()
        super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }


    /**
     * Requests routes first; the answer arrives later through setDataRoutes, so the spinners start
     * empty.
     */
    override fun initView(v: View) {
        presenter.getRoutes(isOnline(this), hotelDetails?.cveproyecto)

        // The title comes from the module passed to newInstance; with no module the text is set to
        // null.
        requireView().findViewById<TextView>(R.id.titleShuttle).text = dataForTitle?.nombreModulo?.toString()
        // With max 14 and the label showing progress + 1, the head count runs from 1 to 15:
        // progress 0 shows 1 and progress 14 shows 15.
        requireView().findViewById<SeekBar>(R.id.seekBarPeopleShuttle).max = 14
        requireView().findViewById<SeekBar>(R.id.seekBarPeopleShuttle).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This label is the single source of the head count; the schedule request,
                // validation and reservation all read it back as text.
                requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle).text = (progress + 1).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })


        // Sets the label once at start-up, because the listener only fires when the progress
        // changes.
        requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle).text = (requireView().findViewById<SeekBar>(R.id.seekBarPeopleShuttle).progress + 1).toString()

        // The checks run in order: session, then any reservations at all, then whether the
        // presenter's current reservation belongs to this hotel, then the form, and finally
        // whether any reservation in the list matches the hotel. Only when every check passes is
        // reserveShuttle sent.
        requireView().findViewById<Button>(R.id.btnReserveShuttle).onClick {

            // A guest who is not logged in gets a dialog whose listener opens the login screen and
            // closes the dialog.
            if (!(activity as BaseActivity).basePresenter.isSessionActive())
                (activity as BaseActivity).showMessageDialog(getString(R.string.needaccess),
                        true,
                        null,
                        true,
                        View.OnClickListener {
                            (activity as BaseActivity).startActivity<LoginSplashActivity>()
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                        })
            else
                if (presenter.isNotReservations())
                    (activity as BaseActivity).showMessageDialog(getString(R.string.txt_not_have_reservations),
                            false,
                            null,
                            true,
                            View.OnClickListener {
                                (activity as BaseActivity).dialogConfirm?.dismiss()
                                // After the no-reservations message is confirmed, the screen is
                                // closed rather than left open.
                                finish()
                            })

                else if (presenter.reservation.cveProyecto == hotelDetails?.cveproyecto) {

                    if (validateData()) {

                        // The flag ends true if at least one reservation in presenter.reservations
                        // has the same project key as this hotel.
                        var validation = false

                        presenter.reservations.forEach {
                            if (hotelDetails?.cveproyecto == it.cveProyecto) {
                                validation = true
                                return@forEach
                            }
                        }

                        // The reservation is only sent when some reservation matches this hotel;
                        // otherwise the guest is told and the screen closes.
                        if (!validation)
                            (activity as BaseActivity).showMessageDialog(getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel),
                                    false,
                                    null,
                                    true,
                                    View.OnClickListener {
                                        (activity as BaseActivity).dialogConfirm?.dismiss()
                                        finish()
                                    })
                        else
                            presenter.reserveShuttle(
                                    isOnline(this@ShuttleFragment),
                                    routeSelected,
                                    scheduleSelected,
                                    requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle)?.text?.toString())
                    }

                } else
                    (activity as BaseActivity).showMessageDialog(getString(R.string.txt_you_dont_have_any_reservations_in_this_hotel),
                            false,
                            null,
                            true,
                            View.OnClickListener {
                                (activity as BaseActivity).dialogConfirm?.dismiss()
                                finish()
                            })
        }

    }

    /**
     * Checks the form in order and stops at the first problem. A missing route or schedule marks
     * the matching input layout with an error; the other problems are shown in a dialog. It
     * returns true only when every check passes.
     */
    internal fun validateData(): Boolean {

        if (routeSelected == null) {
            requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerWay).error = getString(R.string.txt_error_spinner_generic)
            return false
        }

        // A hidden schedule layout means no schedule list has been shown for the current route,
        // since picking a route hides it until schedules arrive.
        if (requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule).visibility == View.GONE) {
            showMessageDialog(getString(R.string.txt_not_available_schedule_shuttle))
            return false
        }

        if (scheduleSelected == null) {
            requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule).error = getString(R.string.txt_error_spinner_generic)
            return false
        }

        if (asientosDisponibles == null) {
            showMessageDialog(getString(R.string.txt_not_available_seats))
            return false
        }

        // Passes only when the head count is not 0 and the seat count is at least the head count.
        // For example, seats "5" with a count of "3" passes, and a count of "6" fails. A null
        // label or null seat value counts as 0.
        if ((requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle)?.text?.toString()?.toInt()
                        ?: 0) != 0
                &&
                (asientosDisponibles?.toInt() ?: 0) >= (requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle)?.text?.toString()?.toInt()
                        ?: 0)
        ) {
        } else {
            showMessageDialog(String.format(getString(R.string.txt_format_there_are_available_seats), asientosDisponibles))
            return false
        }

        return true
    }

    override fun setDataAvailableSeats(asientosDisponibles: String?) {

    }

    /**
     * Fills the schedule spinner when a list arrives, then stores the label text in
     * asientosDisponibles. If the seats container is hidden, it also copies that value into
     * txtAvailableSeats and fades the container in.
     */
    override fun setDataSchedulesShuttle(listaHorarios: ArrayList<String>?) {

        listaHorarios?.let {
            initSpinnerSchedules(listaHorarios)
        }

        asientosDisponibles = "" + requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle).text

         if (requireView().findViewById<LinearLayout>(R.id.containerAvailableSeats).visibility == View.GONE) {
            requireView().findViewById<TextView>(R.id.txtAvailableSeats).text = asientosDisponibles

             requireView().findViewById<LinearLayout>(R.id.containerAvailableSeats).animate().alpha(1.0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    // Visibility is switched only when the fade ends, so the container becomes
                    // VISIBLE after its alpha reaches 1.
                    requireView().findViewById<LinearLayout>(R.id.containerAvailableSeats).visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}

            }).start()
        }


    }

    /**
     * Position 0 holds a prompt string and the real schedules follow it, so with schedules
     * ["08:00", "10:00"] the spinner holds three rows and position 1 is "08:00".
     */
    private fun initSpinnerSchedules(listaHorarios: ArrayList<String>) {
        // First entry is the prompt shown when nothing is selected
        val schedules = ArrayList<String>()
        schedules.add(getString(R.string.txt_select_schedule))
        schedules.addAll(listaHorarios)

        val schedulesAdapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, schedules) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)

                return v
            }

            // Building a drop-down row clears the error on both spinner layouts, so opening either
            // list removes earlier validation marks.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                clearErrors()
                return view
            }

        }

        schedulesAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerSchedule).adapter = schedulesAdapter

        requireView().findViewById<Spinner>(R.id.spinnerSchedule).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Any schedule change hides the seats container. Choosing the prompt row resets
            // scheduleSelected to null, and validateData then reports it.
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                requireView().findViewById<LinearLayout>(R.id.containerAvailableSeats).visibility = View.GONE
                if (requireView().findViewById<Spinner>(R.id.spinnerSchedule).selectedItemPosition != 0) {
                    scheduleSelected = requireView().findViewById<Spinner>(R.id.spinnerSchedule).selectedItem as String
                } else
                    scheduleSelected = null
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }

        // The schedule layout is animated in only if it is hidden. A route change hides it again,
        // so each new schedule list triggers another fade-in.
        if (requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule).visibility == View.GONE)
            requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule).animate().alpha(1.0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule).visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}

            }).start()
    }


    /**
     * Called by the presenter with the routes for this hotel; a null list leaves the route spinner
     * as it was.
     */
    override fun setDataRoutes(listaRutas: ArrayList<ResponseGetRoutesShuttle.ListaRutas>?) {

        listaRutas?.let {
            initSpinnerRoutes(listaRutas)
        }

    }

    /**
     * Adds a placeholder route whose description is the prompt text at position 0, so the adapter
     * shows it first and the picked index lines up with the list plus one.
     */
    fun initSpinnerRoutes(listaRutas: ArrayList<ResponseGetRoutesShuttle.ListaRutas>) {
        // First entry is the prompt shown when nothing is selected
        val ways = ArrayList<ResponseGetRoutesShuttle.ListaRutas?>()
        ways.add(ResponseGetRoutesShuttle.ListaRutas().apply { descripcionRuta = getString(R.string.txt_route) })
        ways.addAll(listaRutas)

        val onlyWaysAdapter = object : ArrayAdapter<ResponseGetRoutesShuttle.ListaRutas?>(context, R.layout.simple_spinner_item, ways) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)

                return v
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                clearErrors()
                return view
            }

        }

        onlyWaysAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinnerWay).adapter = onlyWaysAdapter

        requireView().findViewById<Spinner>(R.id.spinnerWay).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // A new route hides the schedule and seats views, then either requests that route's
            // schedules using the current head count or, on the prompt row, clears routeSelected.
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.containerAvailableSeats).visibility = View.GONE
                if (requireView().findViewById<Spinner>(R.id.spinnerWay).selectedItemPosition != 0) {
                    routeSelected = requireView().findViewById<Spinner>(R.id.spinnerWay).selectedItem as ResponseGetRoutesShuttle.ListaRutas
                    // A null route ID is sent as an empty string. The head count is sent as the
                    // label text, for example "4".
                    presenter.getSchedulesShuttle(isOnline(this@ShuttleFragment), routeSelected?.rutaID ?: "", "" + requireView().findViewById<TextView>(R.id.countIndicatorPeopleShuttle).text)
                } else
                    routeSelected = null
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {

            }
        }

    }

    /**
     * Used by both adapters when drop-down rows are built, so it needs the fragment's view to
     * exist.
     */
    internal fun clearErrors() {
        MyUtils.clearErrors(
                requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerSchedule),
                requireView().findViewById<TextInputLayout>(R.id.layoutSpinnerWay)
        )
    }


    companion object {

        /**
         * Stores the hotel and module directly on the new fragment. initView reads them when the
         * view is created, so both must be set here before the fragment is shown.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel?, dataForTitle: ResponseModulesHotel.ListaModulos?): ShuttleFragment {
            val shuttleFragment = ShuttleFragment()
            shuttleFragment.hotelDetails = hotel
            shuttleFragment.dataForTitle = dataForTitle
            return shuttleFragment
        }
    }
}
