/*
 * Loads the hotel list for one project key and hands it to the view. getHotels shows progress and
 * starts the request, and the reply arrives in onResponseSuccess or onErrorService, which both
 * hide progress. Only a ResponseGetHotels with at least one hotel reaches the view; an empty list
 * is only logged.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantSeeMoreContract

class FragmentRestaurantSeeMorePresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor
) : BasePresenter<FragmentRestaurantSeeMoreContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentRestaurantSeeMoreContract.Presenter, CallBackInteractor<Any>{


    /**
     * The project key is sent as given, even when null.
     */
    override fun getHotels(isOnline: Boolean, cveproyecto: String?) {
        if (isOnline) {
            val request = RequestGetRestaurants()
            request.setCveProyecto(cveproyecto)
            view?.showProgress()
            interactorServices.getObtenerHotelesPorZonaID(request)
        } else view?.showDialogNetworkError(true)
    }

    /**
     * A reply of any other type is ignored without a message to the user.
     */
    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        if(response is ResponseGetHotels) {
            if(response.listaHotel.size > 0)
                view?.cargarListaHoteler(response)
            else
                Log.e("DEVLOG::01/02/19", "La lista de hoteles viene vacia")
        }
    }

    /**
     * Any service error is shown with the server text.
     */
    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message)
    }




}
