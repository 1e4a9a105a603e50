/*
 * Shows the user's push notifications in a vertical list and reacts to taps on them. The values
 * packed by newInstance are read back in onCreateView. onViewCreated registers the fragment on the
 * application instance and binds the presenter. Each onResume asks the presenter for
 * notifications, which come back through setInfo. A tapped actionable notification is remembered
 * so that goToPromotions can later forward its coupon or refresh the app.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser.Pushes
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentNotificationsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.NotificationAdapter

import javax.inject.Inject

import org.jetbrains.anko.startActivity

class FragmentNotifications : BaseFragment(),
    FragmentNotificationsContract.View,
    NotificationAdapter.onClickListener {

    companion object {
        /**
         * Both values go into the arguments bundle so that onCreateView can read them back, and
         * either may be null.
         */
        fun newInstance(
            dataPush: RequestSendPushID?,
            hotel: ListaHotel?
        ): FragmentNotifications {
            val fragment = FragmentNotifications()
            val bundle = Bundle()
            bundle.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            bundle.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Extra key under which goToPromotions passes the selected notification's coupon on to
         * FragmentPromotions.
         */
        val SEND_PROMO_FROM_NOTIFICATION = "SEND_PROMO_FROM_NOTIFICATION"

    }

    @Inject
    lateinit var presenter: FragmentNotificationsContract.Presenter

    /**
     * Set only by onClickNotification, for notifications whose informativa is "0"; goToPromotions
     * reads it.
     */
    private var selectedNotification: Pushes? = null
    /**
     * Filled from the HAS_PUSH_OPENED argument in onCreateView and cleared once an actionable
     * notification is tapped.
     */
    private var dataPush: RequestSendPushID? = null


    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        applicationComponent.inject(this)

    }

    override fun initView(v: View) {
        // Registers this fragment on the application singleton; onDestroyView undoes it.
        BriroViaApplication.getInstance().promotionFragment = this
    }

    override fun goToPromotions() {
        // isBlank also covers the empty string, so this branch runs only when the coupon has a
        // non-whitespace character: "ABC" opens promotions, while "  ", "" or null falls through
        // to refreshApp.
        if (selectedNotification?.cupon != null && selectedNotification?.cupon?.isNotEmpty()!! && !selectedNotification?.cupon?.isBlank()!!) {
            activity!!.startActivity<SecondaryActivity>(
                Pair(
                    SecondaryActivity.TAG_FRAGMENT, "FragmentPromotions"
                ),
                Pair(FragmentHotelDetails.KEY_EXTRA_DATA, hotel),
                Pair(SEND_PROMO_FROM_NOTIFICATION, selectedNotification?.cupon)
            )
        } else {
            (activity as BaseActivity).refreshApp()
        }
    }

    override fun setInfo(response: ResponseGetPushByUser?) {
        // The !! throws if the response or its push list is null, so this relies on the presenter
        // passing loaded data.
        val adapter = NotificationAdapter(response?.push!!, activity as BaseActivity)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.setListener(this)

        view!!.findViewById<RecyclerView>(R.id.recyclerNotifications).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerNotifications).adapter = adapter
        (activity as BaseActivity).hideProgress()
    }

    override fun onClickNotification(notification: Pushes) {
        // Only notifications marked "0" react to taps; any other value, including null, is
        // ignored.
        if (notification.informativa.equals("0")) {
            selectedNotification = notification

            presenter.setPushChecked(isOnline(this), notification)
            dataPush = null
            // An empty destino_externo means there is no link. Otherwise it is opened as a URI
            // with ACTION_VIEW, and a failure such as no app to handle it is only logged.
            if (notification.destino_externo != "") {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(notification.destino_externo)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }

    private var hotel: ListaHotel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = inflater.inflate(R.layout.fragment_notifications, container, false)

        // Each argument is read in its own try, so a missing value does not block the other. An
        // absent argument makes the non-null cast throw, and the field stays null.
        try {
            hotel =
                arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ListaHotel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            dataPush =
                arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so returning to the screen refreshes it.
        presenter.getNotifications(isOnline(this))
    }

    override fun onDestroyView() {
        // Clears the registration only while it still points here, so a newer instance that
        // registered itself is not unset.
        if (BriroViaApplication.getInstance().promotionFragment === this) {
            BriroViaApplication.getInstance().promotionFragment = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        createProgressDialog(context!!)
        presenter.bind(this)
    }
}
