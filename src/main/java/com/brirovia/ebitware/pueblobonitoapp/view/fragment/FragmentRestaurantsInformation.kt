/*
 * Shows one restaurant's name, hotel name, justified description and schedule, all read from the
 * fragment's arguments bundle, and handles the result of a phone-call permission request.
 * onViewCreated runs initView to fill the views and then builds a progress dialog; onAttach also
 * builds one from its own context. If an argument is missing or a cast fails in initView, the
 * exception is caught and the generic service-error dialog is shown. When the call permission is
 * granted the fragment starts a call intent, and when it is denied it shows a warning dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.uncopt.android.widget.text.justify.JustifiedTextView

/**
 * **Componente FragmentRestaurantsInformation**.
 * */
class FragmentRestaurantsInformation : BaseFragment() {


    /*VARIABLES*/
    private val PERMISSION_REQUEST_CODE: Int = 101
    private var restaurant: ResponseGetRestaurants.ListaRestaurante? = null
    private var hotel: ResponseGetHotels.ListaHotel? = null

    /**Inyección de las dependencias.*/
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }


    /**
     * Creates the fragment with no arguments, so the caller must set a bundle holding both the
     * restaurant and the hotel before the view is created, or initView falls into its error
     * dialog.
     */
    companion object {
        fun newInstance() = FragmentRestaurantsInformation()
    }

    /**Cuando se crea la vista o fragment.*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_restaurants_information, container, false)

    /**Cuando se termina de crear la vista o fragment.*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        createProgressDialog(context!!)
    }


    /**Inicializando componenetes de la vista.*/
    override fun initView(v: View) {
        try {
            // Both casts are to non-null types, so an absent key throws here; if only the hotel is
            // missing, the restaurant has already been read but no text gets set.
            restaurant = arguments!!.getSerializable(FragmentRestaurantDetails.KEY_EXTRA_DATA) as ResponseGetRestaurants.ListaRestaurante
            hotel = arguments!!.getSerializable(SecondaryActivity.KEY_HOTEL_COLORS) as ResponseGetHotels.ListaHotel

            view!!.findViewById<TextView>(R.id.txtNameRestaurant).text = restaurant?.nombre ?: ""
            view!!.findViewById<TextView>(R.id.txtNameHotel).text = restaurant?.nombreHotel ?: ""
            view!!.findViewById<JustifiedTextView>(R.id.txtDescriptionRestJust).text = restaurant?.descripcion ?: ""
            // Unlike the other fields, a missing schedule falls back to a single space rather than
            // an empty string.
            view!!.findViewById<TextView>(R.id.txtScheduleRestaurant).text = restaurant?.horarios ?: " "

        } catch (e: Exception) {
            e.printStackTrace()
            showDialogServiceErrorGeneric(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createProgressDialog(context)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        println("RequestCode: $requestCode")
        println("permissions: $permissions")

        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty result array means the request was interrupted, so nothing is done.
                if (grantResults.isEmpty()) return
                // Only the first permission's result decides whether the call is placed.
                val permissionToCall = grantResults[0] == PackageManager.PERMISSION_GRANTED

                if (permissionToCall) {
                    val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:18009908250"))
                    startActivity(call)
                } else
                    if (!permissionToCall) {

                        showMessageDialog(getString(R.string.txt_title_dialog_atencion), getString(R.string.txt_error_permission_call), false, null, true, null)
                    }

            }
        }

    }

}
