/*
 * Shows a user's reservations as cards in a RecyclerView, filling each card from one reservation
 * record and wiring its taps to dialogs or presenter calls. onCreateViewHolder inflates the card
 * layout into an OtroView, which looks up the card's views once and keeps the online flag.
 * onBindViewHolder then sets the texts, the share button's state, the past-reservation marker, a
 * nested list of product modules and the hotel image. Tapping a current card opens a pre-check-in
 * dialog chosen by arrival status, with the hotel found by matching the reservation's project key
 * in the optional hotel list. The share and QR buttons pass reservation data to the presenter.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs

import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * reservations is read by index on every bind and click. listaHotel may be null, and then the
 * dialogs get a null hotel. isOnline is copied into each holder and later forwarded to the QR
 * request.
 */
class MyReservationsAdapter(private val activity: Activity, private val reservations: ArrayList<ResponseReservations.ListaReservaciones>,
                            private var presenter: FragmentMyReservationsContract.Presenter, private val listaHotel: List<ResponseGetHotels.ListaHotel>?,
                            private val isOnline: Boolean) : RecyclerView.Adapter<MyReservationsAdapter.OtroView>() {
    override fun getItemCount(): Int {
        return reservations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyReservationsAdapter.OtroView {
        val view = LayoutInflater.from(activity).inflate(R.layout.card_my_reservations, parent, false)
        return OtroView(view, isOnline)
    }

    override fun onBindViewHolder(holder: MyReservationsAdapter.OtroView, position: Int) {
        holder.nameHotel.text = reservations[position].titulo
        holder.reservationTVnumber.text = reservations[position].subtitulo
        holder.des1.text = reservations[position].detalle1
        holder.des2.text = reservations[position].detalle2
        holder.des3.text = reservations[position].detalle3

        // E shows the share button enabled in cafePueblo, D shows it disabled in desableColor, and
        // H hides it. For any other value no branch runs, so a recycled card keeps the state its
        // previous reservation left.
        when {
            reservations[position].btnCompartirEstatus.equals("E")-> {
                holder.layout_share_stay.visibility=View.VISIBLE
                holder.layout_share_stay.isEnabled=true
                holder.layout_share_stay.setBackgroundColor(activity.resources.getColor(R.color.cafePueblo))
            }
            reservations[position].btnCompartirEstatus.equals("D") -> {
                holder.layout_share_stay.visibility=View.VISIBLE
                holder.layout_share_stay.isEnabled=false
                holder.layout_share_stay.setBackgroundColor(activity.resources.getColor(R.color.desableColor))
            }
            reservations[position].btnCompartirEstatus.equals("H")-> {
                holder.layout_share_stay.visibility=View.GONE
                holder.layout_share_stay.isEnabled=false
                holder.layout_share_stay.setBackgroundColor(activity.resources.getColor(R.color.cafePueblo))
            }
        }

        // vigente "1" marks a current reservation and hides the past marker. The card click below
        // checks this visibility to decide whether to react.
        if (reservations[position].vigente == "1") holder.pastReservations.visibility = View.GONE
        else holder.pastReservations.visibility = View.VISIBLE

        holder.cardReservations.onClick {
            // Only cards whose past marker is GONE respond, so a tap on a past reservation does
            // nothing.
            if (holder.pastReservations.visibility == View.GONE) {
                val c = Date()
                // Today's date is formatted as year-month-day in the device's default locale and
                // time zone and handed to the pre-check-in dialog.
                val df = SimpleDateFormat("yyyy-MM-dd")

                // statusLlegada "0" leads to the pre-check-in flow, and "1" leads to the
                // already-pre-checked-in dialog. Any other value shows nothing.
                if (reservations[position].statusLlegada == "0") {
                    // When invitado is "1", an error message is shown instead of the pre-check-in
                    // dialog.
                    if (reservations[position].invitado == "1") {
                        val mensaje: String = activity.getString(R.string.txt_error_precheckin)
                        CustomDialogs.showMensajeErrorPreCheckIn(activity, mensaje)
                    } else {
                        var ListaHotelSelc: ResponseGetHotels.ListaHotel? = null
                        // The scan never breaks, so if several hotels share the same cveproyecto
                        // the last match wins. With no match the value stays null.
                        if (listaHotel != null) for (hotel: ResponseGetHotels.ListaHotel in listaHotel) if (hotel.cveproyecto == reservations[position].cveProyecto) ListaHotelSelc = hotel
                        CustomDialogs.showResortPreCheckIn(reservations[position], activity, presenter, df.format(c), ListaHotelSelc)
                    }
                } else if (reservations[position].statusLlegada == "1") {
                    var ListaHotelSelc: ResponseGetHotels.ListaHotel? = null
                    if (listaHotel != null) for (hotel: ResponseGetHotels.ListaHotel in listaHotel) if (hotel.cveproyecto == reservations[position].cveProyecto) ListaHotelSelc = hotel
                    CustomDialogs.showResortWithPrecheckInAlredy(activity, ListaHotelSelc)
                }
            }
        }
        holder.layout_share_stay.onClick {
            // Sends the reservation number, project key and status, along with the presenter's
            // user id converted to a string.
            presenter.getListaInvitados(reservations[position].noReservacion, presenter.user.id.toString(), reservations[position].cveProyecto, reservations[position].status)
        }
        holder.layout_qr.onClick {
            // Uses the holder's stored online flag, not the adapter's field.
            presenter.getQR(holder.isOnline,reservations[position].noReservacion)
        }
        // Modulos Card
        holder.containerReservationsModulesCards.adapter = null
        if (reservations[position].productos != null) {
            // Each bind builds a new nested adapter and layout manager. A null or empty productos
            // leaves the container's visibility as it was, with no nested adapter.
            if (reservations[position].productos!!.size > 0) {
                // The container is shown only when productos has at least one entry. A new
                // MyReservationsModulesAdapter, sharing the same presenter, renders the product
                // modules vertically.
                holder.containerReservationsModulesCards.visibility = View.VISIBLE
                val productosCardsAdapter = MyReservationsModulesAdapter(activity, reservations[position].productos!!, presenter)
                holder.containerReservationsModulesCards.layoutManager = LinearLayoutManager(activity)
                holder.containerReservationsModulesCards.adapter = productosCardsAdapter
            }
        }
        //typeFaceAvenir
        if (activity is BaseActivity) {
            (activity).setTypeFaceAvenir(holder.nameHotel)
            (activity).setTypeFaceAvenir(holder.reservationTVnumber)
            (activity).setTypeFaceAvenir(holder.des1)
            (activity).setTypeFaceAvenir(holder.des2)
            (activity).setTypeFaceAvenir(holder.des3)
        }

        // Only the first entry of urlImagenes is loaded into the card image.
        Glide.with(activity).load(reservations[position].urlImagenes[0].urlImagen).into(holder.imageHotel)
    }

    /**
     * Holds the card's views, found by id once per inflated layout, so that every later bind
     * reuses them without new lookups.
     */
    class OtroView(itemView: View, isOnline: Boolean) : RecyclerView.ViewHolder(itemView) {
        var imageHotel: ImageView = itemView.findViewById(R.id.imageHotel)
        var pastReservations: LinearLayout = itemView.findViewById(R.id.pastReservations)
        var nameHotel: TextView = itemView.findViewById(R.id.nameHotel)
        var reservationTVnumber: TextView = itemView.findViewById(R.id.reservationTVnumber)
        var cardReservations: CardView = itemView.findViewById(R.id.cardReservations)
        var containerReservationsModulesCards: RecyclerView = itemView.findViewById(R.id.containerReservationsModulesCards)
        var des1: TextView = itemView.findViewById(R.id.des1)
        var des2: TextView = itemView.findViewById(R.id.des2)
        var des3: TextView = itemView.findViewById(R.id.des3)
        var layout_share_stay: LinearLayout = itemView.findViewById(R.id.linear_share_stay)
        var layout_qr: LinearLayout=itemView.findViewById(R.id.linear_qr)
        /**
         * Starts as false and is replaced in init by the constructor argument. The QR click reads
         * it when the request is made.
         */
        var isOnline: Boolean = false

        init {
            this.isOnline = isOnline
        }

    }
}
