/*
 * Shows golf booking confirmation rows, one for each entry in responseNodeConfirmGolfArrayList.
 * Each row takes its hour and tariff from its own entry. The round and field descriptions come
 * from the shared top-level response, so they repeat on every row.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseNodeConfirmGolfList

class DetailGolfAdapter(private val items: ResponseNodeConfirmGolfList, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count comes only from the inner list. An empty list shows no rows even when
        // round and field are set.
        return items.responseNodeConfirmGolfArrayList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DetailGolfAdapter.DetailGolfViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.node_detail_golf, viewGroup, false)
        return DetailGolfViewHolder(view, i)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailGolfViewHolder).apply {
            textViewHour.text = items.responseNodeConfirmGolfArrayList[position].horario
            // These two lines bind the same text at every position, because roungGolf and
            // fieldGolf belong to the whole response, not to one entry.
            textViewRound.text = items.roungGolf.descripcion
            textViewField.text = items.fieldGolf.descripcion
            textViewPrice.text = items.responseNodeConfirmGolfArrayList[position].tarifa
        }
    }

    /**
     * Caches the four text views of an inflated row so that onBindViewHolder only assigns their
     * text.
     */
    class DetailGolfViewHolder(v: View, i: Int) : RecyclerView.ViewHolder(v) {
        var textViewHour: TextView = v.findViewById(R.id.textViewHour)
        var textViewField: TextView = v.findViewById(R.id.textViewField)
        var textViewRound: TextView = v.findViewById(R.id.textViewRound)
        var textViewPrice: TextView = v.findViewById(R.id.textViewPrice)
    }

}
