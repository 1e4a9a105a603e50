/*
 * Shows a list of reservations as cards, each with a checkbox, and reports check changes through a
 * listener the host supplies. onBindViewHolder fills each card, sets the checked state from
 * selectedPos, and only then attaches the checkbox listener. Because of that order, bind-time
 * state changes are never reported; only later user taps are. getTotalDate builds the date line in
 * Spanish or English from a stored language preference.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import java.util.Locale
import org.jetbrains.anko.sdk25.coroutines.onClick

class MealReservationAdapter (private val reservations: ArrayList<Reservation>, private val context: Context, private var selectedPos: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private  val BODY = 1
    /**
     * Must be set through setListener before the user taps any card, or the first check change
     * throws because the property is still uninitialized.
     */
    private lateinit var listener:onClickListener
    /**
     * Changes only the field. Cards that are already bound keep their checked state until the
     * adapter is told to rebind them.
     */
    fun setSelectedPos(pos: Int) {
        selectedPos = pos
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh:RecyclerView.ViewHolder? = null


        if(viewType == BODY){
           vh= ViewHolderBody(LayoutInflater.from(parent.context).inflate(R.layout.card_header_reservation_meal_plan,parent,false))
        }

        // Any view type other than BODY leaves vh null, so this throws.
        return vh!!
    }

    override fun getItemViewType(position: Int): Int {
        if(reservations[position] is Reservation){
            return BODY
        }
        else
            return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder.itemViewType == BODY){
            val viewHolderBody = holder as ViewHolderBody
            // Detaching first stops a recycled holder's old listener from firing while its state
            // is reset. That listener still holds the position of a previous item.
            viewHolderBody.checkReservation.setOnCheckedChangeListener(null)
            viewHolderBody.checkReservation.isChecked = false
            if(position==0){
                viewHolderBody.checkReservation.callOnClick()
            }
            viewHolderBody.noReservation.text = reservations[position].noReservacion
            viewHolderBody.noPersonas.text = reservations[position].personas
            viewHolderBody.hotelName.text = reservations[position].nomProyecto
            viewHolderBody.date.text = getTotalDate(reservations[position])

            // Toggling lets this area uncheck the card, which reports -1. A tap on the root can
            // only check it.
            viewHolderBody.totalL.onClick {
                viewHolderBody.checkReservation.toggle()
            }
            viewHolderBody.rootViewMealRes.onClick{
                viewHolderBody.checkReservation.isChecked = true
            }

            // The item at selectedPos is checked on bind. The checkbox was cleared above for
            // every other position.
            if(position == selectedPos){
                viewHolderBody.checkReservation.isChecked = true
            }

            // Unchecking reports -1 instead of the item position
            viewHolderBody.checkReservation.setOnCheckedChangeListener(object:CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    if(isChecked){
                        // Position is captured at bind time, so it goes stale if the list changes
                        // without a rebind.
                        listener.onClick(reservations[position],position)
                    }else{
                        listener.onClick(reservations[position],-1)
                    }
                }
            })

        }
    }

    fun getTotalDate(reservation: Reservation):String{
        // The stored language wins; without it, the device locale's language code is used.
        val lenguage = PreferenceManager.getDefaultSharedPreferences(context).getString(SharePreferencesInteractor.LENGUAGE_CONFIG, Locale.getDefault().language)
        when(lenguage){
            ("es")->{
                return "Desde: "+reservation.fechaInicio +" hasta: "+reservation.fechaFin
            }else ->{
            return "From: "+reservation.fechaInicio +" to: "+reservation.fechaFin
        }
        }
    }

    override fun getItemCount(): Int = reservations.size


    fun setListener(onClickListener: onClickListener){
        this.listener = onClickListener
    }

    /**
     * Receives the card's reservation and its position, or -1 when the card was unchecked.
     */
    interface onClickListener{
        fun onClick(reservation: Reservation, posicion:Int)
    }

    /**
     * Looks up the card's views once per holder. A missing id or a different view type makes the
     * cast throw at creation.
     */
    class ViewHolderBody(itemView: View):RecyclerView.ViewHolder(itemView){
        var rootViewMealRes: LinearLayout = itemView.findViewById<View>(R.id.rootViewMealRes) as LinearLayout
        var totalL: LinearLayout = itemView.findViewById<View>(R.id.totalL) as LinearLayout
        var checkReservation: CheckBox = itemView.findViewById<View>(R.id.checkReservation) as CheckBox
        var noReservation: TextView = itemView.findViewById<View>(R.id.noReservation) as TextView
        var hotelName: TextView = itemView.findViewById<View>(R.id.hotelName) as TextView
        var noPersonas: TextView = itemView.findViewById<View>(R.id.noPersonas) as TextView
        var date: TextView = itemView.findViewById<View>(R.id.date) as TextView
    }
}
