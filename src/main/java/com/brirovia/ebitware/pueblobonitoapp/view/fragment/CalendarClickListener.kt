/*
 * Turns calendar taps and range selections into updates on the owning reservation fragment. A
 * single tap only logs the day and its position, and a long tap does nothing. getDayRangeSelected
 * stores the selected days and their boundary dates on the fragment. It then shows the description
 * of a week chosen by month, refreshes the room-type label, and fades in the room-type card and
 * the reservation form. Two animator listeners get this object and set each container to VISIBLE
 * when its fade ends. They reach the views through fragment.requireView(), so the fragment's view
 * must still exist when the callbacks fire.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.darwindeveloper.onecalendar.clases.Day
import com.darwindeveloper.onecalendar.views.OneCalendarView
import com.brirovia.ebitware.pueblobonitoapp.R

class CalendarClickListener(val fragment: ReservationFixedOrFloatPbFragment) : OneCalendarView.OneCalendarClickListener {
    override fun dateOnClick(day: Day, position: Int) {
        println("------------POSITION---->" + position + "")
        println("------------DayClick---->" + day + "")
    }
    override fun dateOnLongClick(day: Day, position: Int) {}
    override fun getDayRangeSelected(arrayDays: ArrayList<Day>, fechaInicio: String, fechaFin: String) {
        // An empty range leaves whatever the fragment held before untouched, including any earlier
        // selection.
        if (arrayDays.size > 0) {
            // ReserveClickListener checks rangeSelected for null before it lets a reservation go
            // ahead, so this assignment is what unlocks that button.
            fragment.rangeSelected = arrayDays
            fragment.fechaInicioRango = fechaInicio
            fragment.fechaFinRango = fechaFin
            for (item in arrayDays) {
                println("-----ITEM---IN----RANGE----->:" + item.date + "")
                println("-----ITEM---IN----RANGE----->:" + fragment.dfDialog.format(item.date) + "")
            }
            // The first and last days are formatted with dfDialog, and the text before the first
            // "-" is used as the month key, so these keys depend on that formatter's pattern.
            val dateInDialogInit = fragment.dfDialog.format(arrayDays[0].date)
            val monthInitNumber = dateInDialogInit.split("-")[0]

            val dateInDialogFinish = fragment.dfDialog.format(arrayDays[arrayDays.size-1].date)
            val monthEndNumber = dateInDialogFinish.split("-")[0]

            if(fragment.listaSemanas != null){
                fragment.listaSemanas?.let {
                        //Muestra la descripcion de la semana cuyo mes coincide con el rango seleccionado
                        for(semanas in it){
                            // A week matches if the second "-"-separated field of its start date
                            // equals monthInitNumber, or that field of its end date equals
                            // monthEndNumber. Every match overwrites the label, so the last
                            // matching week in the list wins.
                            val monthStartWeekText = semanas.fechaInicio.split("-")[0]
                            val monthStartWeek = semanas.fechaInicio.split("-")[1]
                            val monthEndWeekText = semanas.fechaFin.split("-")[0]
                            val monthEndWeek = semanas.fechaFin.split("-")[1]
                            if(monthStartWeek == monthInitNumber || monthEndWeek == monthEndNumber){
                                val weekDescription = fragment.requireView().findViewById<TextView>(R.id.txtWeekDescription)
                                weekDescription.text = semanas.descripcion
                                println("------------------->Semana seleccionada: " + semanas.descripcion + "")
                            }
                        }
                }
            }
            // The fade is queued only while the card is GONE; alpha animates to 1 over 500 ms, and
            // the listener makes the card VISIBLE at the end.
            if(fragment.requireView().findViewById<CardView>(R.id.containerRoomType).visibility == View.GONE){
                fragment.requireView().findViewById<CardView>(R.id.containerRoomType)?.animate()?.alpha(1f)?.setDuration(500)?.setListener(
                    CardVisibilityAnimatorListener(this)
                )
            }
            // The room type is rewritten on every non-empty selection, whether or not the card was
            // already showing.
            fragment.requireView().findViewById<TextView>(R.id.txtRoomType).text = fragment.getTipoHabitacion()
            // Same pattern as the card: only a GONE form is faded in, and
            // FormVisibilityAnimatorListener flips its visibility when the animation ends.
            if(fragment.requireView().findViewById<LinearLayout>(R.id.containerFormReservation).visibility == View.GONE){
                fragment.requireView().findViewById<LinearLayout>(R.id.containerFormReservation)?.animate()?.alpha(1f)?.setDuration(500)?.setListener(
                    FormVisibilityAnimatorListener(this)
                )?.start()
            }

        }
    }
}
