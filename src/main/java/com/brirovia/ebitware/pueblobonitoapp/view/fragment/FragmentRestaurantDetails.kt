/*
 * Shows a restaurant's detail screen, made of an image gallery with page dots above a tabbed pager
 * of detail pages. newInstance packs the restaurant, hotel and optional push data into the
 * argument bundle. onViewCreated calls initView, which reads those arguments back, builds the
 * gallery, binds the tab layout and sets the detail pager's adapter. The adapter receives a flag
 * that is true only when the presenter's reservation location matches the restaurant's location
 * and a session is active. When push data is present, the pager opens on its third page.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantDetailsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CustomPagerAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.PagerAdapterRestaurantDetail

import javax.inject.Inject

class FragmentRestaurantDetails : BaseFragment(), FragmentRestaurantDetailsContract.View{


    companion object {
        const val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_RESTAURANT"
        fun getKEY_EXTRA_DATA()
                = FragmentRestaurantDetails.KEY_EXTRA_DATA

        /**
         * All three values go in as Serializable arguments, so they are restored with the
         * fragment; dataPush may be null. dataForTitle is set only as a field and is not kept in
         * the bundle.
         */
        fun newInstance(dataPush: RequestSendPushID?
                        , restaurant: ResponseGetRestaurants.ListaRestaurante,
            hotel: ResponseGetHotels.ListaHotel
        ,dataForTitle : ResponseModulesHotel.ListaModulos? )
                : FragmentRestaurantDetails{
            val fragmentRestaurantDetail = FragmentRestaurantDetails()
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_DATA, restaurant)
            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED,dataPush)
            fragmentRestaurantDetail.arguments = args
            fragmentRestaurantDetail.dataForTitle = dataForTitle
            return fragmentRestaurantDetail
        }
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies; it is unbound in onDestroyView
     * before the view is torn down.
     */
    @Inject
    lateinit var presenter: FragmentRestaurantDetailsContract.Presenter
    private lateinit var restaurant : ResponseGetRestaurants.ListaRestaurante
    private lateinit var hotel : ResponseGetHotels.ListaHotel

    private var dataForTitle : ResponseModulesHotel.ListaModulos? = null
    private  var dataPush: RequestSendPushID? = null

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_restaurants_details, container, false)
    }

    /**
     * The presenter is unbound before super.onDestroyView so it stops working with this view
     * first.
     */
    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        createProgressDialog(this.context!!)
   }

    override fun initView(v: View) {
        try {
            // When no push data was passed, the stored value is null and the cast to the non-null
            // type throws. The exception is caught, so dataPush stays null.
            dataPush = arguments!!.getSerializable(SecondaryActivity.HAS_PUSH_OPENED) as RequestSendPushID
        }catch (e : Exception) {
            e.printStackTrace()
        } finally {
            // Runs inside finally, so the restaurant screen is built whether or not push data
            // could be read.
            try {
                restaurant = arguments!!.getSerializable(FragmentRestaurantDetails.getKEY_EXTRA_DATA()) as ResponseGetRestaurants.ListaRestaurante
                initPagerGallery()
                // The tabs are bound before the adapter is set further down. TabLayout's default
                // setup listens for adapter changes, so the tabs fill in once the adapter is
                // attached.
                view!!.findViewById<TabLayout>(R.id.tabLayoutRestaurant).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.pagerRestaurant))
                hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel

                // Worked case: if the reservation's getIdClima() is 7, restaurant.ubicacionId is 7
                // and a session is active, the flag is true. If getReservation() returns null, the
                // comparison is null == id, which is false for a non-null id.
                view!!.findViewById<ViewPager>(R.id.pagerRestaurant).adapter =
                        PagerAdapterRestaurantDetail(dataPush,childFragmentManager, this.context!!,restaurant, hotel
                            ,  presenter.getReservation()?.getIdClima() == restaurant.ubicacionId && presenter.isSessionActive())


                // Keeps up to three pages on each side of the current one alive, so switching tabs
                // does not recreate their fragments.
                view!!.findViewById<ViewPager>(R.id.pagerRestaurant).offscreenPageLimit = 3


            }catch (e: Exception){
                e.printStackTrace()
                // Any failure while reading the arguments or building the pagers ends here and
                // shows the generic error dialog.
                showDialogServiceErrorGeneric(true)
            }
            finally {
                // Opened from a notification: jump to the third tab, only once
                if(dataPush != null){
                    (this.activity as BaseActivity).hideProgress()
                    view!!.findViewById<ViewPager>(R.id.pagerRestaurant).currentItem = 2

                }
                dataPush = null
            }
        }
    }



    /**
     * With no image URLs the gallery gets no adapter and no dots. Otherwise each image entry is
     * reduced to its urlImagen string.
     */
    private fun initPagerGallery() {
        if(restaurant.urlImagenes.isNotEmpty()) {
            val imageUrls = ArrayList(restaurant.urlImagenes.map { it.urlImagen })
            // The dots are drawn with the first page selected, before the adapter exists; after
            // that, each page selection redraws them.
            addBottomDots(0)
            val pagerAdapter = CustomPagerAdapter(context!!, imageUrls, true)
            view!!.findViewById<ViewPager>(R.id.viewPagerGalleryRestaurant).adapter = pagerAdapter
            view!!.findViewById<ViewPager>(R.id.viewPagerGalleryRestaurant).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {


                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    addBottomDots(position)

                }

            })
        }
    }


    /**
     * Rebuilds every dot on each call instead of toggling two. Example: 3 images and currentPage 1
     * give three unselected dots, then the second one is switched to the selected drawable. A
     * single image draws no dots.
     */
    private fun addBottomDots(currentPage: Int ){
        val dots = arrayOfNulls<ImageView>(restaurant.urlImagenes.size)
        if(dots.size > 1) {
            view!!.findViewById<LinearLayout>(R.id.dotsLayoutRestaurant).removeAllViews()
            for (i in dots.indices) {
                dots[i] = ImageView(context)
                dots[i]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_non_select_dot))
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so the gap between dots is 4 px on each side, not dp.
                params.setMargins(4, 0, 4, 0)
                view!!.findViewById<LinearLayout>(R.id.dotsLayoutRestaurant).addView(dots[i], params)

            }
            if (dots.isNotEmpty()) {
                dots[currentPage]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_select_dot))
            }
        }

    }

    /**
     * Creates the progress dialog as soon as a context exists, before any view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createProgressDialog(context)

    }



}
