/*
 * Shows hotels in a two-column grid with an image carousel and page dots above it. onViewCreated
 * binds the presenter and asks it for hotels, passing whether the device is online and the code
 * "05". The response comes back through cargarListaHoteler. That method stores it in hotels, fills
 * the RecyclerView with a HotelsAdapter, and then builds the ViewPager carousel. addBottomDots
 * redraws the indicator dots whenever the page changes. Both carousel methods read hotels, which
 * is only set inside cargarListaHoteler, so they must run after it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantSeeMoreContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CustomPagerAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.HotelsAdapter
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the adapter's click listener. onClick is empty, so tapping a
 * hotel has no effect here.
 */
class FragmentRestaurantSeeMore : BaseFragment(), FragmentRestaurantSeeMoreContract.View, HotelsAdapter.onClickListener {
    @Inject
    lateinit var presenter: FragmentRestaurantSeeMoreContract.Presenter

    private var fragmentContext : FragmentRestaurantSeeMore?=null

    /**
     * This is lateinit, so reading it before cargarListaHoteler assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hotels : ResponseGetHotels

    companion object {
        fun newInstance(): FragmentRestaurantSeeMore {
            val fragment: FragmentRestaurantSeeMore = FragmentRestaurantSeeMore()
            val bundle: Bundle = Bundle()
            return fragment
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_restaurants_see_more, container, false)
    }

    override fun initView(v: View) {
        fragmentContext = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // context!! throws if the fragment is not attached at this point.
        createProgressDialog(context!!)
        // The presenter is bound before getHotels is called, so this view is registered when the
        // request is made.
        presenter.bind(this)
        presenter.getHotels(isOnline(this), "05")
    }

    override fun cargarListaHoteler(getHotels: ResponseGetHotels?) {
        // If the fragment no longer has an activity, the whole UI update is skipped.
        activity?.let {
            // A null response throws a NullPointerException here.
            hotels = getHotels!!
            // The hotels are copied into a List<Any> for HotelsAdapter. For example, three hotels
            // give a three-element list.
            val list = arrayListOf<Any>()
            hotels.listaHotel.forEach {
                list.add(it)
            }

            // The code "05" matches the one sent in the request.
            val adapterHotels: HotelsAdapter = HotelsAdapter(list, "05", context!!, 1)

            // Two columns, scrolling vertically, with cells of uneven height.
            val rvLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            view!!.findViewById<RecyclerView>(R.id.recylerModulosHoteles).setLayoutManager(rvLayoutManager)
            view!!.findViewById<RecyclerView>(R.id.recylerModulosHoteles).setAdapter(adapterHotels)
            // Hotel taps are routed to onClick below.
            adapterHotels.setListener(this)

            initPagerGallery()

            // Tells the RecyclerView that adapter changes won't alter its own size.
            view!!.findViewById<RecyclerView>(R.id.recylerModulosHoteles).setHasFixedSize(true)
        }

    }

    private fun initPagerGallery() {
        hotels?.let {
            // With no carousel images, no pager adapter is set and no dots are drawn.
            if (it.imagenesCarrusel.size > 0) {
                val adpPagerAdapter =
                    CustomPagerAdapter(context!!, ArrayList(it.imagenesCarrusel), true)
                view!!.findViewById<ViewPager>(R.id.viewPagerHotels).setAdapter(adpPagerAdapter)
                view!!.findViewById<ViewPager>(R.id.viewPagerHotels).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Dots are rebuilt here on every page change.
                    override fun onPageSelected(position: Int) {
                        addBottomDots(position)
                    }
                })
                // ViewPager does not call onPageSelected for the first page shown, so the dots for
                // page 0 are drawn here.
                addBottomDots(0)
            }
        }

    }

    private fun addBottomDots(currentPage: Int) {
        hotels?.let {
            // There is one dot slot per carousel image.
            val dots = arrayOfNulls<ImageView>(it.imagenesCarrusel.size)

            // Old dots are cleared first so each rebuild doesn't add to the previous set.
            view!!.findViewById<LinearLayout>(R.id.dotsLayout).removeAllViews()

            // A single image gets no dots. With one image, dots.size is 1, so the layout is left
            // empty.
            if (dots.size > 1) {
                for (i in dots.indices) {
                    dots[i] = ImageView(context)
                    dots[i]?.setImageDrawable(
                        resources.getDrawable(R.drawable.view_pager_non_select_dot)
                    )
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The 4 px left and right margins space the dots apart.
                    params.setMargins(4, 0, 4, 0)
                    view!!.findViewById<LinearLayout>(R.id.dotsLayout)
                        .addView(dots[i],params)
                }
                if (dots.isNotEmpty())
                    // The dot for the current page is switched to the selected drawable. For
                    // example, with 4 images on page 2, the third dot is highlighted and the
                    // others stay unselected.
                    dots[currentPage]?.setImageDrawable(
                        resources.getDrawable(R.drawable.view_pager_select_dot)
                    )
            }
        }

    }

    override fun onClick(hotel: ResponseGetHotels.ListaHotel) {
    }

}
