package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf
import com.brirovia.ebitware.pueblobonitoapp.model.models.Jugador_R
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import javax.inject.Inject

/**
 * Handles the golf tee-time booking screen. Each of the four players keeps an index into
 * arrayListNodeGolf, with -1 meaning that player has no time chosen.
 */
class FragmentGolf : BaseFragment(), FragmentGolfContract.View,
    View.OnClickListener, GolfAdapter.onClickListener, OnSelectDateListener {

    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter
    lateinit var hotel: ResponseGetHotels.ListaHotel

    private lateinit var itemsGolfCourses: ArrayList<ResponseGetGolfCourses.GolfCourse>

    private lateinit var adapterPlay3: GolfAdapter
    private lateinit var adapterPlay4: GolfAdapter
    private var fieldGolf: ResponseGetGolfCourses.GolfCourse = ResponseGetGolfCourses.GolfCourse()
    private var arrayListNodeGolf: ArrayList<HorarioGolf> = ArrayList()

    /**
     * Stays -1 until a slot is picked. Any other value must be a valid index into
     * arrayListNodeGolf, because the continue handler reads that element directly.
     */
    private var positionPlayer1 : Int = -1
    private var positionPlayer2 : Int = -1
    private var positionPlayer3 : Int = -1
    private var positionPlayer4 : Int = -1

    private var fecha_seleccionada: String? = null
    private var dataPush : RequestSendPushID? = null

    var hasCart : Boolean = false
    private var myCart : ResponseGetShoppingCart? = null

    var cve_reservacion: String? = null

    /**
     * Three flags for the prime, mid and twilight rounds. The round handlers always set exactly
     * one of them to true, and the same list is passed to each GolfAdapter.
     */
    private lateinit var status_rondas: ArrayList<Boolean>

    fun loadPlayer3(){
        // context!! throws if the fragment is detached, and requireView() throws before the view
        // exists, so call this only while the view is alive.
        adapterPlay3 = GolfAdapter(arrayListNodeGolf, context!!, GolfAdapter.ADAPTER_PLAYER3, status_rondas)
        adapterPlay3.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayer3).adapter = adapterPlay3
    }

    fun loadPlayer4(){
        adapterPlay4 = GolfAdapter(arrayListNodeGolf, context!!, GolfAdapter.ADAPTER_PLAYER4, status_rondas)
        adapterPlay4.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlayer4).adapter = adapterPlay4
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against each view looked up fresh from the layout.
        if(v == requireView().findViewById<TextView>(R.id.textViewSelectDate)){
            datePicker()
        }
        else if(v == requireView().findViewById<LinearLayout>(R.id.ll_prime)){
            // The flags are set before the hours request so they already hold the chosen round
            // when the result arrives. The request always uses the first course, so
            // itemsGolfCourses must contain at least one entry.
            status_rondas[0] = true
            status_rondas[1] = false
            status_rondas[2] = false
            presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,
                itemsGolfCourses[0].cveCampo, "", "")
        }
        else if(v == requireView().findViewById<LinearLayout>(R.id.ll_mid)){
            status_rondas[0] = false
            status_rondas[1] = true
            status_rondas[2] = false
            presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,
                itemsGolfCourses[0].cveCampo, "", "")
        }
        else if(v == requireView().findViewById<LinearLayout>(R.id.ll_twilight)){
            status_rondas[0] = false
            status_rondas[1] = false
            status_rondas[2] = true
            presenter.getGolfRoundsHours(hotel.cveproyecto, fecha_seleccionada,
                itemsGolfCourses[0].cveCampo, "", "")
        }
        else if(v == requireView().findViewById<Button>(R.id.btnContinue)){
            // With an existing cart, each reservation in it must belong to a project that allows
            // golf. Otherwise the booking stops here.
            if(hasCart){
                if(myCart?.datosReservacion != null){
                    val cveProyecto = myCart?.datosReservacion?.cveProyecto

                    if(!canReserveGolf(cveProyecto)){
                        context!!.run {
                            showMessageDialog(getString(R.string.txt_cannot_reserve),false, null, true, View.OnClickListener {
                                dismissDialogMessage()
                            })
                            // run is inline, so this return leaves onClick itself and no
                            // reservation is built.
                            return
                        }
                    }
                }
                if(myCart?.datosReservacionPBM != null){
                    val cveProyecto = myCart?.datosReservacionPBM?.cveProyecto

                    if(!canReserveGolf(cveProyecto)){
                        context!!.run {
                            showMessageDialog(getString(R.string.txt_cannot_reserve),false, null, true, View.OnClickListener {
                                dismissDialogMessage()
                            })
                            return
                        }
                    }
                }
            }

            var jugadoresGolf: ArrayList<Jugador_R> = ArrayList()
            Log.i("OS_TEST", "positionPlayer1 --> "+positionPlayer1)
            Log.i("OS_TEST", "positionPlayer2 --> "+positionPlayer2)
            Log.i("OS_TEST", "positionPlayer3 --> "+positionPlayer3)
            Log.i("OS_TEST", "positionPlayer4 --> "+positionPlayer4)

            // With no slot picked, only the dialog is shown. jugadoresGolf then stays empty and
            // the guard below skips the reservation.
            if(positionPlayer1 == -1 && positionPlayer2 == -1 && positionPlayer3 == -1 && positionPlayer4 == -1){
                context!!.run {
                    showMessageDialog(getString(R.string.txt_not_hours),false, null, true, View.OnClickListener {
                        dismissDialogMessage()
                    })
                }
            }
            else{
                if(positionPlayer1 != -1) {
                    Log.e("FragmentGolf", "Jugador 1 " + arrayListNodeGolf[positionPlayer1].horario + " "+arrayListNodeGolf[positionPlayer1].cve_golf)
                    // The second argument is the player number as a string, "1" through "4", so
                    // players without a slot are simply left out.
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer1].horario, "1", arrayListNodeGolf[positionPlayer1].cve_golf))
                }
                if(positionPlayer2 != -1) {
                    Log.e("FragmentGolf", "Jugador 2 " + arrayListNodeGolf[positionPlayer2].horario + " "+arrayListNodeGolf[positionPlayer2].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer2].horario, "2", arrayListNodeGolf[positionPlayer2].cve_golf))
                }
                if(positionPlayer3 != -1) {
                    Log.e("FragmentGolf", "Jugador 3 " + arrayListNodeGolf[positionPlayer3].horario + " "+arrayListNodeGolf[positionPlayer3].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer3].horario, "3", arrayListNodeGolf[positionPlayer3].cve_golf))
                }
                if(positionPlayer4 != -1) {
                    Log.e("FragmentGolf", "Jugador 4 " + arrayListNodeGolf[positionPlayer4].horario + " "+arrayListNodeGolf[positionPlayer4].cve_golf)
                    jugadoresGolf.add(Jugador_R(arrayListNodeGolf[positionPlayer4].horario, "4", arrayListNodeGolf[positionPlayer4].cve_golf))
                }
            }

            val cveProyecto = hotel.cveproyecto
            val fechaReservacion = fecha_seleccionada
            val cveCampo = fieldGolf.cveCampo
            val horarioRondas = ""
            val patrocinador = ""
            // Uses the coupon from push data when there is one, and an empty string otherwise.
            val cupon = dataPush?.cupon ?: ""

            Log.i("OS_TEST", "RESERVAR GOLF "+cve_reservacion)

            if(jugadoresGolf.isNotEmpty())
                presenter.reservarGolf(jugadoresGolf, cveProyecto,fechaReservacion,cveCampo,horarioRondas,patrocinador,
                    hasCart, cve_reservacion,cupon)
        }
    }
}
