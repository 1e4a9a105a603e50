/*
 * Handles OneCalendarView range selection for ReservationPointsPbFragment: it stores the selected
 * days and the start and end strings on the fragment, then picks a week from the fragment's
 * listaSemanas by comparing dash-split date fields. It then reveals the room-type card and the
 * reservation form with a 500 ms alpha animation. ShowCardAnimatorListener and
 * ShowFormAnimatorListener finish the reveal by making each container VISIBLE when its animation
 * ends, so the fragment's view must still exist then. Single day clicks only log, and long clicks
 * do nothing.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.darwindeveloper.onecalendar.clases.Day
import com.darwindeveloper.onecalendar.views.OneCalendarView
import com.brirovia.ebitware.pueblobonitoapp.R
import java.util.ArrayList
import java.util.Calendar

class DayClickListener(val fragment: ReservationPointsPbFragment) : OneCalendarView.OneCalendarClickListener{


    override fun dateOnClick(day: Day, position: Int) {
        Log.i("OS_TEST","DAY CLICK $day")
    }

    override fun dateOnLongClick(day: Day, position: Int) {
    }
    override fun getDayRangeSelected(
        arrayDays: ArrayList<Day>,
        fechaInicio: String,
        fechaFin: String
    ) {

        // An empty range is ignored entirely, so the fragment keeps its previous range, dates and
        // week.
        if(arrayDays.size > 0){
            fragment.getCurrentDate()
            Log.i("Dia1",
                DateFormat.format(
                    "dd",
                    arrayDays[0].date
                ).toString().toInt().toString())
            Log.i("Dia 2",DateFormat.format("dd", fragment.getCurrentDate()).toString().toInt().toString())
            Log.i("OS_TEST","is not SAME YEAR SAME MONTH ${fragment.selectedYear} ${fragment.selectedMonth}")
            Log.i("OS_TEST","is not SAME YEAR SAME MONTH ${Calendar.getInstance().get(Calendar.YEAR)} ${Calendar.getInstance().get(
                Calendar.MONTH)}")
            fragment.rangeSelected = arrayDays
            fragment.fechaInicioRango = fechaInicio
            fragment.fechaFinRango = fechaFin


            // Both keys are the text before the first dash of fragment.dfDialog's output for the
            // first and last selected day; which date field that is depends on dfDialog's pattern.
            val optionSelectedMonth = fragment.dfDialog.format(arrayDays[0].date).split("-")[0]
            val optionSelectedMonthFin = fragment.dfDialog.format(arrayDays[arrayDays.size - 1].date).split("-")[0]

            if(fragment.listaSemanas != null){
                fragment.listaSemanas?.let {
                    // Show the week whose start or end matches the selected range
                    for(semanas in it){
                        // Week dates are split the same way, and a week date without a dash makes
                        // the [1] lookups throw.
                        val monthInicio = semanas.fechaInicio.split("-")[0]
                        val month = semanas.fechaInicio.split("-")[1]
                        val monthInicioFin = semanas.fechaFin.split("-")[0]
                        val monthFin = semanas.fechaFin.split("-")[1]
                        // This compares field 1 of the week's dates against field 0 of the
                        // selection; every matching week overwrites the text and weekSelected, so
                        // the last match wins, and with no match both keep earlier values.
                        if(month == optionSelectedMonth || monthFin == optionSelectedMonthFin){
                            val tvWeekDescription = fragment.requireView().findViewById<TextView>(R.id.txtWeekDescription)
                            tvWeekDescription.text = semanas.descripcion
                            fragment.weekSelected = semanas
                        }
                    }
                }
            }

            val containerRoomTypes = fragment.requireView().findViewById<CardView>(R.id.containerRoomType)
            // Only a GONE container is animated; once the animator listener makes it VISIBLE,
            // later selections skip this step.
            if(containerRoomTypes.visibility == View.GONE){
                fragment.requireView().findViewById<CardView>(R.id.containerRoomType).animate().alpha(1.0f).setDuration(500).setListener(ShowCardAnimatorListener(this))
            }
            val containerForms = fragment.requireView().findViewById<LinearLayout>(R.id.containerFormReservation)
            // Same guard as the card: the form fades in only while it is still GONE.
            if(containerForms.visibility == View.GONE){
                fragment.requireView().findViewById<LinearLayout>(R.id.containerFormReservation).animate().alpha(1.0f).setDuration(500).setListener(ShowFormAnimatorListener(this)).start()
            }


        }

    }

}
