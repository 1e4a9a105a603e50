/*
 * Backs the chat screen with local and remote data. Chat messages are saved to and read from the
 * database interactor, chat history and reservations are fetched from the web service, and the
 * results return through onResponseSuccess and onErrorService. Each fetch shows progress first,
 * and each response or error path shown here hides it again, including the overridden generic
 * error handler. Reservation responses are written to, or cleared from, the database before the
 * view is given them.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.ChatMessages
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseChatRecords
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChatContract

class FragmentChatPresenter (interactorServices: WebServiceInteractor, interactorDb: DataBaseInteractor,interactorPreferences: SharePreferencesInteractor) : BasePresenter<FragmentChatContract.View>(interactorServices, interactorDb,interactorPreferences), FragmentChatContract.Presenter,
    CallBackInteractor<Any> {
    override fun saveChatMessage(conversation : List<ChatMessages>){
        getInteractorDb().addChatMessages(conversation)
    }

    /**
     * Only an empty userId returns data directly, the stored conversation for the empty key.
     * Otherwise the call returns null, and the messages arrive later in setChatMessages from
     * onResponseSuccess, or not at all when offline.
     */
    override fun getChatMessage(userId: String?,isOnline : Boolean) : ArrayList<ChatMessages>?{
        if(userId.equals(""))
            return getInteractorDb().getConversationByUser("")
        if(isOnline) {
            view?.showProgress()

            getInteractorServices().runServiceGetChatRecords(RequestGeneric().apply {
                // A null userId is sent as "0"; in Kotlin null.equals("") is false, so a null id
                // reaches this branch instead of the database read.
                this.idUsuario = userId ?: "0"
            })

        }else{
            view?.showDialogNetworkError()
        }
        return null
    }

    override fun getLanguage() : String{
        return getInteractorServices().lenguage
    }

    override fun onResponseSuccess(response: Any, idService: String) {
        view?.hideProgress()
        when (response) {
            is ResponseReservations -> {
                // A null or empty listaReservaciones clears the stored reservations instead of
                // saving them.
                if (response.listaReservaciones?.isNotEmpty() == true ) {
                    getInteractorDb().saveReservations(response)
                    // The view gets the info only when getReservation returns non-null after the
                    // save.
                    if(getReservation() != null) view?.setInfo(response)
                } else {
                    getInteractorDb().cleanReservations()
                }
            }
            is ResponseChatRecords ->{
                view?.setChatMessages(response)
            }
            else -> {
                onErrorServiceGeneric(true,idService)
            }
        }
    }

    /**
     * Adds hiding the progress to the base handler, covering paths that call it directly.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String) {
        super.onErrorServiceGeneric(isFinishView, idService)
        view?.hideProgress()
    }

    override fun getReservationData(online: Boolean) {
        // With no active session nothing happens: no progress, no request and no dialog.
        if (isSessionActive()) {
            if (online) {
                view?.showProgress()
                // Uses the background variant of the reservations request, with the backend id or
                // "0" and an empty cveProyecto.
                getInteractorServices().run {runServiceGetReservationsBackGround(RequestGetReservations().apply {
                    this.idUsuario = getUser()?.idBackEnd ?: "0"
                    this.cveProyecto = ""
                    Log.e("LAZI", "4")
                })}

            } else {
                view?.showDialogNetworkError()
            }
        }
    }


    override fun onErrorService(message: String, idService: String) {
        view?.hideProgress()
        view?.showMessageDialog(message, false, null, true, View.OnClickListener {
            view?.dismissDialogMessage()
        })
        Log.i("TAG", "Response $message")
    }
}
