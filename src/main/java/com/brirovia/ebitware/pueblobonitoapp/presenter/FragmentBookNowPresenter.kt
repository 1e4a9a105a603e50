/*
 * Presents the book-now screen. reserveHotel picks a reservation flow from the stored user's tipo
 * when online, and shows the network error dialog when offline. Service results arrive through the
 * CallBackInteractor methods: a ResponseModulesHotel is accepted, and any other type goes to the
 * generic error handler. onErrorService shows the message and closes the view once the dialog is
 * dismissed. bind also stores the view in viewBase after the base binding.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentBookNowContract

class FragmentBookNowPresenter (interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,interactorPreferences: SharePreferencesInteractor) : BasePresenter<FragmentBookNowContract.View>(interactorServices, interactorDb,interactorPreferences), FragmentBookNowContract.Presenter ,
    CallBackInteractor<Any> {

    override fun reserveHotel(online: Boolean, hotelDetails: ResponseGetHotels.ListaHotel) {
        if(online) {
            // Tipo "D" opens the PB-member flow; "H", any other value, or a null user or tipo all
            // open the hotelero flow.
            when (getUser()?.tipo) {
                "D" ->view?.reserveRoomAsPbMember()
                "H" ->view?.reserveRoomAsHotelero()
                else ->view?.reserveRoomAsHotelero()
            }
        }else{
            view?.showDialogNetworkError()
        }
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when (response) {
            is ResponseModulesHotel -> {

            }
            else -> onErrorServiceGeneric(idService = idService)
        }
    }

    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        // The dialog's listener both dismisses the dialog and finishes the view, so a failed
        // service closes this screen.
        view?.showMessageDialog(message, false, null, true, View.OnClickListener {
            view?.dismissDialogMessage()
            view?.finish()
        })
        Log.i("TAG", "Response $message")
    }

    override fun bind(view: FragmentBookNowContract.View) {
        super.bind(view)
        viewBase = view
        println("-------------->User: ${getUser()}")
    }

    override fun unbind() {

    }
}
