/*
 * Shows the rooms and rate packages for one hotel search and takes the guest from choosing a room
 * to a confirmation dialog and on to the shopping cart. newInstance packs the hotel, the search
 * data and an optional push payload into the arguments. onCreateView binds the presenter, reads
 * those arguments and asks for room packages. The View callbacks loadRecycler and
 * loadRecyclerPackages fill the RecyclerView with a title row followed by rooms. Adapter clicks
 * store the choice in reservationSelected and open a dialog whose OK button hands the booking back
 * to the presenter. The presenter is bound in onCreateView and unbound in onDestroyView, and hotel
 * and reserve must be read before any callback uses them.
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
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationHoteleroToCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoom
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRooms
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.RoomsAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.RoomsAdapterOld
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.singleTop

/**
 * Serves as the presenter's view and as click listener for whichever rooms adapter is installed,
 * so every booking path comes back through the overrides below.
 */
class FragmentRooms : BaseFragment(), FragmentRoomsContract.View, RoomsAdapter.onClickListener, RoomsAdapterOld.onClickListener {



    companion object {
        /**
         * Argument key for the hotel written by newInstance.
         */
        val KEY_EXTRA_DATA: String = "KEY_EXTRA_DATA_HOTEL_DETAILS"

        /**
         * The push payload may be null. It is stored as a null Serializable, and onCreateView's
         * cast of that null fails, leaving dataPush null.
         */
        fun newInstance(dataPush: RequestSendPushID?, hotel: ResponseGetHotels.ListaHotel, reserve: FragmentReservationHotelero.Data): FragmentRooms {
            println("----> Hotel: $hotel")
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_DATA, hotel)
            args.putSerializable(FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE, reserve)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            val fragment = FragmentRooms()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies. It must not be used before that
     * injection has run.
     */
    @Inject
    lateinit var presenter: FragmentRoomsContract.Presenter
    /**
     * Written by both onClickNextToReserve overloads and read by the dialogs and
     * showDetailsReserve. It stays null until the first click.
     */
    private var reservationSelected: ReservationVO? = null
    private lateinit var layoutManager2: CustomLinearLayoutManager
    private lateinit var fManager: FragmentManager
    /**
     * Search data taken from the arguments. It is also the source of the seniors count, which the
     * booking dialog does not take from reservationSelected.
     */
    private lateinit var reserve: FragmentReservationHotelero.Data
    private lateinit var hotel: ResponseGetHotels.ListaHotel

    /**
     * Stores the choice before asking the presenter, so showDetailsReserve can later attach the
     * returned summary to this same reservation.
     */
    override fun onClickNextToReserve(reservation: ReservationVO) {
        reservationSelected = reservation
        presenter.consultAvailableRoom(isOnline(), reserve, hotel, reservation.roomDetailOld)
    }

    /**
     * Sets the application-wide flag first, then relaunches MainActivity with newTask and
     * clearTask, which clears the existing task so MainActivity starts as its root.
     */
    override fun openPromos() {
        BriroViaApplication.getInstance().openPromotionScreen = true
        val myIntent = activity!!.intentFor<MainActivity>().newTask().clearTask().clearTop().singleTop()
        activity!!.startActivity(myIntent)
    }

    private var dataPush: RequestSendPushID? = null

    /**
     * Fills the presenter field, which every other method depends on.
     */
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onDestroyView() {
        // Unbinds before the view is torn down, matching the bind in onCreateView.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_rooms, container, false)
        // Binding happens before getRoomsPackages is requested, so the presenter has a view to
        // report to.
        presenter.bind(this)

        try {
            // A missing payload makes the cast of null to a non-null type throw, and the catch
            // leaves dataPush null. That null is the normal case for a screen not opened from a
            // push.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // Hotel and reserve are lateinit. If either read or cast fails, the host activity is
            // finished rather than left on a screen whose callbacks would touch uninitialized
            // fields.
            hotel = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
            reserve = arguments!!.getSerializable(FragmentReservationHotelero.KEY_EXTRA_DATA_RESERVE) as FragmentReservationHotelero.Data
            presenter.getRoomsPackages(isOnline(), reserve, hotel)
        } catch (exception: Exception) {
            exception.printStackTrace()
            activity!!.finish()
        }

        return rootView
    }

    /**
     * Dismisses any pending message, then restarts MainActivity in a cleared task with
     * KEY_OPEN_SHOPPING_CART and KEY_IS_INVITED both true. It then asks the current host to attach
     * FragmentShoppingCart, which requires the host to be a SecondaryActivity, or the cast throws.
     */
    override fun goToShoppingCart(cartResponse: ResponseAddReservationHoteleroToCart?, roomPackageResponse: ResponseAddRoomPackage?) {
        dismissDialogMessage()
        val myIntent = (activity as Activity).intentFor<MainActivity>("KEY_OPEN_SHOPPING_CART" to true).newTask().clearTask().clearTop().singleTop().also {
            it.putExtra("KEY_IS_INVITED", true)
        }
        (activity as Activity).startActivity(myIntent)
        (activity as SecondaryActivity).attachFragmentMenuSecondary("FragmentShoppingCart", null)
    }

    /**
     * Builds a mixed list whose position 0 is the title string, followed by the rooms. With 3
     * rooms the adapter receives 4 items.
     */
    override fun loadRecycler(rooms: ArrayList<ResponseGetRooms.Room>) {
        val upDataList = arrayListOf<Any>()
        upDataList.add(resources.getString(R.string.fragment_rooms_title))
        upDataList.addAll(rooms)
        val adapter = RoomsAdapterOld(upDataList, context!!, reserve, hotel)
        adapter.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.roomsRecylcer).adapter = adapter
    }

