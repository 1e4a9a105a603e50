/*
 * Presents the main screen. On bind it applies the stored language. Once terms are accepted it
 * starts the app and, for an active session, silently fetches reservations. It also drives logout,
 * new-user promotions, promotion policies and permission registration. Each request goes through
 * interactorServices, and its reply comes back to onResponseSuccess or onErrorService, which
 * branch on the response's runtime type. Reservations are saved to or cleared from the database,
 * while promotion and policy replies go to the view. Every request identifies the caller by the
 * user's backend id, or "0" when there is no user.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.app.NotificationManager
import android.content.Context
import android.util.Log

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestPermissionAdd
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPromotionByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePoliticasPromociones
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.MainContract

import java.util.Locale

class MainPresenter(
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor) :
    BasePresenter<MainContract.View>(interactorServices, interactorDb, interactorPreferences),
    MainContract.Presenter, CallBackInteractor<Any> {

    val TAG: String = "MainPresenter"
    /**
     * Assigned only in promocionUsuarioNuevo, so reading it before that call throws
     * UninitializedPropertyAccessException; logOut uses its own parameter instead.
     */
    lateinit var context: Context

    override fun logOut(context: Context) {
        // Logout runs in order: the session flag is turned off, the database is deleted, the view
        // is refreshed, the singleton is reset, and then every notification is cancelled through
        // the passed context.
        getInteractorPreferences().setSessionActive(false)
        getInteractorDb().deleteDataBase()
        view?.refreshApp()
        BriroViaApplication.getInstance().resetSingleton()

        //Cancelar todas las notificaciones push.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun bind(view: MainContract.View) {
        super.bind(view)
        println("-------------->User Main: ${user}")
        println("------------->Sesion Active: ${interactorPreferences.isSessionActive()}")
        println("LANGUAGE ---> ${interactorPreferences.getLenguageConfig()}")
        // The Locale is built straight from the stored language string.
        view.setLanguage(Locale(interactorPreferences.getLenguageConfig()))
        // When terms are not accepted only an error is logged; startApp is not called and no
        // reservations are fetched.
        if(!interactorPreferences.isAceptedTermsAndCond())
        {
            Log.e(TAG,"eliminado")
        } else {
            view.startApp()
            // Consultar las lista de reservaciones de manera silenciosa
            if (isSessionActive()) {
                this.consultReservationsBackground()
            }
        }
    }

    override fun unbind() {

    }

    override fun consultReservationsBackground(){
        val request = RequestGetReservations()
        // The backend id falls back to "0", and the project key is sent empty.
        request.setIdUsuario(user?.getIdBackEnd() ?: "0")
        request.setCveProyecto("")
        Log.e("LAZI", "6")
        interactorServices.runServiceGetReservationsBackGround(request)
    }

    override fun setLanguage(locale: String) {
        interactorPreferences.setLenguageConfig(locale)
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        // Progress is hidden for every reply, including types none of the branches below match.
        view?.hideProgress()
        if(response is ResponseReservations)
        {
            val responseGetReservations = response

            when{
                // A non-empty list is saved; a null list or one with size 0 goes to the else
                // branch.
                responseGetReservations.listaReservaciones != null && responseGetReservations.listaReservaciones?.size ?: 0 > 0 ->{
                    interactorDb.saveReservations(response)
                }else->{
                    // Stored reservations are cleared only when getReservation() returns a value,
                    // e.g. when the server sends an empty list while one is still stored locally.
                    getReservation()?.let {
                        interactorDb.cleanReservations()}
                }
            }
        } else if (response is ResponseGetPromotionsByUser)
        {

            view?.showPromocion(response)
            // Resetting the flag to "" makes promocionUsuarioNuevo treat it like "0", so a later
            // call requests the promotion again.
            user?.tieneCarro = ""

        }else if (response is ResponsePoliticasPromociones){
            view?.verificarPoliticas(response)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        // Errors only hide progress; no message reaches the view.
        view?.hideProgress()
    }

    override fun promocionUsuarioNuevo(online : Boolean, context: Context){
        this.context = context

        // Requires connectivity, a user, and a backend id other than "0" or "". Any failed
        // condition, including a missing user, shows the network-error dialog.
        if(online && user != null && !user?.getIdBackEnd().equals("0") && !user?.getIdBackEnd().equals("")){
            val request: RequestGetPromotionByUser = RequestGetPromotionByUser()
            request.setIdUsuario(user?.getIdBackEnd() ?: "0")
            //si no tiene carro volver a hacer la peticion
            val flagUltimaPromo = (user?.tieneCarro ?: "")
            // Only "0" or an empty flag sends the request; any other value, e.g. "1", returns
            // without showing progress or a dialog.
            if(flagUltimaPromo.equals("0") || flagUltimaPromo.isEmpty()) {
                view?.showProgress()
                interactorServices.postObtenerPromoUsuarioNuevo(request)
            }
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun getPoliticasPromociones(online: Boolean, version_docto: String){
        // When offline nothing happens, and no progress is shown in either case.
        if(online){
            val request: RequestGeneric = RequestGeneric()
            request.setIdUsuario(user?.getIdBackEnd() ?: "0")
            interactorServices.postPoliticasPromociones(request)
        }

    }

    override fun addPermissionApp(online: Boolean, permiso: Int){
        // Sent only when online with an active session; otherwise the permission is not reported.
        if(online && isSessionActive()){
            val request = RequestPermissionAdd(permiso)
            request.setIdUsuario(user?.getIdBackEnd() ?: "0")
            interactorServices.postPermissionApp(request)
        }
    }
}
