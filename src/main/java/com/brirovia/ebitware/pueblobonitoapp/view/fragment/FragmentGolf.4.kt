package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter

class FragmentGolf:BaseFragment(),FragmentGolfContract.View, View.OnClickListener,
    GolfAdapter.onClickListener, OnSelectDateListener
{
    //region :::________________VARS________________:::

    private var dataPush: RequestSendPushID? = null

    private lateinit var golfRoundNames: ArrayList<String>

    private  lateinit var  itemsGolfRounds: ArrayList<ResponseGetGolfRounds.RoundGolf>
    private var arrayListNodeGolf: ArrayList<HorarioGolf> = ArrayList()
    // -1 means no slot is chosen for that player.
    private var positionPlayer1 = -1
    private  var positionPlayer2 = -1
    private  var positionPlayer3 = -1
    private  var positionPlayer4 = -1

    private var canSelectHours:Boolean?=null

    override fun loadGolfRounds(responseGetGolfRounds: ResponseGetGolfRounds) {

        itemsGolfRounds = responseGetGolfRounds.listaRondas
        // An empty round list leaves the spinner, the player positions and the slot states
        // unchanged.
        if (itemsGolfRounds.size > 0) {

            clearGolfView()
            golfRoundNames = java.util.ArrayList()
            // This placeholder is always entry 0, so spinner positions run one ahead of
            // itemsGolfRounds indices.
            golfRoundNames.add(context!!.getString(R.string.txt_select_some_one))
            for (i in itemsGolfRounds) {
                golfRoundNames.add(i.descripcion)
            }

            //Setting the ArrayAdapter data on the Spinner
            val aa = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, golfRoundNames)
            requireView().findViewById<Spinner>(R.id.spinnerRounds).adapter = aa

            // A golf promotion from a push preselects its round and locks the spinner
            if (dataPush?.objPromo?.datosGolf != null && dataPush?.objPromo?.datosGolf?.cveRonda != null && dataPush?.objPromo?.datosGolf?.cveRonda?.isNotEmpty()!!) {
                (activity as BaseActivity).hideProgress()
                for (round in itemsGolfRounds) {
                    if (round.cveRonda == dataPush?.objPromo?.datosGolf?.cveRonda) {
                        // Spinner position 0 holds the placeholder, so the round's list index is
                        // shifted by one. Passing false selects it without animating.
                        requireView().findViewById<Spinner>(R.id.spinnerRounds).setSelection(itemsGolfRounds.indexOf(round)+1,false)
                        // The spinner is locked only when a round matches the promoted cveRonda.
                        // With no match it stays enabled and nothing is preselected.
                        requireView().findViewById<Spinner>(R.id.spinnerRounds).isEnabled = false
                    }
                }
            }
        }
    }

    // Clears the player choices and marks every slot of the loaded hours as free ("D") before a
    // new round list is shown.
    private fun clearGolfView()
    {
        Log.i("OS_TEST", "clearGolfView")
        positionPlayer1 = -1
        positionPlayer2 = -1
        positionPlayer3 = -1
        positionPlayer4 = -1
        for (golf in arrayListNodeGolf) {
            golf.listaJugadores.jugador1 = "D"
            golf.listaJugadores.jugador2 = "D"
            golf.listaJugadores.jugador3 = "D"
            golf.listaJugadores.jugador4 = "D"
        }

    }

    override fun loadGolfHours(responseGetGolfHours: ResponseGetGolfHours)
    {
        // A null or empty hour list disables hour selection and leaves the fields layout as it
        // was.
        if(responseGetGolfHours.listaHorarios==null || responseGetGolfHours.listaHorarios.size<=0){
            canSelectHours = false
            showMessageDialog(context!!.getString(R.string.txt_not_fields_a), false, null, true, object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    dismissDialogMessage()
                }
            })
            return
        }

        canSelectHours = true

        requireView().findViewById<LinearLayout>(R.id.linearLayoutFields).visibility = View.VISIBLE
        // The promo only applies when both noJugadores and hora are present and non-empty. A null
        // value makes the comparison with false fail, so it counts as empty.
        if (dataPush?.objPromo?.datosGolf == null || dataPush?.objPromo?.datosGolf?.noJugadores?.isEmpty() != false || dataPush?.objPromo?.datosGolf?.hora?.isEmpty() != false )
            return

        (activity as BaseActivity).hideProgress()
        // toInt throws NumberFormatException if noJugadores is not numeric.
        val numbPlayers:Int = dataPush?.objPromo?.datosGolf?.noJugadores!!.toInt()
        val timeString:String = dataPush?.objPromo?.datosGolf?.hora!!

        // Only the promoted hour keeps free slots ("D") for the promoted number of players
        for (hours in responseGetGolfHours.listaHorarios)
        {
            var index = responseGetGolfHours.listaHorarios.indexOf(hours)
            if(hours.horario == timeString){
                // A player count outside 1..4 leaves the matching hour's slots as the server sent
                // them.
                when (numbPlayers)
                {
                    1->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "O"
                        hours.listaJugadores.jugador3 = "O"
                        hours.listaJugadores.jugador4 = "O"
                    }
                    2->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "D"
                        hours.listaJugadores.jugador3 = "O"
                        hours.listaJugadores.jugador4 = "O"
                    }
                    3->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "D"
                        hours.listaJugadores.jugador3 = "D"
                        hours.listaJugadores.jugador4 = "O"
                    }
                    4->{
                        hours.listaJugadores.jugador1 = "D"
                        hours.listaJugadores.jugador2 = "D"
                        hours.listaJugadores.jugador3 = "D"
                        hours.listaJugadores.jugador4 = "D"
                    }
                }
            }
            else {
                // Every other hour is marked fully occupied, so only the promoted hour can be
                // picked.
                hours.listaJugadores.jugador1 = "O"
                hours.listaJugadores.jugador2 = "O"
                hours.listaJugadores.jugador3 = "O"
                hours.listaJugadores.jugador4 = "O"
            }
            responseGetGolfHours.listaHorarios.set(index, hours)
        }
    }
}
