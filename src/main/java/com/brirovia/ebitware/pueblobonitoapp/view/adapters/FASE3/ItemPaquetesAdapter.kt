/*
 * Lists package products by name. Tapping a row's add label opens the screen that matches the
 * product's id. Each bound row hands its product id to determinarCamino. That method builds a
 * module descriptor from the matching product and then starts SecondaryActivity, with a fragment
 * tag and extras, or MainActivity. The hotel and reservation code given to the constructor are
 * forwarded as intent extras, and which extras go depends on the branch.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentHotelDetails
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentRestaurants

import org.jetbrains.anko.intentFor

class ItemPaquetesAdapter(
    private var items: List<ResponsePaquetesServicios.Productos>,
    private val context: Context,
    private val hotel: ResponseGetHotels.ListaHotel,
    private val cve_reservacion: String
): RecyclerView.Adapter<ItemPaquetesAdapter.ViewHolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        return ViewHolderItem(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_paquete, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        holder.tv_nombre_paquete.text = items[position].nombre
        // The listener captures the position current at bind time and passes only the product id.
        // determinarCamino then finds the product again by id rather than by index.
        holder.tv_add.setOnClickListener { determinarCamino(items[position].idProducto) }
    }

    // Opens the screen that belongs to the given product; unknown products go to the main screen
    fun determinarCamino(idProducto: String) {

        // The descriptor starts default-constructed. If no product in items carries the id, it is
        // sent unchanged to the branches that include it.
        val modulos = ResponseModulesHotel.ListaModulos()
        // Every item is scanned, so when several products share the id, the last match sets
        // nombreModulo. idModulo is set to 3 for any match, whatever the product.
        for (productos in items) {
            if (productos.idProducto == idProducto) {
                modulos.idModulo = 3
                modulos.nombreModulo = productos.nombre
            }
        }
        // The branches carry different extras. "1" passes the reservation code under the literal
        // key "KEY_CVE_RESERVACION". "2" passes it under SecondaryActivity.KEY_CVE_RESERVACION.
        // "5" passes it as "KEY_EXTRA_SELECTED_RESERVATION". "3" and "4" omit it. "9" sends no
        // hotel or module, only the toolbar and footer flags. "8" and any unmatched id open
        // MainActivity with no extras.
        when (idProducto) {
            "1" -> context.startActivity(context.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentGolf",
                "KEY_CVE_RESERVACION" to cve_reservacion,
                FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to modulos))
            "2" -> context.startActivity(context.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentSpas",
                FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                SecondaryActivity.KEY_CVE_RESERVACION to cve_reservacion,
                FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to modulos))
            "3" -> context.startActivity(context.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentRestaurants",
                FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to modulos))
            "4" -> context.startActivity(context.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentTransportation",
                FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to modulos))
            "5" -> context.startActivity(context.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentMealPlan",
                FragmentRestaurants.KEY_EXTRA_DATA_DEFAULT_CVE_PROYECT to hotel.cveproyecto,
                SecondaryActivity.KEY_HOTEL_COLORS to hotel,
                FragmentHotelDetails.KEY_EXTRA_DATA_MODULE to modulos,
                "KEY_EXTRA_SELECTED_RESERVATION" to cve_reservacion))
            "8" -> context.startActivity(context.intentFor<MainActivity>())
            "9" -> context.startActivity(context.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "FragmentPagoMantenimiento",
                SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                SecondaryActivity.KEY_SHOW_FOOTER_MENU to true
            ))
            else -> context.startActivity(context.intentFor<MainActivity>())
        }
    }


    class ViewHolderItem(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Both views are looked up once per holder and reused across binds. tv_add is the
         * clickable element that receives the listener in onBindViewHolder.
         */
        var tv_nombre_paquete = itemView.findViewById<TextView>(R.id.tv_nombre_paquete)
        var tv_add = itemView.findViewById<TextView>(R.id.tv_add)

    }
}
