/*
 * Presenter that loads the menus of one restaurant. After a connectivity check it sends the
 * restaurant and project keys to the web-service interactor. It then turns the outcome into either
 * a menu list on the view or a "menus not available" text. Failures of the menu service itself are
 * shown inline, while other errors use a dialog.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestMenu
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseMenu
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRestaurantMenuContract

class FragmentRestaurantMenuPresenter(interactorServices: WebServiceInteractor,
                                      interactorDb: DataBaseInteractor,
                                      interactorPreferences: SharePreferencesInteractor) :
        BasePresenter<FragmentRestaurantMenuContract.View>(interactorServices, interactorDb, interactorPreferences),
        FragmentRestaurantMenuContract.Presenter, CallBackInteractor<Any>{

    override fun getMenusRestaurants(isOnline: Boolean, cveRestaurants: String?, cveProyecto: String?) {
        if(isOnline){
            view?.showProgress()
            val requestMenus = RequestMenu()
            // Null keys are sent as empty strings, so the request is still made.
            requestMenus.cveProyecto = cveProyecto ?: ""
            requestMenus.cveRestaurante = cveRestaurants ?:""
            interactorServices?.runServiceGetMenusRestaurant(requestMenus)
        }
        else{
            view?.showDialogNetworkError()
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The service id is matched literally: an error from "restaurantes/obtenerMenu" puts its
        // message in the not-available text instead of a dialog.
        if(idService.equals("restaurantes/obtenerMenu"))
            view?.setTxtMenusNotAvailables(message)
        else view?.showMessageDialog(message)
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when(response){
            is ResponseMenu -> {
                val menus = response.listaMenus
                // A null or empty menu list is not treated as an error. The not-available text is
                // shown with a null message.
                if(menus != null && menus.isNotEmpty()){
                    view?.setDataMenuRestaurants(menus)
                }
                else view?.setTxtMenusNotAvailables(null)
            }
            else -> onErrorServiceGeneric(idService = idService)
        }
    }
}
