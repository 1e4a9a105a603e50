/*
 * Drives the shopping cart screen. Each public method shows a progress indicator, builds a request
 * from the stored user and reservation plus its arguments, and passes it to the web service
 * interactor. Results come back later through the CallBackInteractor callbacks. Those callbacks
 * dispatch first on the response type and then on the service id string to update the view. When a
 * method's online flag is false, it shows a network error dialog instead of calling a service.
 * confirmShoppingCart depends on a cart id that was already saved in preferences.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter

import android.util.Log
import android.view.View

import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.CallBackInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.WebServiceInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestDeleteItemCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetCredit
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPromotionByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPayShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCreditCard
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCredit
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePayShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ShoppingCartItemVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentShoppingCartContract

/**
 * The constructor hands the three interactors to BasePresenter. view, user, reservation and
 * interactorPreferences are not declared here and are inherited. Because the presenter registers
 * itself as a CallBackInteractor<Any>, every service result reaches onResponseSuccess untyped and
 * must be narrowed there.
 */
class FragmentShoppingCartPresenter(
    interactorServices: WebServiceInteractor,
    interactorDb: DataBaseInteractor,
    interactorPreferences: SharePreferencesInteractor)
    : BasePresenter<FragmentShoppingCartContract.View>(interactorServices, interactorDb, interactorPreferences),
    FragmentShoppingCartContract.Presenter, CallBackInteractor<Any> {
    /**
     * Builds the credit check request only from the stored reservation and user, not from the
     * method's arguments. If either is missing, idUsuario becomes "0", noReservacion becomes an
     * empty string and cveProyecto stays null.
     */
    override fun consultValidCredit(isOnline: Boolean, cveProyexto: String){
        view?.showProgress()
        val requestData =
            RequestGetCredit().apply {
                cveProyecto  = reservation?.cveProyecto
                idUsuario = user?.idBackEnd ?: "0"
                noReservacion = reservation?.noReservacion ?: ""
            }

        Log.e("TRACE::22/02/19", "... ${reservation?.cveProyecto}" )

        // A ResponseGetCredit arriving under "carrito/validarCredito" goes to successCredit. An
        // error under that id calls failCredit.
        getInteractorServices().getCredit(requestData)

    }

    override fun getPasses(isOnline: Boolean) {
        view?.showProgress()
        // The List<String> result is recognised by its service id in onResponseSuccess and passed
        // to successPasses.
        getInteractorServices().getSimplePasses()
    }

    /**
     * Builds a card payment request. A zero total blanks every card and holder field. Any other
     * total encrypts the card data with MyUtils and maps the card brand to a code in val16. The
     * currency value, email and address are then filled in before the request is sent.
     */
    override fun payShoppingCart(responseCreditCard: ResponseCreditCard?, responseData: ResponseGetShoppingCart?, totalPago: String, holder: String?){
        view?.showProgress()
        var tipoTarjeta: String?
        val requestData =
            RequestPayShoppingCart().apply {
                idCarrito = responseData?.idCarrito.toString()
                idUsuario = user?.idBackEnd ?: "0"
                tipoPago = "1" //1 tarjeta debito-credito
                // This is a substring test, so "$0.00" takes the blank branch and "$10.00" does
                // not. In the blank branch codigoPostal is never assigned.
                if(totalPago.contains("$0.00")){
                    this.tarjetaHabiente = ""
                    this.nombreTitular = ""
                    this.apellidoTitular = ""
                    this.val3 = ""
                    this.val4 = ""
                    this.val5 = ""
                    this.val16 = ""
                }else {
                    // Spaces are removed before encryption, so "1234 5678" is encrypted as
                    // "12345678". The expiry date and cvv are encrypted as they come.
                    this.val3 = MyUtils.encrypt(responseCreditCard?.cardNumber?.replace(" ", ""))
                    this.val4 = MyUtils.encrypt(responseCreditCard?.fechaEnFormato)
                    this.val5 = MyUtils.encrypt(responseCreditCard?.cvv)
                    this.codigoPostal = responseCreditCard?.postalCode
                    this.tarjetaHabiente = holder ?: ""
                    this.nombreTitular = user?.name
                    this.apellidoTitular = user?.lastName
                    tipoTarjeta = responseCreditCard?.tipoTarjeta
                    // Brand names are matched exactly against the listed spellings. Any other
                    // value, including null, leaves val16 as it was and sets no brand code.
                    when (tipoTarjeta) {
                        "Visa", "VISA" -> {
                            this.val16 = "1"
                        }
                        "MasterCard", "MASTERCARD" -> {
                            this.val16 = "2"
                        }
                        "American Express", "AmEx", "AMEX" -> {
                            this.val16 = "3"
                        }
                    }
                }

                // val16 decides the currency value through getCcurByCardType, so it must be
                // settled before this line. On the zero-total path it is the empty string, which
                // yields "1" unless the language is "Esp".
                setcCur(getCcurByCardType(val16))
                // Values already present on the request are kept. Only null fields are filled from
                // the user, and they stay null if the user is absent too.
                if(email == null) {
                    email = user?.email
                }
                if(direccion == null) {
                    direccion = user?.direccion
                }
            }
        // Card and credit payments share this service call, and tipoPago is what tells them apart.
        getInteractorServices().buyShoppingCart(requestData)
    }

    /**
     * A credit payment carries no card data. The credit response supplies idDirectorio and
     * noHabitacion. Every missing value falls back to an empty string, except idUsuario, which
     * falls back to "0".
     */
    override fun payShoppingCartByCredit(responseCredit: ResponseGetCredit?, cveProyecto: String?, idCarrito: String?, total: String?) {
        view?.showProgress()
        val requestData =
            RequestPayShoppingCart().apply {
                this.idCarrito = idCarrito ?: ""
                this.tipoPago = "2" //2 creditos usuario
                this.cve_Proyecto = cveProyecto ?: ""
                this.idUsuario = user?.idBackEnd ?: "0"
                this.idDirectorio = responseCredit?.idDirectorio ?: ""
                this.noHabitacion = responseCredit?.noHabitacion ?: ""
                this.noReservacion = reservation?.noReservacion ?: ""
                this.direccion = user?.direccion ?: ""
                this.email = user?.email ?: ""
            }
        getInteractorServices().buyShoppingCart(requestData)
    }

    override fun confirmShoppingCart(online: Boolean) {
        when(online) {
            true -> {
                view?.showProgress()
                val requestData = RequestConfirmShoppingCart()
                println("--------------ID-CArrito: ${interactorPreferences.getIdShoppingCart()}")
                // The cart id comes from preferences rather than from an argument, so it must have
                // been stored before confirmation. A null id becomes the text "null".
                requestData.idCarrito = interactorPreferences.getIdShoppingCart().toString()
                // Users of type "H" confirm through one service and all others through the PbM
                // one. Both result ids share one branch in each callback.
                if(user?.tipo=="H")
                    getInteractorServices().runServiceConfirmShoppingCart(requestData)
                else
                    getInteractorServices().runServiceConfirmShoppingCartPbM(requestData)
            }
            else -> {
                view?.showDialogNetworkError()
            }
        }
    }

    /**
     * Loads the cart. It hides the retry prompt, shows the inline progress bar and sends the
     * coupon together with the device's OneSignal subscription id.
     */
    override fun consultShoppingCart(isOnline: Boolean, cupon: String){
        Log.i("OS_TEST", "getShoppingCart FragmentShoppingCartPresenter")
        when(isOnline) {
            true -> {
                view?.hideTapToTryAgain()
                view?.showProgressBar()
                val requestData = RequestGetShoppingCart().apply {
                    origen = "0"
                    // The coupon "PROMONEWUSER" is sent as an empty string. Every other coupon is
                    // sent unchanged.
                    if(cupon != "PROMONEWUSER"){
                        this.cupon = cupon
                    }else{
                        this.cupon = ""
                    }
                    idUsuario = user?.idBackEnd ?: "0"
                    // The subscription id is read at call time, so each cart request carries
                    // whatever OneSignal reports at that moment.
                    val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
                    val currentUserId = status.subscriptionStatus.userId
                    tokenOneSignal = currentUserId
                }
                // Success arrives as "carrito/obtenerCarrito". Errors, timeouts and generic
                // failures for that id each have their own branch in the callbacks below.
                getInteractorServices().runServiceGetShoppingCart(requestData)
            }
            else -> {
                view?.showDialogNetworkError()
            }
        }
    }

    override fun getHotels(isOnline: Boolean) {
        when(isOnline) {
            true -> {
               // A ResponseGetHotels is recognised by type in onResponseSuccess, and only
               // codigoRespuesta 0 forwards it to setOnClickContinue.
               val requestData = RequestGetHotels().apply {
                    idUsuario = user?.idBackEnd ?: "0"
                }
                view?.showProgress()
                getInteractorServices().getHotelService(requestData)
            }
            else -> {
                view?.showDialogNetworkError()
            }
        }
    }

    override fun deleteElementShoppingCart(isOnline: Boolean, item: ShoppingCartItemVO , response: ResponseGetShoppingCart) {
        when(isOnline) {
            true -> {
                val requestDelete = RequestDeleteItemCart()

                // Users of type "D" cannot remove Reservation or Maintenance items. They get a
                // toast and no request is sent.
                if(user?.tipo=="D" && item.concept=="Reservation"){
                    view?.toastMessage(view?.recursos!!.getString(R.string.pbmemeber_cantdelete_reservation))
                }else if(user?.tipo=="D" && item.concept=="Maintenance"){
                    view?.toastMessage(view?.recursos!!.getString(R.string.pbmemeber_cantdelete_maintenance))
                }else{
                    requestDelete.idUsuario = user?.idBackEnd ?: "0"
                    // The cart-level ids are set first as defaults. String concatenation converts
                    // each value to text, so a null would be sent as "null".
                    requestDelete.idCarrito = "" + response.idCarrito
                    requestDelete.detalle_Carrito_ID = "" + response.detalle_Carrito_ID

                    // Each item type supplies its own product id and usually its own detail id,
                    // overriding the cart-level default. An item of any other type sends no
                    // idProducto and keeps the default detail id.
                    when(val objectData=item.objectData) {
                        is ResponseGetShoppingCart.DatosReservacion -> {
                            requestDelete.idProducto = "" + objectData.idProducto
                            requestDelete.detalle_Carrito_ID = "" + objectData.detalle_Carrito_ID
                        }
                        is ResponseGetShoppingCart.DatosMealPlan -> {
                            requestDelete.idProducto = "" + objectData.idProducto
                            requestDelete.detalle_Carrito_ID = "" + objectData.detalle_Carrito_ID
                        }
                        is ResponseGetShoppingCart.DatosMantenimiento -> {
                            // Maintenance data sets only idProducto, so the detail id stays the
                            // cart-level value.
                            requestDelete.idProducto = "" + objectData.idProducto
                        }
                        is ResponseGetShoppingCart.DetalleMantenimiento ->{
                            requestDelete.idProducto = "" + objectData.idProducto
                            requestDelete.detalle_Carrito_ID = "" + objectData.detalle_Carrito_ID
                        }
                        is ResponseGetShoppingCart.DatosTransportacion -> {
                            requestDelete.idProducto = "" + objectData.idProducto
                            // Transportation items use folioProspectus in place of a detail id.
                            requestDelete.detalle_Carrito_ID = "" + objectData.folioProspectus
                        }
                        is ResponseGetShoppingCart.DatosGolf -> {
                            requestDelete.idProducto = "" + objectData.idProducto
                            requestDelete.detalle_Carrito_ID = "" + objectData.detalle_Carrito_ID
                        }
                        is ResponseGetShoppingCart.DatosSpa -> {
                            requestDelete.idProducto = "" + objectData.idProducto
                            requestDelete.detalle_Carrito_ID = "" + objectData.detalle_Carrito_ID
                        }
                    }
                    // Progress is shown only once a delete request is actually sent, so the
                    // blocked cases above never leave a spinner running.
                    view?.showProgress()
                    getInteractorServices().deleteItemCart(requestDelete)
                }
            }
            else -> {
                view?.showDialogNetworkError()
            }
        }
    }

    /**
     * This method differs from the other offline branches by passing true to
     * showDialogNetworkError.
     */
    override fun getPromotionsByUserServiceOnDelete(isOnline: Boolean) {
        when(isOnline) {
            true -> {
                val requestData = RequestGetPromotionByUser()
                requestData.idUsuario = user?.idBackEnd ?: "0"
                view?.showProgress()
                getInteractorServices().getPromotionsByUserService(requestData)
            }
            else -> {
                view?.showDialogNetworkError(true)
            }
        }
    }

    /**
     * Routes success responses by type before service id. Hotel and promotion responses are
     * matched by class whatever their id, and everything else is matched on idService and cast to
     * the type that id returns.
     */
    override fun onResponseSuccess(response:Any, idService:String){
        if(response is ResponseGetHotels) {
            // Any other codigoRespuesta is ignored and the progress indicator stays as it was.
            when(response.codigoRespuesta){
                0 -> {
                    view?.hideProgress()
                    println("${response.toString()}")
                    Log.i("DEBUGGING", "${view?.toString()}")
                    view?.setOnClickContinue(response)
                }
            }
        }else if(response is ResponseGetPromotionsByUser){
            // Both progress indicators are hidden here, since promotion loading uses showProgress.
            view?.hideProgressBar()
            view?.hideProgress()
            view?.getPromotionByUser(response)
        }else {
            when (idService) {
                "carrito/obtenerCarrito" -> {
                    view?.hideProgressBar()

                    // The cast throws if a response of another type arrives under this id.
                    response as ResponseGetShoppingCart
                    view?.hideTxtCartEmpty()
                    view?.setDataRecyclerShoppingCart(response)
                    // A successful load restores the cart list and pay buttons that the error path
                    // hides.
                    view?.showBtnsToPay()

                }
                "carrito/eliminarProducto" -> {
                    view?.hideProgress()
                    view?.successDelete()

                }

                "carrito/confirmarCarrito" -> {
                    view?.hideProgress()
                    response as ResponsePayShoppingCart
                    view?.succesPayment(response)
                    Log.d("masterkey", "masterkey")
                }
                "carrito/validarCredito" -> {
                    view?.hideProgress()
                    response as ResponseGetCredit
                    view?.successCredit(response)
                }
                "wallet/test/lcv/2/87478" -> {
                    view?.hideProgress()
                    response as List<String>
                    view?.successPasses(response)
                }
                "carrito/confirmarCarritoPBM", "carrito/confirmarCarritoH" -> {
                    view?.hideProgress()
                    response as ResponseConfirmShoppingCart
                    view?.succesConfirm(response)
                }
                else -> {
                    view?.hideProgressBar()
                    view?.hideProgress()
                    onErrorServiceGeneric(false, idService = idService)
                }
            }
        }
    }

    /**
     * This overload takes a response code and always hides progress. Code 804 on the cart load is
     * the only case that shows a dialog, and its OK button reloads the cart through refreshCart.
     */
    override fun onErrorService(message: String, idService:String, responseCode: Int) {
        view?.hideProgress()
        if (idService == "carrito/obtenerCarrito" && responseCode == 804) {
            view?.showMessageDialog(message, listenerOk = View.OnClickListener {
                view?.refreshCart()
            })
        }
    }

    /**
     * Error handling by service id without a code. A failed cart load leaves the screen through
     * the dialog's OK button and shows the empty cart state without pay buttons.
     */
    override fun onErrorService(message: String, idService: String) {
        println("-----------onErrorService--------------->$idService")

        when (idService) {
            "carrito/obtenerCarrito" -> {
                println("------------>ResponseGetShoppingCart ")
                view?.hideProgressBar()
                view?.showMessageDialog(message, listenerOk = View.OnClickListener {
                    view?.onBackPressed()
                })
                view?.showTxtCartEmpty()
                view?.hideBtnsToPay()
                Log.i("TAG", "Response -->>>$message")

            }
            "carrito/confirmarCarrito" -> {
                view?.hideProgress()
                view?.showMessageDialog(message)
                println("------------->ResponseConfirmShoppingCart ")
            }
            "carrito/validarCredito" -> {
                // A credit error reports failCredit instead of showing the message text.
                view?.hideProgress()
                view?.failCredit()
            }
            "carrito/confirmarCarritoPBM", "carrito/confirmarCarritoH" -> {
                view?.hideProgress()
                view?.showMessageDialog(message)
                println("------------->ResponseConfirmShoppingCart ")
            }
            else -> {
                // Any other id hides both indicators, because the caller may have used either one.
                view?.hideProgress()
                view?.hideProgressBar()
                view?.showMessageDialog(message)
            }
        }

    }

    /**
     * Only the cart load gets custom timeout handling: a timeout message and the retry prompt.
     * Every other id falls through to BasePresenter.
     */
    override fun onTimeOutPlatform(isFinishView: Boolean, idService: String){
        println("-----------onTimeOutPlatform--------------->$idService")
        when(idService) {
            "carrito/obtenerCarrito" -> {
                view?.hideProgressBar()
                view?.showMessageDialog(view?.recursos?.getString(R.string.txt_timeout_platform) ?: "")
                view?.showTapToTryAgain()
                // The empty-cart text is hidden so that it does not appear alongside the retry
                // prompt.
                view?.hideTxtCartEmpty()
            }
            else -> super.onTimeOutPlatform(isFinishView, idService)
        }
    }

    /**
     * hideProgress runs for every id before dispatch. A failed cart load additionally shows the
     * retry prompt and the generic error dialog, and other ids use the base handling.
     */
    override fun onErrorServiceGeneric(isFinishView: Boolean, idService: String){
        view?.hideProgress()
        println("-----------onErrorServiceGeneric--------------->$idService")
        when(idService) {
            "carrito/obtenerCarrito" -> {
                view?.hideProgressBar()
                view?.showTapToTryAgain()
                view?.hideTxtCartEmpty()
                view?.showDialogServiceErrorGeneric(true)
            }
            else -> super.onErrorServiceGeneric(isFinishView, idService)
        }
    }

    /**
     * Returns "0" when the card code is "3" or the service language is "Esp", and "1" otherwise.
     * For example, "1" with "Eng" gives "1", while "3" with "Eng" gives "0" and "1" with "Esp"
     * gives "0".
     */
    private fun getCcurByCardType(typeCard: String): String {
        return if((typeCard != "3") && interactorServices.lenguage != "Esp") {
            "1"
        }else{
            "0"
        }
    }

}
