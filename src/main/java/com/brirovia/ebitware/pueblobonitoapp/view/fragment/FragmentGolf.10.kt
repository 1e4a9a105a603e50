package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtilsKotlin
import com.brirovia.ebitware.pueblobonitoapp.model.models.Fecha
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentGolfContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.GolfAdapter
import java.util.Calendar
import javax.inject.Inject

class FragmentGolf : BaseFragment(),
    FragmentGolfContract.View,
    View.OnClickListener,
    GolfAdapter.onClickListener, OnSelectDateListener {

    private var dataForTitle: ResponseModulesHotel.ListaModulos? = null
    private var dataPush: RequestSendPushID? = null
    lateinit var hotel: ResponseGetHotels.ListaHotel

    @Inject
    lateinit var presenter: FragmentGolfContract.Presenter

    private lateinit var responseObtenerFechas: ResponseObtenerFechas

    /**
     * These indexes stay 0 until a listed date matches, and they keep their last values otherwise.
     */
    private var index_fecha_seleccion: Int = 0
    private var index_fecha_ant_habil: Int = 0
    private var index_fecha_sig_habil: Int = 0

    private var fecha_formato_descripcion_seleccionada: String? = null
    /**
     * An empty string means no listed date has matched yet. The request below is skipped until one
     * does.
     */
    private var fecha_seleccionada: String = ""

    lateinit var cve_reservacion: String

    /**
     * Finds the entry in listaFechas whose fecha equals the picked day in the formatAAAAMMDD form,
     * then records it and its nearest "D" neighbours. responseObtenerFechas must be assigned
     * before this runs.
     */
    fun myOnSelect(calendar: Calendar) {

        // Both arrows are enabled whenever any dates exist, even if the picked day is not in the
        // list.
        if (!responseObtenerFechas.listaFechas.isEmpty()) {
            val btnDateNext: LinearLayout = requireView().findViewById(R.id.btn_date_next)
            btnDateNext.isEnabled = true
            val btnDatePrevious: LinearLayout = requireView().findViewById(R.id.btn_date_previous)
            btnDatePrevious.isEnabled = true
        }

        for ((i, itemFecha: Fecha) in responseObtenerFechas.listaFechas.withIndex()) {
            if (itemFecha.fecha == MyUtilsKotlin().formatDateAAAAMMDD(calendar.time)) {
                val etFecha: EditText = requireView().findViewById(R.id.et_fecha)
                etFecha.setText(itemFecha.fechaFormato1)
                fecha_formato_descripcion_seleccionada = itemFecha.fechaFormato1
                fecha_seleccionada = MyUtilsKotlin().formatDateAAAAMMDD(calendar.time)
                index_fecha_seleccion = i

                /**Obtener fecha habil anterior**/
                for (i2: Int in i - 1 downTo 0) {
                    if (responseObtenerFechas.listaFechas[i2].disponible == "D") {
                        val tvFechaAnterior: TextView =
                            requireView().findViewById(R.id.tv_date_previous)
                        tvFechaAnterior.text = responseObtenerFechas.listaFechas[i2].fechaFormato2

                        index_fecha_ant_habil = i2

                        break
                    }
                }
                /**Obtener siguiente fecha habil**/
                for (i2 in i + 1 until responseObtenerFechas.listaFechas.size) {
                    if (responseObtenerFechas.listaFechas[i2].disponible == "D") {
                        val tvFechaSiguiente: TextView =
                            requireView().findViewById(R.id.tv_date_next)
                        tvFechaSiguiente.text = responseObtenerFechas.listaFechas[i2].fechaFormato2
                        index_fecha_sig_habil = i2
                        break
                    }
                }
            }
        }

        // If this call matched nothing, fecha_seleccionada still holds the last matched date, so
        // that date is requested again.
        if (fecha_seleccionada.length > 0) {
            presenter.getGolfCourses(hotel, fecha_seleccionada)
        }

    }

    /**
     * Hides the form and the continue button, and disables and greys all three time-slot rows.
     */
    override fun clearDataGolf() {
        val linearLayoutFields: LinearLayout =
            requireView().findViewById(R.id.linearLayoutFields) as LinearLayout
        linearLayoutFields.visibility = View.GONE

        val btnContinue: Button = requireView().findViewById(R.id.btnContinue) as Button
        btnContinue.visibility = View.GONE

        val llPrime: LinearLayout = requireView().findViewById(R.id.ll_prime) as LinearLayout
        llPrime.isEnabled = false
        val llMid: LinearLayout = requireView().findViewById(R.id.ll_mid) as LinearLayout
        llMid.isEnabled = false
        val llTwilight: LinearLayout = requireView().findViewById(R.id.ll_twilight) as LinearLayout
        llTwilight.isEnabled = false

        (requireView().findViewById(R.id.ll_prime) as LinearLayout).setBackgroundColor(
            resources.getColor(R.color.silver)
        )
        (requireView().findViewById(R.id.ll_mid) as LinearLayout).setBackgroundColor(resources.getColor(R.color.silver))
        (requireView().findViewById(R.id.ll_twilight) as LinearLayout).setBackgroundColor(resources.getColor(R.color.silver))

    }

    override fun mostrarListaReservaciones(reservaciones: ResponseReservations?) {}

    companion object {

        /**
         * The hotel, the push data and the reservation key go into the arguments. dataForTitle is
         * set only on the field, so it is null after the system recreates the fragment.
         */
        fun newInstance(
            dataPush: RequestSendPushID?,
            hotel: ResponseGetHotels.ListaHotel,
            dataForTitle: ResponseModulesHotel.ListaModulos?,
            cve_reservacion: String
        ): FragmentGolf {

            val frangment = FragmentGolf()
            val args = Bundle()

            args.putSerializable(SecondaryActivity.KEY_HOTEL_COLORS, hotel)
            args.putSerializable(SecondaryActivity.HAS_PUSH_OPENED, dataPush)
            args.putSerializable("KEY_CVE_RESERVACION", cve_reservacion)
            frangment.arguments = args
            frangment.dataForTitle = dataForTitle
            Log.i("Res_GolfFragment","- - KEY_CVE_RESERVACION "+cve_reservacion)
            return frangment

        }

    }

}
