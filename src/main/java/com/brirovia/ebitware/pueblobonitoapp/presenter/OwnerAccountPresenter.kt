/*
 * Handles the owner account lookup. gethotels loads the hotel list into a spinner, and
 * checkInformationOwner validates the hotel key, contract number and last name before registering
 * the owner. Both requests go through interactorServices and return to onResponseSuccess, which
 * branches on response type, or to onErrorService, which shows the message. The last name is held
 * in lastNameOwner between request and reply so it can be shown with the returned contract.
 * Offline calls only show the network-error dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.SearchAccountOwnerContract

class OwnerAccountPresenter(
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor
) : BasePresenter<SearchAccountOwnerContract.View>(
    interactorServices, interactorDb,
    interactorPreferences
),
    SearchAccountOwnerContract.Presenter, CallBackInteractor<Any> {

    /**
     * Set only after validation passes in checkInformationOwner, and read when the register reply
     * arrives.
     */
    var lastNameOwner: String? = null

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when {
            response is ResponseGetHotels ->{
                val responseGetHotels:ResponseGetHotels = response

                // A null or empty hotel list is reported as a generic service error instead of
                // filling the spinner.
                if(responseGetHotels.listaHotel?.size ?: 0 > 0){
                    println("Response----->$response")
                    view?.setArraySpinnerHotels(responseGetHotels.listaHotel)
                }else{
                    onErrorServiceGeneric(true, idService)
                }
            }
            response is ResponseRegisterOwner ->{
                val responseRegisterOwner: ResponseRegisterOwner = response

                // Only the first contract is shown. A null or empty list is treated as a generic
                // service error.
                if(responseRegisterOwner.listaContratos?.size ?: 0 > 0 ){
                    // If the first contract is null nothing is shown, and progress is already
                    // hidden at that point.
                    if(responseRegisterOwner.listaContratos[0] != null){
                        view?.showDialogInformationAccount(responseRegisterOwner.listaContratos[0],
                            lastNameOwner)
                    }
                }else{
                    onErrorServiceGeneric(true, idService)
                }
            }else->{
                // Any other response type is also treated as a generic error.
                onErrorServiceGeneric(true, idService)
            }

        }
    }

    override fun onErrorService(message: String, idService: String) {
        // Progress is hidden before the message dialog so the two do not overlap.
        view?.hideProgress()
        view?.showMessageDialog(message)
    }

    override fun unbind() {

    }

    override fun gethotels(online: Boolean) {
        if(online){
            view?.showProgress()
            val requestGethotels = RequestGetHotels()
            requestGethotels.setAleatorio("1234")

            interactorServices.getHotelService(requestGethotels)
        }else
        {
            view?.showDialogNetworkError()
        }
    }

    override fun checkInformationOwner(
        online: Boolean,
        contractNumber: String?,
        lastName: String?,
        cveProyectoHotel: String?
    ) {
        if(online){
            // Invalid input only marks the offending field; no progress is shown and no request is
            // sent.
            if(validateInfo(contractNumber, lastName, cveProyectoHotel)){
                view?.showProgress()
                // Stored before the call so the reply handler can pair it with the contract.
                lastNameOwner = lastName

                val request = RequestRegisterOwner()
                request.setApellido(lastName)
                request.setCveProyecto(cveProyectoHotel)
                request.setNoContrato(contractNumber)

                interactorServices.registerOwner(request)
            }
        }else
        {
            view?.showDialogNetworkError()
        }
    }


    /**
     * Checks the fields in a fixed order and reports only the first failure, e.g. a null hotel key
     * plus an empty contract number marks only the spinner. The last name must be non-empty and
     * pass MyUtils.isOnlyLetters.
     */
    private fun validateInfo(
        contractNumber: String?,
        lastName: String?,
        cveProyectoHotel: String?
    ): Boolean {
        if(cveProyectoHotel == null){
            view?.setErrorSpinner()
            return false
        }else if(contractNumber.isNullOrEmpty()){
            view?.setErrorContractNumber()
            return false
        }else if(lastName.isNullOrEmpty() || !MyUtils.isOnlyLetters(lastName)){
            view?.setErrorLastName()
            return false
        }
        return true
    }

}
