/*
 * Shows a vertical list of six hotel service tiles and acts on taps. The presenter is injected,
 * then bound in initView, which runs from onViewCreated and also builds the list and its adapter.
 * The adapter reports taps back through onClickItem, which first checks connectivity and then
 * dispatches on the tile's ITEM_ id. Restaurants and check-in/out start SecondaryActivity, and
 * check-in/out also asks the presenter about the session and reservation state. The cart tile goes
 * to the host activity's callback, and onDestroyView unbinds the presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentServicesContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.Login
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ItemService
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ServicesAdapter

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_services.view.*

import org.jetbrains.anko.intentFor

class FragmentServices : BaseFragment(), ServicesAdapter.OnClickItem,
        FragmentServicesContract.View {

    /**
     * Stays null when the host does not implement CallBackFragmentServices, and the cart tap then
     * does nothing.
     */
    private var callBackMainActivity: CallBackFragmentServices? = null

    /**
     * Set by applicationComponent.inject in injectDependencies. Reading it before that throws
     * UninitializedPropertyAccessException, so injection must come before initView binds it.
     */
    @Inject
    lateinit var presenter: FragmentServicesContract.Presenter

    interface CallBackFragmentServices {
        fun openShoppingCart()
    }

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        applicationComponent.inject(this)
    }

    /**
     * The ITEM_ values are the ids given to each tile and matched in onClickItem. Their setters
     * are private, so only this class can reassign them.
     */
    companion object {
        var ITEM_GENERAL_INFORMATION = "GENERAL_INFORMATION"
            private set
        var ITEM_SERVICES = "SERVICES"
            private set
        var ITEM_RESTAURANTS = "RESTAURANTS"
            private set
        var ITEM_CHECK_IN_CHECK_OUT = "CHECK_IN_CHECK_OUT"
            private set
        var ITEM_CART = "CART"
            private set
        var ITEM_INTEREST_PLACES = "INTEREST_PLACES"
            private set

        fun newInstance(): FragmentServices? = FragmentServices()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment system adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_services, container, false)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CallBackFragmentServices)
            callBackMainActivity = context as CallBackFragmentServices

    }

    override fun onDestroyView() {
        // Unbinding before super drops the presenter's link to this view while the view still
        // exists. initView binds it again if the view is recreated.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(view: View) {
        // Binding comes first so that the presenter can answer the session and reservation queries
        // that onClickItem makes later.
        presenter.bind(this)
        // this.view is the root view returned by onCreateView, so it is non-null once
        // onViewCreated calls this method.
        this.view!!.recyclerServices.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        this.view!!.recyclerServices.setHasFixedSize(true)

        // The order of the adds is the display order: interest places, cart, check-in/out,
        // restaurants, guest service, general information. Each entry pairs an image URL, a
        // localized title and the id that onClickItem checks.
        var list: ArrayList<ItemService> = ArrayList()
        list.add(
            ItemService(
                "https://appadmin.hotel.example/appmovil/archivos/imagenes/Servicios/INTEREST_PLACES.jpg",
                resources.getString(R.string.fragment_interest_places),
                ITEM_INTEREST_PLACES
            )
        )
        list.add(
            ItemService(
                "https://appadmin.hotel.example/appmovil/archivos/imagenes/Servicios/SHOPPING_CART.jpg",
                resources.getString(R.string.txt_shop_cart),
                ITEM_CART
            )
        )
        list.add(
            ItemService(
                "https://appadmin.hotel.example/appmovil/archivos/imagenes/Servicios/CHECK_IN_OUT.jpg",
                resources.getString(R.string.txt_check_in_out),
                ITEM_CHECK_IN_CHECK_OUT
            )
        )
        list.add(
            ItemService(
                "https://appadmin.hotel.example/appmovil/archivos/imagenes/Servicios/RESTAURANTS.jpg",
                resources.getString(R.string.txt_restaurants_suites),
                ITEM_RESTAURANTS
            )
        )
        list.add(
            ItemService(
                "https://appadmin.hotel.example/appmovil/archivos/imagenes/Servicios/GUEST_SERVICE.jpg",
                resources.getString(R.string.txt_guest_service),
                ITEM_SERVICES
            )
        )
        list.add(
            ItemService(
                "https://appadmin.hotel.example/appmovil/archivos/imagenes/Servicios/GENERAL_INFORMATION.jpg",
                resources.getString(R.string.txt_gral_info),
                ITEM_GENERAL_INFORMATION
            )
        )
        // activity!! throws if the fragment is not attached. Passing this makes the fragment the
        // ServicesAdapter.OnClickItem listener that receives the taps.
        var adapter = ServicesAdapter(list, activity!!, this@FragmentServices)
        this.view!!.recyclerServices.adapter = adapter
    }

    override fun onClickItem(item: ItemService) {

        // Every tap needs a connection. When offline, only the network error dialog appears and no
        // id is checked.
        if (isOnline(this@FragmentServices)) {
            // Only the restaurants, check-in/out and cart ids have actions. Taps on interest
            // places, guest service and general information reach the empty else.
            when (item.id) {
                // Starts SecondaryActivity with the string FragmentRestaurants as its TAG_FRAGMENT
                // extra.
                ITEM_RESTAURANTS -> {

                    (context as Activity).startActivity(
                        context!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentRestaurants")
                    )

                }
                ITEM_CHECK_IN_CHECK_OUT -> {
                    // Without a session the user is sent to login first
                    if (presenter.isSessionActive()) {
                        // The checks run in order and stop at the first true one. No reservations
                        // shows a notice, a reservation awaiting check-in opens CheckInFragment
                        // and a checked-in one opens CheckOutFragment. Any other case shows the
                        // active-reservation dialog.
                        if (presenter.isNotReservations()) {
                            showMessageDialog(getString(R.string.txt_not_have_reservations))
                        } else if (presenter.isReservationToCheckIn()) {
                            (context as Activity).startActivity(
                                context!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "CheckInFragment")
                            )
                        } else if (presenter.isReservationCheckedIn()) {
                            (context as Activity).startActivity(
                                context!!.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "CheckOutFragment")
                            )
                        } else if (!presenter.isReservationCheckedIn()) {
                            showMessageDialog(getString(R.string.txt_you_have_an_active_reservation))
                        }
                    } else {
                        (context as Activity).startActivity(context!!.intentFor<Login>())
                    }
                }
                ITEM_CART -> {
                    // The cart is not opened here; the host activity opens it through its
                    // callback.
                    callBackMainActivity?.openShoppingCart()
                }
                else -> {
                }
            }
        } else {
            showDialogNetworkError()
        }
    }
}
