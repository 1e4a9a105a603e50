/*
 * Shows restaurant reservations in a RecyclerView, one card per entry with party size, date, folio
 * and a holder name shared by all rows. Each bind plays the up_from_bottom animation on the card.
 * Detaching a card from the window clears that animation, so a recycled view does not carry it
 * into its next row.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetReservationsRestaurant
import java.util.ArrayList

/**
 * nameHolder is written to every row unchanged, while reserve is read by position and its size
 * sets the row count.
 */
class ReservationsRestaurantsAdapter(private var reserve: ArrayList<ResponseGetReservationsRestaurant.ListaReservaciones>, var nameHolder: String, private val context: Context) : RecyclerView.Adapter<ReservationsRestaurantsAdapter.ViewHolderReservationsRestaurants>() {

    class ViewHolderReservationsRestaurants(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var people: TextView = itemView.findViewById(R.id.txtPersonas)
        var hour: TextView = itemView.findViewById(R.id.txtHour)
        var name: TextView = itemView.findViewById(R.id.txtNameHolder)
        var folio: TextView = itemView.findViewById(R.id.txtFolio)

        fun clearAnimation() {
            itemView.clearAnimation()
        }

    }

    /**
     * setAnimation stores the last bound position here, but nothing reads it, so every bind
     * animates, including rows scrolled back into view.
     */
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderReservationsRestaurants {
        return ViewHolderReservationsRestaurants(LayoutInflater.from(parent.context).inflate(R.layout.card_reservations_restaurants, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolderReservationsRestaurants, position: Int) {
        holder.people.text = reserve[position].noPersonas
        holder.hour.text = reserve[position].fecha
        holder.folio.text = context.getString(R.string.txt_folio) + " " + reserve[position].folio
        holder.name.text = nameHolder
        setAnimation(holder.itemView, position)
    }

    private fun setAnimation(itemView: View?, position: Int) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
        itemView?.startAnimation(animation)
        lastPosition = position
    }

    override fun getItemCount(): Int {
        return reserve.size
    }

    /**
     * Stops any running animation when the card leaves the window, so a holder reused for another
     * reservation starts without it.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolderReservationsRestaurants) {
        holder.clearAnimation()
    }
}
