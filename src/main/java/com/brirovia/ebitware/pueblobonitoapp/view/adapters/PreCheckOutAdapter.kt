/*
 * Shows the charge, payment and balance lines of a stay as animated cards. Each ListaDetalle entry
 * from a ResponseCheckOut supplies the strings for one card, written as they come with no
 * formatting. Every bind plays a slide-up animation, and the animation is stopped once the card
 * leaves the window.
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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut

import java.util.ArrayList

/**
 * The list is kept by reference, so changes made elsewhere show only after the caller notifies the
 * adapter.
 */
class PreCheckOutAdapter(private var detallesCargo: ArrayList<ResponseCheckOut.ListaDetalle>,
                         private val context: Context): RecyclerView.Adapter<PreCheckOutAdapter.ViewHolderPreCheckOut>() {

    private var lastPosition = -1

    class ViewHolderPreCheckOut(itemView: View): RecyclerView.ViewHolder(itemView){
        var txtConcept : TextView = itemView.findViewById(R.id.txtConcept)
        var txtDescription: TextView = itemView.findViewById(R.id.txtDescriptionPrecheckout)
        var txtFolio: TextView = itemView.findViewById(R.id.txtFolioPrecheckout)
        var txtFecha: TextView = itemView.findViewById(R.id.txtFechaPrecheckout)
        var txtHour : TextView = itemView.findViewById(R.id.txtHourPrecheckout)
        var txtCredit : TextView = itemView.findViewById(R.id.txtCredit)
        var txtDebit : TextView = itemView.findViewById(R.id.txtDebit)
        var txtTotal : TextView = itemView.findViewById(R.id.txtSaldo)

        fun clearAnimation(){
            itemView.clearAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPreCheckOut {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_pre_check_out, parent, false)
        return ViewHolderPreCheckOut(view)
    }

    override fun onBindViewHolder(holder: ViewHolderPreCheckOut, position: Int) {
        holder.txtConcept?.text = detallesCargo[position].nombre
        holder.txtDescription?.text = detallesCargo[position].descripcion
        holder.txtFecha?.text = detallesCargo[position].fecha_movimiento
        holder.txtHour?.text = detallesCargo[position].hora_movimiento
        holder.txtFolio?.text = detallesCargo[position].folio_reservacion
        holder.txtCredit?.text = detallesCargo[position].abonos
        holder.txtDebit?.text = detallesCargo[position].cargos
        holder.txtTotal?.text = detallesCargo[position].saldo
        // This runs on every bind, including rebinds while scrolling, so cards animate each time
        // they reappear.
        setAnimation(holder?.itemView, position)
    }
    private fun setAnimation(itemView: View?, position: Int) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
        itemView?.startAnimation(animation)
        lastPosition = position
    }

    override fun getItemCount(): Int {
        return detallesCargo.size
    }

    /**
     * Stops a running animation when a card is detached, so a recycled view does not start
     * mid-animation.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolderPreCheckOut) {
        holder.clearAnimation()
    }

}
