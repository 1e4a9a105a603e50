/*
 * Binds a list of hotel module records into cards and decides what a tap on each card does. Rows
 * whose visible flag is not 1 are still created but collapsed. A tap is routed by module id: some
 * ids open a dialog, some start SecondaryActivity with a named fragment, the map id attaches a
 * fragment inside the current SecondaryActivity, and every other id goes to the listener callback.
 * The taps read hotelDetails, phone and reservation when the tap happens. The presenter is used
 * only to register a tap on the information module.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentHotelsDetailsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.ChatFragment

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * modulosResources, phone and reservation are mutable, and each tap reads them at click time, so a
 * change is seen by taps on rows that are already bound.
 */
class HotelsModulesAdapter(val presenter: FragmentHotelsDetailsContract.Presenter,
                           val listener: onClickItem,
                           val mcontext: Activity,
                           var modulosResources: List<ResponseModulesHotel.ListaModulos>,
                           val hotelDetails: ResponseGetHotels.ListaHotel,
                           var phone: String,
                           private var canShuttle: Boolean,
                           var reservation: ResponseReservations.ListaReservaciones?):
        RecyclerView.Adapter<HotelsModulesAdapter.OtroView>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtroView {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.card_modulos_hotel,
                parent, false)
        return OtroView(view)
    }

    /**
     * The tap logic looks up modulosResources[position] when the user taps, using the position
     * captured at bind time.
     */
    override fun onBindViewHolder(holder: OtroView, position: Int) {

        // Only a value of exactly 1 shows the card; any other value collapses the row.
        if (modulosResources[position].visible == 1) {

            holder.itemView.onClick {

                // Id 10 shows the resort information dialog and then reports the tap to the
                // presenter with the hotel's cveproyecto.
                if (modulosResources[position].idModulo == 10) {

                    CustomDialogs.showResortInformation(hotelDetails, mcontext)
                    presenter.registrarModuloInformacion(hotelDetails.cveproyecto)
                } else if (modulosResources[position].idModulo == 11) {

                    // Chat opens only when phone is neither empty nor the literal
                    // "CheckInFragment". For example, phone "" or "CheckInFragment" leads to
                    // ContactUsFragment instead.
                    if (phone != "" && phone != "CheckInFragment") {

                        mcontext.startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to
                                "ChatFragment",
                                ChatFragment.KEY_EXTRA_DATA to hotelDetails,
                                ChatFragment.KEY_EXTRA_DATA_HOTEL to "")
                    } else {

                        mcontext.startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to
                                "ContactUsFragment",
                                SecondaryActivity.KEY_HOTEL_COLORS to hotelDetails)
                    }

                } else if (modulosResources[position].idModulo == 13) {

                    // Id 13 acts only inside a SecondaryActivity; from any other activity the tap
                    // does nothing. When offline, a network error dialog is shown instead of the
                    // map.
                    if (mcontext is SecondaryActivity) {

                        if (MyUtils.isOnline(mcontext)) {

                            (mcontext as SecondaryActivity).attachFragmentMenuSecondary("FragmentMap",
                                    modulosResources[position])
                        } else {

                            (mcontext as SecondaryActivity).showDialogNetworkError()
                        }

                    }

                } else if (modulosResources[position].idModulo == 4) {

                    // Ids 4, 1, 5 and 2 share one pattern: a dialog with a fixed title and the
                    // module name. The listener is reached only through the OnClickListener handed
                    // to the dialog, not directly on the tap.
                    CustomDialogs.showModuleInformation(hotelDetails, mcontext, "TRANSPORTATION",
                            modulosResources[position].nombreModulo, View.OnClickListener {

                        listener.onClickItem(modulosResources[position])
                    })

                } else if (modulosResources[position].idModulo == 1) {

                    CustomDialogs.showModuleInformation(hotelDetails, mcontext, "GOLF",
                            modulosResources[position].nombreModulo, View.OnClickListener {

                        listener.onClickItem(modulosResources[position])
                    })

                } else if (modulosResources[position].idModulo == 5) {

                    CustomDialogs.showModuleInformation(hotelDetails, mcontext, "ALL INCLUSIVE " +
                            "PACKAGE",
                            modulosResources[position].nombreModulo, View.OnClickListener {

                        listener.onClickItem(modulosResources[position])
                    })

                } else if (modulosResources[position].idModulo == 2) {

                    CustomDialogs.showModuleInformation(hotelDetails, mcontext, "SPA",
                            modulosResources[position].nombreModulo, View.OnClickListener {

                        listener.onClickItem(modulosResources[position])
                    })

                } else if (modulosResources[position].idModulo == 19) {

                    // With a reservation, id 19 opens CheckOutFragment and passes the reservation
                    // under the KEY_HOTEL_COLORS key. This path casts mcontext to BaseActivity.
                    // Without a reservation, the tap goes to the listener like an ordinary module.
                    if (reservation != null) {

                        (mcontext as BaseActivity).startActivity<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to
                                "CheckOutFragment",
                                SecondaryActivity.KEY_HOTEL_COLORS to reservation)

                    } else {

                        listener.onClickItem(modulosResources[position])
                    }
                } else {

                    listener.onClickItem(modulosResources[position])
                }
            }

            // A recycled holder may have been set to GONE by a hidden row, so visible rows must
            // set VISIBLE again.
            holder.layoutInit.visibility = View.VISIBLE
            holder.name.text = modulosResources[position].nombreModulo

            if (mcontext is SecondaryActivity) {

                (mcontext as SecondaryActivity).setTypeFaceAvenir(holder.name)
            }


            println("----->URL_IMAGEN: ${modulosResources[position].urlImagen}")


            // A null URL becomes "", which fails to load and shows the error drawable. The
            // drawable is the Spanish one when the device language's ISO3 code is "spa". Loaded
            // images are not stored in Glide's disk cache.
            Glide.with(mcontext)
                    .load(modulosResources[position].urlImagen ?: "")
                    .error(if (MyUtils.getLenguageDeviceISO3(mcontext) == "spa") R.drawable
                            .imagen_no_disponible_modulos else R.drawable.imagenotaviable_modules)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.imageView)
        } else {

            // Hidden modules are collapsed rather than removed, so adapter positions stay equal to
            // list indexes.
            holder.layoutInit.visibility = View.GONE
        }
    }

    /**
     * The count includes hidden modules, because they still occupy collapsed rows.
     */
    override fun getItemCount(): Int = modulosResources.size

    /**
     * Looks up the card's image, name and root layout once per created view.
     */
    class OtroView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imageView: ImageView = itemView.findViewById(R.id.modulo_resource) as ImageView
        var name: TextView = itemView.findViewById(R.id.modulo_nombre) as TextView
        var layoutInit: LinearLayout = itemView.findViewById(R.id.layout_init)
    }

    /**
     * Callback for module taps that this adapter does not handle itself, and for the confirm
     * action of the module dialogs.
     */
    interface onClickItem{

        fun onClickItem(data: ResponseModulesHotel.ListaModulos)
    }
}
