/*
 * Shows one row per contract in a RecyclerView, each displaying its contract number. The adapter
 * inflates item_pago_mantenimiento for every row and reads only num_contrato from each
 * TempItemContrato in the list.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.temp.TempItemContrato

import java.util.ArrayList

class ItemPagosMantAdapter(private var items: ArrayList<TempItemContrato>,
                           private val context: Context
) : RecyclerView.Adapter<ItemPagosMantAdapter.ViewHolderItemContrato>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItemContrato {
        return ViewHolderItemContrato(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pago_mantenimiento, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderItemContrato, position: Int) {
        // The label is rebuilt on every bind, so a recycled holder always shows the contract at
        // its current position, e.g. num_contrato "123" becomes "Contrato No. 123".
        holder.tv_contrato_no.text = "Contrato No. ${items[position].num_contrato}"
    }

    class ViewHolderItemContrato(itemView: View): RecyclerView.ViewHolder(itemView) {

        var tv_contrato_no: TextView = itemView.findViewById(R.id.tv_contrato_no)

        /**
         * Stops any animation still running on the row's root view so that it does not carry over
         * when the holder is reused.
         */
        fun clearAnimation() {
            itemView.clearAnimation()
        }
    }
}
