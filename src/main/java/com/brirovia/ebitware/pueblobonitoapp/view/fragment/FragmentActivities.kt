/*
 * Shows the day's activities for one hotel as a horizontal list that snaps one item at a time. The
 * hotel comes from the host MainActivity's hotelDetails, or else from the first entry of the
 * app-wide hotel list. The call order matters: onCreateView binds the presenter, onViewCreated
 * then runs initView, which sends the request, and the presenter answers through
 * loadDailyActivities. onDestroyView unbinds the presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentDailyActivitieContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.DailyActivitieAdapter
import javax.inject.Inject

/**
 * Pestaña Actividades de MainActivity: las actividades del día del hotel elegido en la lista de
 * hoteles, o del primer hotel de la lista cuando aún no se elige ninguno.
 */
class FragmentActivities : BaseFragment(), FragmentDailyActivitieContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies. It must be set before
     * onCreateView reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: FragmentDailyActivitieContract.Presenter

    companion object {
        fun newInstance(): FragmentActivities = FragmentActivities()
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_daily_activitie, container, false)
        // Binding here, before initView sends the request, gives the presenter a view to deliver
        // the response to.
        presenter.bind(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        // Pairs with the bind in onCreateView. A view created again later binds again.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        v.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The safe cast gives null when the host is not MainActivity, so the first hotel of the
        // global list is used instead.
        val hotel = (activity as? MainActivity)?.hotelDetails
                ?: BriroViaApplication.getInstance().listaHoteles?.listaHotel?.firstOrNull()
        // With no hotel at all, no request is sent and the recycler keeps no adapter. Only the
        // prompt text is shown.
        if (hotel == null) {
            v.findViewById<TextView>(R.id.nameMealPlan).text = getString(R.string.lbl_choose_hotel_first)
        } else {
            v.findViewById<TextView>(R.id.nameMealPlan).text = hotel.nombre
            presenter.getDailyActivities(hotel)
        }
    }

    override fun loadDailyActivities(dailyActivities: ResponseGetDailyActivities) {
        // A response that arrives after the view is gone is dropped here.
        val recycler = view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return
        // context!! throws if the fragment is detached when the response arrives.
        recycler.adapter = DailyActivitieAdapter(dailyActivities.listaActividades, context!!)
        PagerSnapHelper().attachToRecyclerView(recycler)
    }
}
