/*
 * Shared presenter base that holds the three interactors, tracks the bound view and answers common
 * queries about the stored user and reservations by reading the database interactor on each call.
 * bind must run before the view-dependent methods do anything, since until then view and viewBase
 * stay null and every view call is skipped by the safe calls. bind also fixes the service
 * language, which getFormatByLenguage later reads to choose a date format. Service errors and
 * timeouts arrive through the callback interface and are shown as dialogs on the bound view.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BasePresenterInt
import com.brirovia.ebitware.pueblobonitoapp.core.mvp.BaseViewInt
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import java.text.SimpleDateFormat
import java.util.Locale

abstract class BasePresenter<T: BaseViewInt>(@JvmField protected var interactorServices: WebServiceInteractor,
                                             @JvmField protected var interactorDb: DataBaseInteractor,
                                             @JvmField protected var interactorPreferences: SharePreferencesInteractor) : CallBackInteractor<Any>, BasePresenterInt<T>{

    /**
     * Typed reference for subclass calls into their own contract; viewBase holds the same object
     * typed as the base view so the shared error handlers here can reach it.
     */
    @JvmField protected var view: T? = null
    protected var viewBase: BaseViewInt? = null

    // Getter-style access used by some subclasses; the fields above are @JvmField, so these names
    // do not clash with generated accessors.
    protected fun getView(): T? = view
    protected fun getInteractorServices(): WebServiceInteractor = interactorServices
    protected fun getInteractorDb(): DataBaseInteractor = interactorDb
    protected fun getInteractorPreferences(): SharePreferencesInteractor = interactorPreferences

    override fun bind(view: T) {
        println("------------------------------------------------->Bind<----------------------------------------------------------")
        this.view = view
        this.viewBase = view
        // getISO3Language gives a three-letter code, so a Spanish device locale yields "spa"; any
        // null link in the chain leaves key null, which counts as not Spanish.
        val key = viewBase?.recursos?.configuration?.locale?.getISO3Language()
        println("---------------------->ISO3-LenguageKey: $key")
        // Spanish if either the device locale or the saved preference is Spanish
        interactorServices.lenguage = if ( key != "spa" && interactorPreferences.getLenguageConfig() != "es" ) "Eng" else "Esp"
    }

    override fun unbind() {

    }

    override fun isSessionActive(): Boolean = interactorPreferences.isSessionActive()
    override fun getUser(): Usuario? = interactorDb.getUser()
    override fun getReservation(): Reservation? = interactorDb.getReservationActive()
    override fun isNotReservations(): Boolean = interactorDb.getReservationsCount() == 0
    override fun isReservationCheckedIn(): Boolean {
        // A missing active reservation or status becomes an empty string, so both status queries
        // then answer false; this one is true only for status "1" and the next only for "0".
        println("Reservation Active: "+ if ( (interactorDb.getReservationActive()?.statusLlegada ?: "").equals("1")) true else false)
        return (interactorDb.getReservationActive()?.statusLlegada ?: "").equals("1")
    }
    override fun isReservationActive(): Boolean = interactorDb.getReservationActive() != null
    override fun isReservationToCheckIn(): Boolean {
        println("Reservation Active: "+ if ( (interactorDb.getReservationActive()?.statusLlegada ?: "").equals("0")) true else false )
        return (interactorDb.getReservationActive()?.statusLlegada ?: "").equals("0")
    }
    override fun isReservationsInThisHotel(cveProyecto: String?): Boolean {
        println("----------------------------->RestaurantCveProyectToSearch:$cveProyecto")
        // The return inside forEach leaves the whole method with true at the first reservation
        // whose cveProyecto equals the argument; no match, or no reservation list, falls through
        // to false.
        getReservations()?.filter {
            r -> r.cveProyecto.equals(cveProyecto)
        }?.forEach {
            println("Validate Reservation in Proyect")
            println("--------->RestaurantcveProyect:$cveProyecto")
            println("--------->ReservationCveProyect:${it.cveProyecto}")
            return true
        }
        return false
    }
    override fun getReservations() = interactorDb.getReservations()
    override fun onErrorService(message: String, idService: String, responseCode: Int) {  }
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        // Both handlers hide the progress indicator before showing their dialog, passing
        // isFinishView through to it.
        viewBase?.hideProgress()
        viewBase?.showDialogServiceErrorGeneric(isFinishView)
    }

    override fun onTimeOutPlatform(isFinishView: Boolean, idService: String) {
        viewBase?.hideProgress()
        viewBase?.showDialogTimeOutPlatform(isFinishView)
    }

    /**
     * "Esp" gives day first with Mexican Spanish month abbreviations, anything else gives month
     * first in US English, both with two-digit years.
     */
    override fun getFormatByLenguage(): SimpleDateFormat = if( interactorServices.lenguage == "Esp" ) SimpleDateFormat("dd-MMM-yy", Locale("es", "MX")) else SimpleDateFormat("MMM-dd-yy", Locale.US)
}
