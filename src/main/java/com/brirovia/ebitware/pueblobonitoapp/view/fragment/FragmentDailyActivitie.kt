/*
 * Shows one hotel module's daily activities as a horizontal list that pages one card at a time.
 * newInstance puts the hotel and the module in the arguments bundle, and onCreateView binds the
 * presenter and reads both back. onViewCreated then calls initView, which sets the title, prepares
 * the list and asks the presenter for the hotel's activities. The presenter answers through
 * loadDailyActivities, which builds the adapter and attaches the snap helper. initView must run
 * after onCreateView, because it reads hotel, which stays unset until the arguments are read.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentDailyActivitieContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.DailyActivitieAdapter
import javax.inject.Inject

class FragmentDailyActivitie : BaseFragment(), FragmentDailyActivitieContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies, and it must be set before
     * onCreateView calls bind on it.
     */
    @Inject
    lateinit var presenter: FragmentDailyActivitieContract.Presenter
    /**
     * Stays null when newInstance was given null, and then the title TextView gets null text.
     */
    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    /**
     * Reading it before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var hotel:ResponseGetHotels.ListaHotel

    private lateinit var fManager: FragmentManager

    companion object {
        /**
         * The hotel goes into the arguments bundle under the colors key. dataForTitle goes there
         * too and may be null, which leaves the title blank.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel, dataForTitle: ResponseModulesHotel.ListaModulos?): FragmentDailyActivitie {
            val activitie = FragmentDailyActivitie()
            val bundle = Bundle().apply {
                putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
                putSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE, dataForTitle)
            }
            activitie.arguments = bundle
            return activitie
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_daily_activitie, container, false)
        // The !! throws if the fragment has no fragment manager at this point.
        fManager = fragmentManager!!
        presenter.bind(this)
        // The cast is to a non-null type, so arguments without a hotel make this throw.
        hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel
        // The cast is nullable, so a missing or null module is accepted here.
        dataForTitle = arguments!!.getSerializable(FragmentHotelDetails.KEY_EXTRA_DATA_MODULE) as ResponseModulesHotel.ListaModulos?
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        // The safe calls give null text when either the module or its name is null.
        v.findViewById<TextView>(R.id.nameMealPlan).text = dataForTitle?.nombreModulo?.toString()
        // Horizontal and not reversed, so the first activity sits at the left edge.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Uses the fragment's view, which is already set when onViewCreated calls this; it is the
        // same view passed in as v.
        val recyclerActivities = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerActivities.layoutManager = layoutManager
        recyclerActivities.hasFixedSize()
        // loadDailyActivities is the View callback that receives the activities for this hotel.
        presenter.getDailyActivities(hotel)
    }

    override fun loadDailyActivities(responseGetDailyActivities: ResponseGetDailyActivities) {
        // context!! and view!! throw if the activities arrive after the fragment is detached or
        // its view is destroyed.
        val adapter = DailyActivitieAdapter(responseGetDailyActivities.listaActividades, context!!)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Attaching after the adapter is set makes each fling stop on exactly one item, like a
        // pager.
        snapHelper.attachToRecyclerView(view?.findViewById<RecyclerView>(R.id.recyclerView));

    }



    /**
     * One PagerSnapHelper per fragment; attaching it again to the same RecyclerView does nothing.
     */
    var snapHelper: SnapHelper = PagerSnapHelper()


}
