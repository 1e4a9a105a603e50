/*
 * Lists the reservations in a ResponsePaquetesServicios as cards and lets the user pick one of
 * them with a radio button. The adapter keeps the selected row index itself rather than in the
 * data. Every bind derives each row's radio state from that index, and getElementoSeleccionado
 * maps the index back to a reservation for the caller.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios

class ItemPaquetesServiciosAdapter(
    var context: Context,
    var items: ResponsePaquetesServicios,
    var isVisibleDivider: Boolean = false
) : RecyclerView.Adapter<ItemPaquetesServiciosAdapter.ViewHolderItem>() {

    /**
     * -1 means nothing has been picked yet. Any other value is an index into
     * items.listaReservaciones.
     */
    private var lastSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        return ViewHolderItem(LayoutInflater.from(parent.context).inflate(R.layout.card_reservations_spa_golf, parent, false))
    }

    override fun getItemCount(): Int {
        return items.listaReservaciones.size
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        holder.tv_no_reservacion.text = items.listaReservaciones[position].numeroReservacion
        holder.tv_nombre_hotel.text = items.listaReservaciones[position].nombre
        holder.tv_no_personas.text = items.listaReservaciones[position].numeroPersonas
        holder.tv_fechas.text = items.listaReservaciones[position].fechaReservacionFormato2
        // The checkbox mirrors the item's isChecked flag on each bind. It is separate from the
        // radio selection below.
        holder.check_selected.isChecked = items.listaReservaciones[position].isChecked

        holder.view_div_color.visibility = if (isVisibleDivider) View.VISIBLE else View.GONE

        // Only the row whose position equals lastSelectedPosition is checked. With -1, no row is
        // checked.
        holder.check_radio.isChecked = lastSelectedPosition == position

        holder.check_radio.setOnClickListener {
            // Storing the new index and calling notifyDataSetChanged rebinds every visible row,
            // which unchecks the previously selected radio. If the user picks row 2 and then row
            // 4, only row 4 stays checked.
            lastSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null until a radio has been tapped.
     */
    fun getElementoSeleccionado(): ResponsePaquetesServicios.ListaReservaciones? {
        if (lastSelectedPosition != -1) {
            return items.listaReservaciones[lastSelectedPosition]
        }
        return null
    }

    class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var check_selected = itemView.findViewById<CheckBox>(R.id.check_selected)
        var tv_no_reservacion = itemView.findViewById<TextView>(R.id.tv_no_reservacion)
        var tv_nombre_hotel = itemView.findViewById<TextView>(R.id.tv_nombre_hotel)
        var tv_no_personas = itemView.findViewById<TextView>(R.id.tv_no_personas)
        var tv_fechas = itemView.findViewById<TextView>(R.id.tv_fechas)
        var view_div_color = itemView.findViewById<View>(R.id.view_div_color)
        var check_radio: RadioButton = itemView.findViewById(R.id.check_radio)
    }

}
