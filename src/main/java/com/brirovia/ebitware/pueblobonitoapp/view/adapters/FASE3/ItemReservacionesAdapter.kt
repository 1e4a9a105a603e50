/*
 * Shows the reservations in a ResponseReservations as cards, each with details, a checkbox, an
 * optional divider and a radio button. One index, lastSelectedPosition, is shared by all rows. A
 * radio click updates it and redraws the whole list, so that only one radio appears checked.
 * getElementoSeleccionado then turns that index into the reservation number.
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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations

/**
 * The divider flag applies to every card, and the row count always follows
 * items.listaReservaciones.
 */
class ItemReservacionesAdapter(var context: Context, var items: ResponseReservations, var isVisibleDivider:Boolean=false) : RecyclerView.Adapter<ItemReservacionesAdapter.ViewHolderItem>() {

    // -1 means no reservation is selected
    private var lastSelectedPosition = -1

    class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var check_selected: CheckBox = itemView.findViewById(R.id.check_selected)
        var tv_no_reservacion:TextView=itemView.findViewById(R.id.tv_no_reservacion)
        var tv_nombre_hotel:TextView=itemView.findViewById(R.id.tv_nombre_hotel)
        var tv_no_personas:TextView=itemView.findViewById(R.id.tv_no_personas)
        var tv_fechas:TextView=itemView.findViewById(R.id.tv_fechas)
        var view_div_color:View=itemView.findViewById(R.id.view_div_color)
        var check_radio:RadioButton=itemView.findViewById(R.id.check_radio)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.card_reservations_spa_golf, parent, false)
        return ViewHolderItem(root)
    }


    override fun getItemCount(): Int {
        return items.listaReservaciones.size
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        holder.tv_no_reservacion.text=items.listaReservaciones[position].noReservacion
        holder.tv_nombre_hotel.text=items.listaReservaciones[position].nombreProyecto
        holder.tv_no_personas.text=items.listaReservaciones[position].detalle3
        holder.tv_fechas.text=items.listaReservaciones[position].detalle1
        // The checkbox mirrors the model's isChecked value, and nothing here writes a user change
        // back to the model.
        holder.check_selected.isChecked=items.listaReservaciones[position].isChecked
        holder.view_div_color.visibility=if(isVisibleDivider) View.VISIBLE else View.GONE

        // Only the row at lastSelectedPosition is checked. For example, if row 0 is selected and
        // row 2 is clicked, the index becomes 2, and the full rebind then clears row 0.
        holder.check_radio.isChecked = lastSelectedPosition == position
        holder.check_radio.setOnClickListener {
            // The stored value is the position captured when this row was bound.
            lastSelectedPosition = position;
            this.notifyDataSetChanged()
        }

    }

    /**
     * Returns the selected reservation's noReservacion, or an empty string while
     * lastSelectedPosition is still -1.
     */
    fun getElementoSeleccionado():String{
        var cve:String=""
        if(lastSelectedPosition!=-1){
            cve= items.listaReservaciones[lastSelectedPosition].noReservacion
        }
        return cve
    }

}
