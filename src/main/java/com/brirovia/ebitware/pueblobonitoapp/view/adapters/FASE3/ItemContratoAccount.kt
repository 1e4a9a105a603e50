/*
 * Shows a list of contracts in a RecyclerView, with one row per TempItemContrato inflated from
 * item_contrato_account. The view holder looks up its TextView once when it is created, so binding
 * only sets the text.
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

class ItemContratoAccount(private var items: ArrayList<TempItemContrato>,private val context: Context) : RecyclerView.Adapter<ItemContratoAccount.ViewHolderItemContrato>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItemContrato {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contrato_account, parent, false)
        return ViewHolderItemContrato(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderItemContrato, position: Int) {
        // The text is the fixed prefix followed by num_contrato, so a num_contrato of 1024 shows
        // "Contrato No. 1024".
        holder.tv_contrato_no.text = "Contrato No. ${items[position].num_contrato}"
    }

    class ViewHolderItemContrato(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tv_contrato_no: TextView = itemView.findViewById(R.id.tv_contrato_no)
        fun clearAnimation() {
            itemView.clearAnimation()
        }
    }


}
