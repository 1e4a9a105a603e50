package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import kotlinx.android.synthetic.main.fragment_golf.*
import kotlinx.android.synthetic.main.fragment_golf.view.*

class FragmentGolf : BaseFragment(), FragmentGolfContract.View, View.OnClickListener,
    GolfAdapter.onClickListener, OnSelectDateListener {
    private lateinit var adapterHour: GolfAdapter
    private lateinit var adapterPlay1: GolfAdapter
    private lateinit var adapterPlay2: GolfAdapter
    // Index 0, 1 and 2 are read unguarded in loadGolfRoundsHours, so this list must hold at least
    // three entries before a response arrives.
    private var status_rondas: ArrayList<Boolean> = arrayListOf()
    private var arrayListNodeGolf: ArrayList<HorarioGolf> = arrayListOf()
    private var responseRondasHorariosGolf: ResponseRondasHorariosGolf? = null
    private var isRondaSeleccionada: Boolean = false
    private var dataPush: RequestSendPushID? = null
    var images_banner: ArrayList<String> = arrayListOf()

    override fun loadGolfRoundsHours(response: ResponseRondasHorariosGolf) {
        linearLayoutFields.visibility = View.VISIBLE
        btnContinue.visibility = View.VISIBLE

        // Positions 0, 1 and 2 of listaHorarios drive prime, mid and twilight. A round is enabled
        // only if its position exists and has at least one horario.
        if (response.listaHorarios.size > 0 && response.listaHorarios.get(0).horarios.isNotEmpty()) {
            ll_prime.isEnabled = true
            ll_prime.setBackgroundColor(resources.getColor(R.color.brown))

        } else {
            ll_prime.isEnabled = false
            ll_prime.setBackgroundColor(resources.getColor(R.color.grayTransparent))
        }

        if (response.listaHorarios.size > 1 && response.listaHorarios.get(1).horarios.isNotEmpty()) {
            ll_mid.isEnabled = true
            ll_mid.setBackgroundColor(resources.getColor(R.color.brown))

        } else {
            ll_mid.isEnabled = false
            ll_mid.setBackgroundColor(resources.getColor(R.color.grayTransparent))
        }


        if (response.listaHorarios.size > 2 && response.listaHorarios.get(2).horarios.isNotEmpty()) {
            ll_twilight.isEnabled = true
            ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

        } else {
            ll_twilight.isEnabled = false
            ll_twilight.setBackgroundColor(resources.getColor(R.color.grayTransparent))
        }



        when {
            // This runs after the availability colours, so when exactly one round or all three are
            // active it repaints every button, a disabled one included. Any other combination
            // keeps the colours set above.
            status_rondas.get(0) && status_rondas.get(1) && status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.brown))
                ll_mid.setBackgroundColor(resources.getColor(R.color.brown))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

            }
            status_rondas.get(0) && !status_rondas.get(1) && !status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                ll_mid.setBackgroundColor(resources.getColor(R.color.brown))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

            }

            !status_rondas.get(0) && status_rondas.get(1) && !status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.brown))
                ll_mid.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.brown))

            }
            !status_rondas.get(0) && !status_rondas.get(1) && status_rondas.get(2) -> {
                ll_prime.setBackgroundColor(resources.getColor(R.color.brown))
                ll_mid.setBackgroundColor(resources.getColor(R.color.brown))
                ll_twilight.setBackgroundColor(resources.getColor(R.color.colorPrimary))

            }
        }

        //Filtrar los horarios de las rondas activas, marcando cada horario con su ronda

        this.responseRondasHorariosGolf = response
        val tempArraylist: ArrayList<HorarioGolf> = arrayListOf()



        // Rounds are matched by cveRonda "1", "2" or "3" to status index 0, 1 or 2, not by list
        // position. Other keys are dropped. Each kept horario is tagged in place with its round
        // key.
        response.listaHorarios.forEach { listaHorarios ->
            listaHorarios.horarios.forEach {
                when (listaHorarios.cveRonda) {
                    "1" -> {
                        if (status_rondas[0]) {
                            it.cve_golf = listaHorarios.cveRonda
                            tempArraylist.add(it)
                        }
                    }
                    "2" -> {
                        if (status_rondas[1]) {
                            it.cve_golf = listaHorarios.cveRonda
                            tempArraylist.add(it)
                        }
                    }
                    "3" -> {
                        if (status_rondas[2]) {
                            it.cve_golf = listaHorarios.cveRonda
                            tempArraylist.add(it)
                        }
                    }
                }
            }
        }

        // Every adapter below receives this same list and the same status_rondas instance.
        arrayListNodeGolf = tempArraylist

        loadHours()
        loadPlayer1()
        loadPlayer2()
        loadPlayer3()
        loadPlayer4()

        // Selecciona una sola vez la ronda indicada en la promocion push
        if(!isRondaSeleccionada && dataPush?.objPromo?.datosGolf?.cveRonda?.isNotEmpty() == true){
            // The let yields cveRonda itself, so this branches on the push round key.
            when (dataPush?.objPromo?.datosGolf?.cveRonda?.let{ dataPush?.objPromo?.datosGolf?.cveRonda }){
                "1" -> ll_prime.callOnClick()
                "2" -> ll_mid.callOnClick()
                "3" -> ll_twilight.callOnClick()
            }
            // Set after the click so later responses do not select the push round again.
            isRondaSeleccionada = true
        }
        // Unlike the round selection above, this runs on every response while dataPush is
        // non-null.
        if(dataPush!=null) {
            simulateClickReserveGolf()
        }
    }

    override fun loadPreImagenesGolf(response: ResponsePreImagenesGolf) {
        // Appends without clearing, so each call adds to the URLs already loaded.
        response.imagenesGolf.forEach {
            images_banner.add(it.url_imagen)
        }

        // Throws if the fragment has no view when the response arrives.
        view!!.banner_slider_golf.adapter.notifyDataSetChanged()
    }

    fun loadHours() {
        // A new adapter is built on every response, and context!! requires the fragment to be
        // attached.
        adapterHour = GolfAdapter(
            arrayListNodeGolf,
            context!!,
            GolfAdapter.ADAPTER_HOURS,
            status_rondas)
        adapterHour.setListener(this)
        recyclerViewHour.adapter = adapterHour
    }



    fun loadPlayer1() {
        adapterPlay1 = GolfAdapter(arrayListNodeGolf,
            context!!, GolfAdapter.ADAPTER_PLAYER1, status_rondas)

        adapterPlay1.setListener(this)
        recyclerViewPlayer1.adapter = adapterPlay1
    }

    fun loadPlayer2() {
        adapterPlay2 = GolfAdapter(arrayListNodeGolf,
            context!!, GolfAdapter.ADAPTER_PLAYER2, status_rondas)
        adapterPlay2.setListener(this)
        recyclerViewPlayer2.adapter = adapterPlay2
    }

}
