/*
 * Presenter for the map screen that sends a module registration for a hotel, built from the
 * hotel's cveproyecto and module number 13, through the shared web-service interactor.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegistroModulo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentIMapContract

/**
 * Takes the same three interactors as the other presenters and passes them to BasePresenter.
 */
class FragmentIMapPresenter(
        interactorServices: WebServiceInteractor,
        interactorDb: DataBaseInteractor,
        interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentIMapContract.View> (
        interactorServices = interactorServices,
        interactorDb = interactorDb,
        interactorPreferences = interactorPreferences
), FragmentIMapContract.Presenter, CallBackInteractor<Any> {

    override fun onResponseSuccess(response: Any, idService: String) {
        TODO("not implemented")
    }

    override fun onErrorService(message: String, idService: String) {
        TODO("not implemented")
    }

    /**
     * No progress or connectivity check is made before the request is sent.
     */
    override fun registerModule(hotel: ListaHotel){
        interactorServices.runRegisterModule(RequestRegistroModulo().apply {
            cveProyecto = hotel.cveproyecto
            modulo = 13
        })
    }
}
