/*
 * Builds the request objects for the meal plan screen (plan list, plan price, adding a plan to the
 * cart, reading the shopping cart, module registration) and passes each to the web service
 * interactor. Results come back through the CallBackInteractor callbacks, which pick the view
 * method by the response's runtime type. The reservation number sent is chosen per call from the
 * cart singleton, an explicit selection or the stored reservation. Request methods that call
 * showProgress rely on the callbacks to hide it.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddMealPlanCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetMealPlans
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPriceMealPlan
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegistroModulo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddMealPlanCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetMealPlans
import com.brirovia.ebitware.pueblobonitoapp.presenter.ResponseGetPriceMealPlan
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMealPlanContract

/**
 * Presentador que da la logica al Fragmento de Planes de Alimentación
 *
 */
class FragmentMealPlanPresenter(
    interactorServices: WebServiceInteractor
    , interactorDb: DataBaseInteractor
    , interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentMealPlanContract.View>(
    interactorServices
    , interactorDb
    , interactorPreferences
), FragmentMealPlanContract.Presenter, CallBackInteractor<Any> {
    /**
     * Sends only the hotel's cveproyecto with a fixed module value; no progress is shown and the
     * view is not told the outcome here.
     */
    override fun registerModule(hotel: ResponseGetHotels.ListaHotel) {
        val requestRegisterModule = RequestRegistroModulo()
        requestRegisterModule.cveProyecto = hotel.cveproyecto
        requestRegisterModule.modulo = 5
        interactorServices.runRegisterModule(requestRegisterModule)
    }

    override fun getCart(isOnline: Boolean) {
        if (isOnline) {
            val request = RequestGetShoppingCart()
            // With no stored user the id falls back to "0" rather than null.
            request.idUsuario = getUser()?.idBackEnd ?: "0"
            request.origen = "2"
            // The OneSignal subscription user id is attached to the cart request.
            request.tokenOneSignal =
                OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
            interactorServices.runServiceGetShoppingCart(request)
        } else
            view?.showDialogNetworkError()
    }


    /**
     * The reservation number is chosen in order: cart singleton when onCart, else the given
     * noReservacion, else the stored reservation's number, else null.
     */
    override fun getMealPlans(hotel: ResponseGetHotels.ListaHotel?, onCart: Boolean , noReservacion:String?) {
        view?.showProgress();
        val requestGetMealPlans = RequestGetMealPlans()
        requestGetMealPlans.idUsuario = getUser()?.idBackEnd ?: "0"

        if (onCart)
            requestGetMealPlans.noReservacion = SingletonAuxValidations.getInstance()?.noReservacion
        else{//Condicional de selector de Reservaciones.
            // The check is isNullOrEmpty, so a blank "  " argument is sent as is, unlike
            // getPriceMealPlan, which checks isNotBlank.
            if(noReservacion.isNullOrEmpty())
                requestGetMealPlans.noReservacion = if (getReservation() != null) getReservation()?.noReservacion else null
            else
                requestGetMealPlans.noReservacion = noReservacion
        }
        requestGetMealPlans.cveProyecto = if (hotel == null) null else hotel!!.cveproyecto
        interactorServices.getMealPlans(requestGetMealPlans)
    }

    override fun getPriceMealPlan(
        idPlan: String?,
        days: String?,
        hotel: ResponseGetHotels.ListaHotel?,
        initialDate: String?,
        selectedReservation : String?,
        isOnCart: Boolean?
    ) {
        view?.showProgress()
        val requestGetPrice = RequestGetPriceMealPlan()

        requestGetPrice.idUsuario = getUser()?.idBackEnd

        // A null isOnCart throws before any request is sent, after showProgress has already run.
        if (isOnCart == null) {
            throw NullPointerException()
        } else if (isOnCart) {
            requestGetPrice.noReservacion = ""
        } else {
            // Example: isOnCart false with selectedReservation "  " is blank, so the stored
            // reservation is used, or the singleton's number when none is stored.
            if(selectedReservation!=null && selectedReservation.isNotBlank())
                requestGetPrice.noReservacion = selectedReservation
            else{
                if (getReservation() != null)
                    requestGetPrice.noReservacion = getReservation()?.noReservacion
                else requestGetPrice.noReservacion = SingletonAuxValidations.getInstance()?.noReservacion
            }
        }

        requestGetPrice.idPlan = idPlan
        requestGetPrice.noDias = days
        requestGetPrice.cveProyecto = if (hotel == null) null else hotel!!.cveproyecto
        // A null start date is sent as an empty string.
        requestGetPrice.fechaInicial = if (initialDate == null) "" else initialDate
        interactorServices.getPriceMealPlan(requestGetPrice)
    }

    override fun addMealPlan(
        dataPush: RequestSendPushID?, nombrePlan: String?, idPlan: String?, noDias: String?,
        date: String?, hotel: ResponseGetHotels.ListaHotel?, selectedReservation : String?, cupon:String?, isOnCart: Boolean?
    ) {
        view?.showProgress()
        val requestAddMeal = RequestAddMealPlanCart()

        // Same null rule as getPriceMealPlan: isOnCart must be given.
        if (isOnCart == null)
            throw NullPointerException()

        if(!isOnCart){
            if(selectedReservation.isNullOrEmpty())
                // A stored reservation without a number still yields "", so noReservacion is never
                // null in this request.
                requestAddMeal.noReservacion = if (getReservation() != null)  (getReservation()?.noReservacion?:"") else ""
            else
                requestAddMeal.noReservacion = selectedReservation
        }else requestAddMeal.noReservacion = ""

        requestAddMeal.idPlan = idPlan
        requestAddMeal.nombrePlan = nombrePlan
        requestAddMeal.noDias = noDias
        requestAddMeal.idUsuario = getUser()?.idBackEnd ?: "0"
        requestAddMeal.cveProyecto = if (hotel == null) null else hotel!!.cveproyecto
        requestAddMeal.fechaInicial = date

        // A push payload with aplica_cupon "1" takes priority over the cupon argument; with
        // neither, cupon is left unset. Example: aplica_cupon "0" and cupon "X" sends "X".
        if(dataPush!=null && dataPush.aplica_cupon == "1"){
            requestAddMeal.cupon = dataPush.cupon
        }else if(cupon!= null)
            requestAddMeal.cupon = cupon

        interactorServices.addMealPlanCart(requestAddMeal)
    }


    /**
     * Progress is hidden first for every response. For the three meal plan types, only
     * codigoRespuesta 0 reaches the view, and any other code ends with nothing else done.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()

        if (response is ResponseGetMealPlans) {
            val resp = response
            if (resp.codigoRespuesta == 0)
                view?.loadMealPlans(resp)

        } else if (response is ResponseGetPriceMealPlan) {
            val resp = response
            if (resp.codigoRespuesta == 0)
                view?.updatePriceMealPlan(resp)

        } else if (response is ResponseAddMealPlanCart) {
            val resp = response
            if (resp.codigoRespuesta == 0)
                view?.launchCart(resp)

        } else if (response is ResponseGetShoppingCart) {
            // The cart response goes to the view without a codigoRespuesta check.
            view?.loadDataReservation(response)
        } else {
            // Response types not listed above go to the generic error handling with the same
            // idService.
            onErrorServiceGeneric(idService = idService)
        }
    }

    /**
     * Errors from the cart service are handled quietly by passing null to loadDataReservation.
     * Every other service error shows a dialog whose button closes it and finishes the view.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        if (idService != "carrito/obtenerCarrito") {
            view?.showMessageDialog(message, false, null, true, object :
                View.OnClickListener {
                override fun onClick(p0: View?) {
                    view?.dismissDialogMessage()
                    view?.finish()
                }

            })
        }else view?.loadDataReservation(null)
        // The message is logged for every error, after the view has been updated.
        Log.i("TAG", "Response " + message)
    }
}
