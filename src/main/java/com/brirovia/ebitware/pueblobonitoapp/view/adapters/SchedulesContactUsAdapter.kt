/*
 * Lists contact-us opening hours, with one card per schedule entry that shows its days text and
 * its hours text. The data comes in once through the constructor, and when the host is a
 * SecondaryActivity both fields get the Avenir typeface.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseContactService
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import java.util.ArrayList

class SchedulesContactUsAdapter(
    private var horarios: ArrayList<ResponseContactService.ListaHorarios>,
    private val context: Context
) : RecyclerView.Adapter<SchedulesContactUsAdapter.HolderSchedule>() {
    private var lastPosition: Int = -1

    /**
     * The holder looks up the days and hours views once per inflated schedule card.
     */
    class HolderSchedule(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtDays: TextView = itemView.findViewById(R.id.txtDaysSchedule)
        var txtHours: TextView = itemView.findViewById(R.id.txtHoursSchedule)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderSchedule {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_contact_us, parent,false)
        return HolderSchedule(view)
    }

    /**
     * The text is copied straight from the entry at this position, and the Avenir font is applied
     * only under SecondaryActivity.
     */
    override fun onBindViewHolder(holder: HolderSchedule, position: Int) {
        if(holder.txtDays != null) holder.txtDays.text = horarios[position].dias
        if(holder.txtHours != null) holder.txtHours.text = horarios[position].horario
        if(context is SecondaryActivity)(context as? SecondaryActivity)?.setTypeFaceAvenir(holder.txtDays)
        if(context is SecondaryActivity)(context as? SecondaryActivity)?.setTypeFaceAvenir(holder.txtHours)
    }

    /**
     * The row count follows the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return horarios.size
    }
}