    /**
     * Uses the same title-then-rooms layout as loadRecycler, but with RoomsAdapter and the package
     * response.
     */
    override fun loadRecyclerPackages(response: ResponseAvailableRoomPackage?) {
        val upDataList = arrayListOf<Any>()
        upDataList.add(resources.getString(R.string.fragment_rooms_title))

        // The promotion filter applies only when a push payload names a room type (tipoUnidad).
        // Otherwise every room type from the response is listed.
        if (!dataPush?.objPromo?.datosHotelero?.tipoUnidad.isNullOrEmpty()) {
            (activity as BaseActivity).hideProgress()

            // A push promotion points at one room type; show only that one when it is available
            var roomToMove: ResponseAvailableRoomPackage.TipoHabitacion? = null
            // Matches on exact equality with descripcion. If several room types match, the last
            // one wins.
            response?.listaTipoHabitaciones?.forEach {
                if (it.descripcion == dataPush?.objPromo?.datosHotelero?.tipoUnidad) {
                    roomToMove = it
                }
            }


            if (roomToMove != null) {
                var packageToMove: ResponseAvailableRoomPackage.TipoHabitacion.Packages? = null
                roomToMove?.paquetes?.forEach {
                    // Looks for the promoted rate by idTarifa. With duplicates, the last match is
                    // kept.
                    if (it.idTarifa == dataPush?.objPromo?.datosHotelero?.idTarifa) {
                        packageToMove = it
                    }
                }

                if (packageToMove != null) {
                    // Keep only the promoted rate in the room
                    roomToMove?.paquetes?.removeAll(roomToMove!!.paquetes)

                    // Because removeAll was given the list itself, the list is now empty, and this
                    // add leaves exactly one package. The room object inside the response is
                    // changed in place.
                    roomToMove?.paquetes?.add(packageToMove!!)
                    upDataList.add(roomToMove!!)
                } else {
                    // The room type matched but no rate did, so the room is shown with all of its
                    // packages.
                    upDataList.add(roomToMove!!)
                }

                val adapter = RoomsAdapter(upDataList, context!!, reserve, hotel)
                adapter.setListener(this)
                requireView().findViewById<RecyclerView>(R.id.roomsRecylcer).adapter = adapter

            } else {
                // No room type matched the promotion, so the full list is shown as if there were
                // no push.
                upDataList.addAll(response?.listaTipoHabitaciones!!)
                val adapter = RoomsAdapter(upDataList, context!!, reserve, hotel)
                adapter.setListener(this)
                requireView().findViewById<RecyclerView>(R.id.roomsRecylcer).adapter = adapter
            }
        } else {


            upDataList.addAll(response?.listaTipoHabitaciones!!)
            val adapter = RoomsAdapter(upDataList, context!!, reserve, hotel)
            adapter.setListener(this)
            requireView().findViewById<RecyclerView>(R.id.roomsRecylcer).adapter = adapter
        }
    }

