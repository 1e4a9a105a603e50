/*
 * Fetches a restaurant's menus through the injected presenter and shows them as ViewPager pages
 * with a row of position dots. onViewCreated settles the hotel, taking it from the field set by
 * newInstance or else from the arguments, and then initView reads the restaurant, binds the
 * presenter and requests the menus. The presenter answers through setDataMenuRestaurants or
 * setTxtMenusNotAvailables, and it is unbound when the view is destroyed. The received list stays
 * in menusRestaurant so addBottomDots can size the dot row.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseMenu
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantMenuContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.MenuPagerAdapter
import javax.inject.Inject

/***
 * **Componente FragmentRestaurantsMenu**.
 * */
class FragmentRestaurantsMenu : BaseFragment(), FragmentRestaurantMenuContract.View {


    /*VARIABLES*/
    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null
    /**
     * Set by newInstance. After recreation it is read back from the pager's arguments, which
     * carry the same hotel.
     */
    private var hotel: ResponseGetHotels.ListaHotel? = null
    /**
     * Holds the last non-empty menu list received; addBottomDots counts its entries to decide how
     * many dots to draw.
     */
    private var menusRestaurant: ArrayList<ResponseMenu.ListaMenus>? = null
    @Inject
    lateinit var presenter: FragmentRestaurantMenuContract.Presenter

    /**Inyección de las dependencias.*/
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    companion object {
        /**
         * The hotel goes only into a field, not into the arguments, so the restaurant must still
         * be supplied as an argument under KEY_EXTRA_DATA before the view is created.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel): FragmentRestaurantsMenu {
            val bundle = FragmentRestaurantsMenu()
            bundle.hotel = hotel
            return bundle
        }
    }

    /**Cuando se crea la vista o fragment.*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_restaurants_menu, container, false)

    /**Cuando se termina de crear la vista o fragment.*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hotel == null)
            // The safe cast leaves the hotel null when the key is absent or holds another type,
            // and the presenter then receives a null project key instead of the fragment failing.
            hotel = arguments?.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as? ResponseGetHotels.ListaHotel
        initView(view)
    }

    override fun onDestroyView() {
        // Unbinding before the view goes away keeps late presenter answers from reaching callbacks
        // that dereference view with !!, which would throw once the view is gone.
        presenter.unbind()
        super.onDestroyView()
    }

    /**Inicializando componenetes de la vista.*/
    override fun initView(v: View) {
        try {
            restaurant = arguments!!.getSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA) as ResponseGetRestaurants.ListaRestaurante
            presenter.bind(this)

            // Passes the connectivity result together with the restaurant key and the hotel's
            // project key; either key may be null.
            presenter.getMenusRestaurants(isOnline(this),
                restaurant?.cveRestaurante,
                hotel?.cveproyecto)

        } catch (e: Exception) {
            e.printStackTrace()
            showDialogServiceErrorGeneric(true)
        }
    }


    /** * [FragmentRestaurantMenuContract.View]. * Si el servicio requerido no trajo ninguna respuesta, informa al fragment. */
    override fun setTxtMenusNotAvailables(message: String?) {
        view!!.findViewById<LinearLayout>(R.id.linearDotsPagerMenu).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.txtMenusNotAvailables).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.txtMenusNotAvailables).text = message
                ?: getString(R.string.txt_menus_not_availables)
    }


    /** * [FragmentRestaurantMenuContract.View]. * Configura el paginador con los menús recibidos. */
    override fun setDataMenuRestaurants(menus: ArrayList<ResponseMenu.ListaMenus>?) {
        // A null or empty list leaves the pager as it was and shows no message here.
        if (menus != null && menus.size > 0) {
            menusRestaurant = menus
            // The list must be stored before this call, because addBottomDots sizes the dots from
            // menusRestaurant; page 0 starts selected.
            addBottomDots(0)
            val adapter = MenuPagerAdapter(context!!, menus)
            view!!.findViewById<ViewPager>(R.id.pagerMenuRestaurant).adapter = adapter
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them while swiping.
            view!!.findViewById<ViewPager>(R.id.pagerMenuRestaurant).offscreenPageLimit = 3
            view!!.findViewById<ViewPager>(R.id.pagerMenuRestaurant).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    addBottomDots(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**Agrega puntos para moverse entre página y página, según su posición y estado.*/
    private fun addBottomDots(currentPage: Int) {
        val dots = arrayOfNulls<ImageView>(menusRestaurant?.size ?: 0)
        // Clearing first makes each call rebuild the row instead of appending to the previous
        // dots.
        view!!.findViewById<LinearLayout>(R.id.linearDotsPagerMenu).removeAllViews()

        // Dots are drawn only for two or more pages; for example, 3 menus with currentPage 1 give
        // three unselected dots, and then dot 1 is switched to the selected drawable.
        if (dots.size > 1) {
            for (i in dots.indices) {
                dots[i] = ImageView(context)
                dots[i]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_non_select_dot))
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.setMargins(4, 0, 4, 0)
                view!!.findViewById<LinearLayout>(R.id.linearDotsPagerMenu).addView(dots[i], params)
            }
            if (dots.isNotEmpty())
                dots[currentPage]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_select_dot))
        }

        // A single menu needs no navigation, so the dot row is hidden.
        if (dots.size == 1)
            view!!.findViewById<LinearLayout>(R.id.linearDotsPagerMenu).visibility = View.GONE
    }

}
