/*
 * Sends the pre-check-in request once the view hands over a signature bitmap, and reports the
 * service's answer back to the view. setRequestParams shows progress, does the PNG encoding and
 * date formatting in Anko's doAsync, then builds a RequestPreCheckIn on the main thread and passes
 * it to the web-service interactor. The presenter is also the CallBackInteractor, so
 * onResponseSuccess or onErrorService is where the progress started in setRequestParams gets
 * hidden.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.graphics.Bitmap
import android.util.Base64
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPreCheckInContractThree
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentPreCheckInThreeNOSEUSA

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Presenter for [FragmentPreCheckInContractThree.View]: builds and sends the pre-check-in request.
 *
 */

class FragmentPreCheckinPresenterThree(webServiceInteractor: WebServiceInteractor,
                                       dataBaseInteractor: DataBaseInteractor,
                                       sharePreferencesInteractor: SharePreferencesInteractor):
        BasePresenter<FragmentPreCheckInContractThree.View>(webServiceInteractor,dataBaseInteractor,sharePreferencesInteractor),FragmentPreCheckInContractThree.Presenter,
        CallBackInteractor<Any> {

    /**
     * Only a ResponseGeneric counts as success; a response of any other type hides the progress
     * and leaves the screen as it is.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when(response){
            is ResponseGeneric ->{
                view?.checkInSuccess()
            }
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // On any service error, the dialog's OK button dismisses the dialog and then finishes the
        // view, so the user leaves this screen.
        view?.showMessageDialog(message, listenerOk = View.OnClickListener {
            view?.dismissDialogMessage()
            view?.finish()
        })
    }


    /**
     * Nothing happens when offline or when o is not a Bitmap, null included: no progress, no
     * request and no message. A null reservation sends cveProyecto and noReservacion as null.
     */
    override fun setRequestParams(isOnline: Boolean, o: Any?, reservation: Reservation?) {

        if(isOnline){
            if(o is Bitmap){
                view?.showProgress()
                // The doAsync block runs off the main thread, so compressing a large bitmap does
                // not block the UI.
                doAsync {
                    var base64Signature: String
                    var baseFaceFront: String
                    var baseFaceBack: String
                    var currentDate: String

                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument of 100 has no effect for this
                    // format.
                    o.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    var imageBytes = baos.toByteArray()
                    // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
                    base64Signature = Base64.encodeToString(imageBytes,  Base64.NO_WRAP)
                    println("FIRMA -> ${base64Signature}")
                    println("${FragmentPreCheckInThreeNOSEUSA.reservation.toString()}")
                    imageBytes = ByteArrayOutputStream().toByteArray()
                    baseFaceFront = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                    println("FOTO FRONT -> ${baseFaceFront}")

                    imageBytes = ByteArrayOutputStream().toByteArray()
                    baseFaceBack = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                    println("FOTO FRONT -> ${baseFaceBack}")

                    // The pattern gives a four-digit year, then a zero-padded month and day,
                    // joined by hyphens. It formats in the device's default time zone, so the
                    // value is the local calendar day.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    currentDate = dateFormat.format(Date()).toString()
                    println("FECHA ACTUAL -> $currentDate")

                    // The request is built and sent from the main thread after the background work
                    // has finished.
                    uiThread {
                        val request = RequestPreCheckIn()

                        request.cveProyecto = reservation?.cveProyecto
                        request.fecha= currentDate
                        // If getUser() returns null, the safe call yields null and toString()
                        // turns it into the text "null".
                        request.idUsuario = getUser()?.id.toString()
                        request.noReservacion = reservation?.noReservacion
                        // The qualified this is needed because inside the doAsync and uiThread
                        // lambdas, plain this is Anko's context receiver and not the presenter.
                        this@FragmentPreCheckinPresenterThree.interactorServices.servicePreCheckIn(request)
                    }
                }
            }
        }
    }

    override fun unbind() {
    }

}