    /**
     * Called by the adapter when a row is toggled.
     */
    override fun onClickAdapterToExpand(position: Int, maxRooms: Int, isExpanded: Boolean) {

        // On the item at index maxRooms, waits 300 ms on the main thread, then scrolls by the
        // current offset plus 100 px. Example: an offset of 400 scrolls by 500.
        if (position == maxRooms) {

            val recycler = requireView().findViewById<RecyclerView>(R.id.roomsRecylcer)
            recycler.postDelayed({
                recycler.smoothScrollBy(0, recycler.computeVerticalScrollOffset() + 100, LinearInterpolator())
            }, 300)
        }


        // Only when isExpanded is false does the list bring the tapped position into view. On the
        // maxRooms row, both this scroll and the delayed one above can run for the same tap.
        if (!isExpanded)
            requireView().findViewById<RecyclerView>(R.id.roomsRecylcer).smoothScrollToPosition(position)
    }

    /**
     * The hotel parameter shadows the field of the same name, so both the hotel name and
     * addReservationPackage below use the hotel the adapter passed in.
     */
    override fun onClickNextToReserve(reservation: ReservationVO, itemPackage: ResponseAvailableRoomPackage.TipoHabitacion.Packages, descuento: String, force: Boolean , hotel: ResponseGetHotels.ListaHotel) {
        this.reservationSelected = reservation
        try {
            // Input dates are expected as yyyy-MM-dd. They are shown as a day number and full
            // month name in the device locale.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sdf = SimpleDateFormat("d MMMM", Locale.getDefault())
            // A null date becomes an empty string, which parse rejects with a ParseException. The
            // outer catch then logs it and no dialog appears.
            val d1 = dateFormatter!!.parse(if (reservationSelected?.fechaInicial == null) "" else reservationSelected?.fechaInicial)
            val d2 = dateFormatter.parse(if (reservationSelected?.fechaFinal == null) "" else reservationSelected?.fechaFinal)
            val diff = d1.time - d2.time
            // Counts whole days from arrival to departure. Example: d2 is 259,200,000 ms after d1,
            // so diff is -259,200,000, divided by 86,400,000 gives -3, and negating gives 3
            // nights. The quotient is rounded to the nearest whole day, so a daylight-saving hour
            // does not change the count.
            val differenceDates = Math.round(diff / (24.0 * 60 * 60 * 1000)) * -1
            Log.d("Dias: ", differenceDates.toString())

            val builder = Dialog(requireContext())
            val layoutView = (requireContext() as Activity).layoutInflater.inflate(R.layout.dialog_confirm_reserve, null)

            layoutView.findViewById<TextView>(R.id.cancelDialogButton).onClick {
                builder.dismiss()
            }
            // When force is true there is no cancel button, and setCancelable(false) below also
            // blocks back and outside taps, so OK is the only way out.
            layoutView.findViewById<TextView>(R.id.cancelDialogButton).visibility = if (force) View.GONE else View.VISIBLE

            layoutView.findViewById<TextView>(R.id.okDialogButton).onClick {
                builder.dismiss()

                Log.i("OS_TEST", " BriroViaApplication.getInstance().requestSendPushID_CARRITO " + BriroViaApplication.getInstance().requestSendPushID_CARRITO)
                // A cart promotion kept on the application singleton replaces dataPush. The field
                // stays overwritten for any later booking from this screen.
                when(BriroViaApplication.getInstance().requestSendPushID_CARRITO!=null){
                    true->{
                        Log.i("OS_TEST", " ES UNA PROMOCI\u00d3N DE CARRITO LO QUE HAY EN EL SINGLETON")
                        dataPush = BriroViaApplication.getInstance().requestSendPushID_CARRITO
                    }
                    false->{}
                }

                // Runs after the dialog is dismissed and passes the possibly replaced dataPush,
                // the chosen package and the room detail of the clicked reservation.
                presenter.addReservationPackage(dataPush, isOnline(), reserve, hotel, reservation.roomDetail, itemPackage)
            }
            layoutView.findViewById<TextView>(R.id.txtNumAdults).text = if (reservationSelected?.numAdultos == null) "" else reservationSelected!!.numAdultos
            layoutView.findViewById<TextView>(R.id.txtNameHotel).text =  hotel.nombre


            // Seniors come from the search data, while infants, children and juniors below come
            // from reservationSelected. In each case, an empty value or exactly "0" hides the
            // whole row, and any other text is shown as is.
            if (reserve.numSeniors.isNotEmpty()) {
                if (reserve.numSeniors != "0")
                {
                    layoutView.findViewById<TextView>(R.id.txtNumSeniors).text = reserve.numSeniors
                }
                else  {
                    layoutView.findViewById<LinearLayout>(R.id.containerDataSeniors).visibility = View.GONE
                }
            }
            else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataSeniors).visibility = View.GONE
            }

