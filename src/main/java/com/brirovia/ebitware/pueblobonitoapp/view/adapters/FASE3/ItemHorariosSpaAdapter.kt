/*
 * Lists spa time slots from a ResponseGetHoursSpa, with one row per string in listaHorarios, and
 * reports the chosen slot through a callback. The host must register an onClickListener with
 * setListener before any add button is tapped. The click handler reads the lateinit listener and
 * would throw UninitializedPropertyAccessException if it were unset.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa

class ItemHorariosSpaAdapter(var context: Context, var items: ResponseGetHoursSpa, val fecha : String) : RecyclerView.Adapter<ItemHorariosSpaAdapter.ViewHolderItem>() {

    private lateinit var listener : onClickListener//para el callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horarios_spa, parent, false)
        return ViewHolderItem(view)
    }

    override fun getItemCount(): Int {
        return items.listaHorarios.size
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        holder.tv_horario.text = items.listaHorarios[position]
        // Each bind replaces the click handler, and the lambda captures this position, so the slot
        // string sent is the one shown in this row.
        holder.btn_agregar.setOnClickListener {
            listener.onClickHorarioSpa(items.listaHorarios[position])
        }
    }

    fun setListener(onClickListener: onClickListener){
        this.listener = onClickListener
    }

    class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView){
      var  tv_horario : TextView = itemView.findViewById(R.id.tv_horario)
      var  btn_agregar : TextView = itemView.findViewById(R.id.tv_agregar)
    }

    /**
     * The host implements this callback and receives the slot text exactly as it appears in
     * listaHorarios.
     */
    interface onClickListener{
        fun onClickHorarioSpa(horario : String)
    }
}