            if (!reservationSelected?.numInfants.isNullOrEmpty()) {
                if (reservationSelected?.numInfants != "0")
                    layoutView.findViewById<TextView>(R.id.txtNumInfants).text = reservationSelected?.numInfants ?: ""
                else
                    layoutView.findViewById<LinearLayout>(R.id.containerDataInfants).visibility = View.GONE
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataInfants).visibility = View.GONE
            }

            if (!reservationSelected?.numChilds.isNullOrEmpty()) {
                if (reservationSelected?.numChilds != "0") {
                    layoutView.findViewById<TextView>(R.id.txtNumChildren).text = reservationSelected?.numChilds ?: ""
                } else {
                    layoutView.findViewById<LinearLayout>(R.id.containerDataChildren).visibility = View.GONE
                }
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataChildren).visibility = View.GONE
            }

            if (!reservationSelected?.numJr.isNullOrEmpty()) {
                if (reservationSelected?.numJr != "0") {
                    layoutView.findViewById<TextView>(R.id.txtNumJr).text = reservationSelected?.numJr ?: ""
                } else {
                    layoutView.findViewById<LinearLayout>(R.id.containerDataJr).visibility = View.GONE
                }
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataJr).visibility = View.GONE
            }
            // Null, empty or whitespace-only special requests hide their section. Otherwise the
            // text is shown unchanged.
            if ((if (reservationSelected?.requerimientosEspeciales.isNullOrBlank()) "" else reservationSelected!!.requerimientosEspeciales).isBlank()) {
                layoutView.findViewById<LinearLayout>(R.id.containerEsp).visibility = View.GONE
            } else {
                layoutView.findViewById<TextView>(R.id.txtEsp).text = if (reservationSelected?.requerimientosEspeciales.isNullOrBlank()) "" else reservationSelected!!.requerimientosEspeciales
            }

            layoutView.findViewById<TextView>(R.id.txtNumRooms).text = if (reservationSelected?.numCuartos == null) "" else reservationSelected!!.numCuartos
            layoutView.findViewById<TextView>(R.id.txtDateArrivalDate).text = sdf.format(d1)
            layoutView.findViewById<TextView>(R.id.txtDateOfDeparture).text = sdf.format(d2)
            // This dialog hides the nights field. The night count appears only in the discounted
            // total label further down.
            layoutView.findViewById<TextView>(R.id.txtNumNights).visibility = View.GONE
            layoutView.findViewById<TextView>(R.id.txtRoomDescription).text = if (reservationSelected?.roomDetail?.nombre == null) "" else reservationSelected!!.roomDetail.nombre
            // Only the exact string "1" turns on the discount layout. A missing flag counts as
            // "0".
            val hasDiscount = if (reservationSelected?.roomDetail?.descuentoHabilitado == null) "0" else reservationSelected!!.roomDetail.descuentoHabilitado

            if (hasDiscount == "1") {
                layoutView.findViewById<TextView>(R.id.txtPromotionTitle).text = if (reservationSelected?.roomDetail?.descripcionDescuento == null) "" else reservationSelected!!.roomDetail.descripcionDescuento
                layoutView.findViewById<TextView>(R.id.txtPromotionDetails).text = if (itemPackage.porcentajeDescuentoFront == null) "" else itemPackage.porcentajeDescuentoFront
                //WITH DISCOUNT
                layoutView.findViewById<LinearLayout>(R.id.linearTotWD).visibility =  View.VISIBLE //show
                layoutView.findViewById<LinearLayout>(R.id.linearDiscWD).visibility = View.VISIBLE //show
                layoutView.findViewById<TextView>(R.id.txtTotalToPayWD).text = if (itemPackage.totalFront == null) "" else itemPackage.totalFront
                layoutView.findViewById<TextView>(R.id.txtPromotionTitle).visibility = View.GONE //gone
                // Prefixes the discount label with the descuento text from the adapter.
                layoutView.findViewById<TextView>(R.id.txtDiscountTextWD).text = "$descuento ${getString(R.string.txt_disccount)}"
                layoutView.findViewById<TextView>(R.id.txtDiscountWD).text = if (itemPackage.ahorroFront == null) "" else itemPackage.ahorroFront
                // This is an exact text comparison, so only "-0.0%" counts as no discount. It
                // hides the discount rows and promotions and relabels the discounted total as a
                // plain total.
                if (itemPackage.porcentajeDescuentoFront == "-0.0%") {
                    layoutView.findViewById<LinearLayout>(R.id.linearDiscWD).visibility = View.GONE
                    layoutView.findViewById<LinearLayout>(R.id.containerPromotions).visibility = View.GONE

                    layoutView.findViewById<TextView>(R.id.title_txt_disccount_total).text = getString(R.string.txt_total)
                }
                // Example: with differenceDates 3, the label reads "3 " followed by the
                // night-lodging string.
                layoutView.findViewById<TextView>(R.id.txtTotalToPayText).text = "$differenceDates ${getString(R.string.txt_night_lodging)}"
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerPromotions).visibility = View.GONE

            }
            // In both branches the undiscounted total goes here, while the discounted figure goes
            // to txtTotalToPayWD.
            layoutView.findViewById<TextView>(R.id.txtTotalToPay).text = itemPackage.totalSinDescuentoFront

            val h = MyUtils.getWidthDisplay(requireContext())
            val withDisplay = h
            println("withDisplay: $withDisplay")
            // Integer division leaves roughly 85% of the screen width. For a width of 1080,
            // 1080/20 = 54 and 54*3 = 162, giving 918. For 1079 it gives 1079 - 159 = 920.
            layoutView.minimumWidth = withDisplay - (withDisplay / 20) * 3
            val window = builder.window
            // Width and height are set on the window's existing attribute object.
            val layoutParams = window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            builder.setCancelable(false)
            // Android requires requestWindowFeature before setContentView, so this order must
            // stay.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.setContentView(layoutView)
            try {
                // A failure to show is only logged, and the dialog is simply not displayed.
                builder.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Attaches the summary to the stored reservation. If no reservation was stored, the safe call
     * skips it, the empty dates fail to parse, and no dialog is shown.
     */
    override fun showDetailsReserve(travelSummary: ResponseAvailableRoom) {
        try {
            reservationSelected?.detail = travelSummary
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sdf = SimpleDateFormat("d MMMM", Locale.getDefault())
            val d1 = dateFormatter!!.parse(if (reservationSelected?.fechaInicial == null) "" else reservationSelected?.fechaInicial)
            val d2 = dateFormatter.parse(if (reservationSelected?.fechaFinal == null) "" else reservationSelected?.fechaFinal)
            val builder = Dialog(requireContext())
            val layoutView = (requireContext() as Activity).layoutInflater.inflate(R.layout.dialog_confirm_reserve, null)

            // Unlike the package dialog, the cancel button here is always visible.
            layoutView.findViewById<TextView>(R.id.cancelDialogButton).onClick {
                builder.dismiss()
            }

            layoutView.findViewById<TextView>(R.id.okDialogButton).onClick {
                builder.dismiss()
                // Sends the whole stored reservation, including the summary attached above, to the
                // cart.
                presenter.addReservationHotereoToCart(isOnline(), reservationSelected)
            }
            layoutView.findViewById<TextView>(R.id.txtNumAdults).text = if (reservationSelected?.numAdultos == null) "" else reservationSelected!!.numAdultos
            // Follows the same rule as the package dialog: empty or "0" hides the row. There is no
            // seniors row handling in this dialog.
            if (!reservationSelected?.numInfants.isNullOrEmpty()) {
                if (reservationSelected?.numInfants != "0") {
                    layoutView.findViewById<TextView>(R.id.txtNumInfants).text = reservationSelected?.numInfants ?: ""
                } else {
                    layoutView.findViewById<LinearLayout>(R.id.containerDataInfants).visibility = View.GONE
                }
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataInfants).visibility = View.GONE
            }

            if (!reservationSelected?.numChilds.isNullOrEmpty()) {
                if (reservationSelected?.numChilds != "0") {
                    layoutView.findViewById<TextView>(R.id.txtNumChildren).text = reservationSelected?.numChilds ?: ""
                } else {
                    layoutView.findViewById<LinearLayout>(R.id.containerDataChildren).visibility = View.GONE
                }
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataChildren).visibility = View.GONE
            }

            if (!reservationSelected?.numJr.isNullOrEmpty()) {
                if (reservationSelected?.numJr != "0") {
                    layoutView.findViewById<TextView>(R.id.txtNumJr).text = reservationSelected?.numJr ?: ""
                } else {
                    layoutView.findViewById<LinearLayout>(R.id.containerDataJr).visibility = View.GONE
                }
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerDataJr).visibility = View.GONE
            }

            layoutView.findViewById<TextView>(R.id.txtNumRooms).text = if (reservationSelected?.numCuartos == null) "" else reservationSelected?.numCuartos
            layoutView.findViewById<TextView>(R.id.txtDateArrivalDate).text = sdf.format(d1)
            layoutView.findViewById<TextView>(R.id.txtDateOfDeparture).text = sdf.format(d2)
            // Here the night count comes from the summary's noNoches and fills the nights field
            // that the package dialog hides.
            layoutView.findViewById<TextView>(R.id.txtNumNights).text = if (reservationSelected?.detail?.noNoches == null) "" else reservationSelected?.detail?.noNoches

            if ((if (reservationSelected?.requerimientosEspeciales.isNullOrBlank()) "" else reservationSelected!!.requerimientosEspeciales).isBlank()) {
                layoutView.findViewById<LinearLayout>(R.id.containerEsp).visibility = View.GONE
            } else {
                layoutView.findViewById<TextView>(R.id.txtEsp).text = if (reservationSelected?.requerimientosEspeciales.isNullOrBlank()) "" else reservationSelected!!.requerimientosEspeciales
            }

            layoutView.findViewById<TextView>(R.id.txtRoomDescription).text = if (reservationSelected?.roomDetail?.nombre == null) "" else reservationSelected!!.roomDetail.nombre
            val hasDiscount = if (reservationSelected?.roomDetail?.descuentoHabilitado == null) "0" else reservationSelected!!.roomDetail.descuentoHabilitado

            if (hasDiscount == "1") {
                layoutView.findViewById<TextView>(R.id.txtPromotionTitle).text = if (reservationSelected?.roomDetail?.descripcionDescuento == null) "" else reservationSelected!!.roomDetail.descripcionDescuento
                // The percentage here comes from the room detail, not from a package.
                layoutView.findViewById<TextView>(R.id.txtPromotionDetails).text = if (reservationSelected?.roomDetail?.porcentajeDescuentoFront == null) "" else reservationSelected!!.roomDetail.porcentajeDescuentoFront
            } else {
                layoutView.findViewById<LinearLayout>(R.id.containerPromotions).visibility = View.GONE
            }
            // The total comes from the attached summary. It is empty when the summary has no
            // total.
            layoutView.findViewById<TextView>(R.id.txtTotalToPay).text = if (reservationSelected?.detail?.total == null) "" else reservationSelected!!.detail.total
            val h = MyUtils.getWidthDisplay(context!!)
            val withDisplay = h
            println("withDisplay: $withDisplay")
            // Uses the same width rule as the package dialog: 1080 gives 918.
            layoutView.minimumWidth = withDisplay - (withDisplay / 20) * 3
            val window = builder.window
            val layoutParams = window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            builder.setCancelable(false)
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.setContentView(layoutView)
            try {
                builder.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so requireView inside initView already has a view.
        initView(view)
    }

    override fun initView(v: View) {
        // Requires the fragment to be attached; otherwise the non-null assertion throws.
        fManager = fragmentManager!!


        // Vertical and not reversed, with scrolling enabled through the custom manager's switch.
        layoutManager2 = CustomLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager2.setScrollEnabled(true)
        requireView().findViewById<RecyclerView>(R.id.roomsRecylcer).layoutManager = layoutManager2
    }

    override fun showDialogConfirmReservation(response: ResponseConfirmReservationHotelero) {

        // Example: mensaje "Done" and folio 42 give "Done", a blank line, then the reservation
        // label followed by " #: 42".
        val message: String = "${response.mensaje}\n\n${getString(R.string.txt_reservation)} #: ${response.folio}"
        val title: String = getString(R.string.txt_reservation)
        // The button's listener calls refreshApp once the user acknowledges the confirmation.
        showMessageDialog(title, message, false, null, true, View.OnClickListener {
            refreshApp()
        })

    }

}
