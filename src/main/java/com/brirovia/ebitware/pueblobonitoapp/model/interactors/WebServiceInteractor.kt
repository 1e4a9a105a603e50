/*
 * Turns typed request objects into asynchronous Retrofit calls made through ServicesManager, and
 * sends every outcome to a single CallBackInteractor. Most public methods first stamp shared
 * fields onto the request: app info, language, default coordinates and the OneSignal token. They
 * then enqueue the call with a ManageResponse callback that carries an idService key and two
 * flags. Replies go through onResponseManage, which checks codigoRespuesta, or through
 * onResponseManageManual, which does not. Transport failures go through onFailureManage. The
 * lateinit servicesManager, sharePreferencesInteractor and callBack must be assigned before the
 * first call, and ExternalUrlAsync separately wraps AsyncHttpClient for raw URL requests.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.interactors

import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.core.clientapi.ServicesManager
import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAddContractUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarContrato
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarMantenimiento
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarReservacionesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestHistoryTracking
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestPermissionAdd
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHabitacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroQR
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroReservacion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateDatos
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateUserProfile
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddMealPlanCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddPromotion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationHoteleroToCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationManual
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddReservationToCartPbm
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAddRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAsociarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAvailableRoom
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestChangePassword
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestCheckStatus
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmAccountOwner
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConsultarRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestDeleteItemCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneratePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGenerateWallet
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGenerateWalletCoupon
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAeroTransport
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAvailableDays
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAvailableSeats
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetAvailableWeeks
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetCredit
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetMealPlans
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPriceMealPlan
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPromotionByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservationsRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRooms
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRoomsByContract
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRoomsByPoints
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetRoutes
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetScheduleRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetShuttleSchedules
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetSpaServices
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetStates
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestLogin
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestMenu
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestMonitorGeofence
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPayShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPreCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestQRPromo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRecoveryPassword
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegisterClient
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegistroModulo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReservationQR
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveShuttle
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveSpa
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPromotion
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendTermsAndCond
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestValidateGeofence
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestWeather
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.*
import com.brirovia.ebitware.pueblobonitoapp.model.responses.*
import com.brirovia.ebitware.pueblobonitoapp.presenter.ResponseGetPriceMealPlan
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckStatus
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * appInfo is fixed at construction and copied onto each request filled by initRequestParams or
 * initRequestParamsQRPromo. The only other per-call state is lenguage, so one instance can have
 * many calls in flight at once. Results read the callBack field when they arrive, not when the
 * call was enqueued.
 */
class WebServiceInteractor(val appInfo: AppInfo) {

    /**
     * Every service method reads this to build its Call. Reading it before assignment throws
     * UninitializedPropertyAccessException, so assign it straight after construction.
     */
    lateinit var servicesManager: ServicesManager
    /**
     * Read by initRequestParamsQRPromo, which every filled request passes through. It must
     * therefore be assigned before any service call except getSimplePasses.
     */
    lateinit var sharePreferencesInteractor: SharePreferencesInteractor
    /**
     * Dereferenced only when a response or failure comes back. Reassigning it while calls are in
     * flight sends their results to the new receiver. The Any type argument lets one receiver take
     * every response class.
     */
    lateinit var callBack: CallBackInteractor<Any>
    /**
     * Overwritten with "Esp" or "Eng" on each initRequestParams call, so it reflects only the most
     * recently filled request. No method in this class reads it.
     */
    lateinit var lenguage: String

    /**
     * Maps a transport failure to one of two callbacks. Example: a read timeout arrives as
     * SocketTimeoutException and goes to onTimeOutPlatform, while a refused connection goes to
     * onErrorServiceGeneric. isFinishView is passed through untouched, so the receiver decides
     * whether to close the screen.
     */
    private fun onFailureManage(it: Throwable?, isFinishView: Boolean = false, idService: String) {
        // The stack trace is printed before dispatch, and printing is skipped when no Throwable is
        // given.
        it?.printStackTrace()
        // A null Throwable fails the is-check and so takes the else branch, the generic error
        // callback.
        when (it) {
            is SocketTimeoutException -> callBack.onTimeOutPlatform(isFinishView, idService)
            else -> callBack.onErrorServiceGeneric(isFinishView, idService)
        }
    }

    /**
     * Default result path when isManageManual is false. Retrofit leaves body() null for non-2xx
     * replies and for empty bodies, and that case is reported like a transport error. Note that
     * isFinishView reaches the receiver only through onErrorServiceGeneric. The onErrorService
     * calls below do not get it, so a server-side error code never asks the view to finish.
     */
    private fun <T> onResponseManage(response: Response<T>, isFinishView: Boolean = false, idService: String) {
        // Read once, then tested for null and type, so both checks see the same object.
        val body = response.body()
        // A null body skips all code checks and falls to the final else.
        if (body != null) {
            // Only ResponseGeneric subclasses carry codigoRespuesta and mensaje. A response class
            // that does not extend ResponseGeneric can never reach onResponseSuccess through this
            // path unless the branch below lists its key.
            if (body is ResponseGeneric) {
                // Zero is the only success value. Example: a body with codigoRespuesta 804 and
                // mensaje "x" gives onErrorService("x", idService, 804). Code 17 gives
                // onErrorService(mensaje, idService) with no code argument.
                when (body.codigoRespuesta) {
                    // The whole body goes to the receiver together with idService, so the receiver
                    // casts it to the type it expects for that key.
                    0 -> callBack.onResponseSuccess(body, idService)
                    // A null mensaje becomes an empty string, so the receiver never gets null
                    // text. Codes 523, 804 and 805 are the only ones forwarded with their number.
                    523 -> callBack.onErrorService(body.mensaje ?: "", idService, body.codigoRespuesta)
                    // Same handling as 523: the message plus the explicit code, letting the
                    // receiver tell 804 apart from other errors.
                    804 -> callBack.onErrorService(body.mensaje ?: "", idService, body.codigoRespuesta)
                    // Same handling again for 805. Any other nonzero code falls to the else
                    // branch, which drops the number.
                    805 -> callBack.onErrorService(body.mensaje ?: "", idService, body.codigoRespuesta)
                    else -> callBack.onErrorService(body.mensaje ?: "", idService)
                }
            } else {
                // Bodies that are not ResponseGeneric are matched only by idService. A non-generic
                // body under any key not listed here produces no callback at all, so the receiver
                // waits indefinitely.
                when (idService) {
                    "wallet/test/lcv/2/87478" -> {
                        // getSimplePasses declares its body as List<String?>, which is why this
                        // key is cast to List<*> rather than ResponseGeneric.
                        callBack.onResponseSuccess(body as List<*>, idService)
                    }
                }
            }
        } else callBack.onErrorServiceGeneric(isFinishView, idService)
    }

    /**
     * Taken when isManageManual is true, which in this class means runServiceGetReservations,
     * getReservationsRestaurants and runServiceGetWeather. codigoRespuesta is not inspected, so a
     * reply with a nonzero code still arrives at onResponseSuccess, and the receiver must check
     * the code itself.
     */
    private fun <T> onResponseManageManual(response: Response<T>, isFinishView: Boolean = false, idService: String) {
        val body = response.body()
        // The cast needs the declared response class to extend ResponseGeneric. A body of any
        // other type throws ClassCastException inside the Retrofit callback instead of reporting
        // an error.
        if (body != null) callBack.onResponseSuccess(body as ResponseGeneric, idService)
        else callBack.onErrorServiceGeneric(isFinishView, idService)
    }

    /**
     * Fills the shared envelope fields on the request object in place before it is sent,
     * overwriting any appInfo and idioma the caller set. It also caches the chosen language in
     * lenguage. appInfo and the language are set by initRequestParamsQRPromo, which postQRPromo
     * calls alone, so it needs no earlier call through here.
     */
    private fun initRequestParams(request: RequestGeneric) {
        // Must run before the assignment to lenguage, because it replaces whatever idioma the
        // caller set with the value derived from preferences.
        initRequestParamsQRPromo(request)
        lenguage = request.idioma

        // Missing coordinates become the string "0". A caller-supplied value, even an empty one,
        // is sent unchanged.
        if (request.latitud == null) { request.latitud = "0" }
        if (request.longitud == null) { request.longitud = "0" }

        // A missing token is taken from the current OneSignal subscription state, read at the
        // moment the request is filled.
        if (request.tokenOneSignal == null) request.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
        // A token equal to "0" counts as missing and is replaced the same way. This second check
        // runs after the first, so a value just filled in is not the string "0" unless OneSignal
        // returned it.
        if (request.tokenOneSignal == "0") request.tokenOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId
    }

    /**
     * QR promo requests get only appInfo and the language chosen from preferences, which every
     * other request gets too. Location and the OneSignal token are left exactly as the caller set them.
     */
    private fun initRequestParamsQRPromo(request: RequestGeneric) {
        request.appInfo = appInfo
        // Only the exact stored value "es" maps to "Esp". Any other value gives "Eng"; for example
        // "fr" gives "Eng".
        request.idioma = if (sharePreferencesInteractor.getLanguage() == "es") "Esp" else "Eng"
    }

    /**
     * Like the methods below, this fills shared fields, creates a ManageResponse and enqueues. The
     * three ManageResponse arguments are finish-view-on-error, manual handling, and the idService
     * key the receiver uses to recognise this reply. Here errors leave the view open and
     * codigoRespuesta is checked.
     */
    fun addReservationManual(request: RequestAddReservationManual) {
        // Mutates the caller's request object, so reusing it later keeps the stamped appInfo,
        // idioma, coordinates and token.
        initRequestParams(request)
        // A ResponseGeneric body means only codigoRespuesta and mensaje are read on success.
        val response = ManageResponse<ResponseGeneric>(this, false, false, "reservaciones/validaAsociarReservacion")
        // enqueue returns at once; the result arrives later through the callback built by
        // create().
        this.servicesManager.addReservationManual(request).enqueue(response.create())
    }

    /**
     * A ResponseGetHotels body is reported under "hoteles/obtenerHoteles".
     * getObtenerHotelesPorZonaID declares the same response class but uses a different key.
     */
    fun getHotelService(request: RequestGetHotels) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetHotels>(this, false, false, "hoteles/obtenerHoteles")
        this.servicesManager.getHotels(request).enqueue(response.create())
    }

    /**
     * Its key "push/getPushByUser" differs from sendPushIDOneSignal and postPushCheckedFull, which
     * use other push keys.
     */
    fun getPushByUserService(request: RequestGetPushByUser) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetPushByUser>(this, false, false, "push/getPushByUser")
        this.servicesManager.getPushByUser(request).enqueue(response.create())
    }

    /**
     * Success depends only on codigoRespuesta being 0, because the body is plain ResponseGeneric.
     */
    fun addPromotionService(request: RequestAddPromotion) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "promociones/agregarCodigo")
        this.servicesManager.addPromotion(request).enqueue(response.create())
    }

    /**
     * The body is plain ResponseGeneric, so the receiver learns only the code and message for
     * "promociones/enviarCorreoPromo".
     */
    fun sendMailService(request: RequestSendPromotion) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "promociones/enviarCorreoPromo")
        this.servicesManager.sendPromotion(request).enqueue(response.create())
    }

    /**
     * ResponseGetPromotionsByUser is also the response class of postObtenerPromoUsuarioNuevo. The
     * idService keys keep the two replies apart.
     */
    fun getPromotionsByUserService(request: RequestGetPromotionByUser) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetPromotionsByUser>(this, false, false, "promociones/getPromosByUser")
        this.servicesManager.getPromotionByUser(request).enqueue(response.create())
    }

    /**
     * Replies are keyed "geofence/getGeofenceById". An error code is reported without finishing
     * the view.
     */
    fun getValidateGeofence(request: RequestValidateGeofence) {
        initRequestParams(request)
        val response = ManageResponse<ResponseValidateGeofence>(this, false, false, "geofence/getGeofenceById")
        this.servicesManager.getGeofence(request).enqueue(response.create())
    }

    /**
     * Errors keep the view open, so the receiver can retry the removal on the same screen.
     */
    fun deleteItemCart(request: RequestDeleteItemCart) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "carrito/eliminarProducto")
        this.servicesManager.deleteItemCart(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true, but as onResponseManage shows, that applies only to transport
     * failures and missing bodies. The key passed is "usuario/obtenerperfilpbm", which is what the
     * receiver must match for this call.
     */
    fun registerOwner(request: RequestRegisterOwner) {
        initRequestParams(request)
        val response = ManageResponse<ResponseRegisterOwner>(this, true, false, "usuario/obtenerperfilpbm")
        this.servicesManager.registerUserOwner(request).enqueue(response.create())
    }

    /**
     * Its key "usuario/usuario/registroUsuario" must be matched exactly by the receiver, including
     * the repeated segment.
     */
    fun confirmAccountOwner(request: RequestConfirmAccountOwner) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "usuario/usuario/registroUsuario")
        this.servicesManager.confirmAccountOwner(request).enqueue(response.create())
    }

    /**
     * Accepts a bare RequestGeneric, so only the shared fields filled by initRequestParams are
     * sent. Finish-on-error is true.
     */
    fun runServiceObtenerPaises(request: RequestGeneric) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetPaises>(this, true, false, "obtenerPaises")
        this.servicesManager.getPaises(request).enqueue(response.create())
    }

    /**
     * Shares the key "usuario/registroUsuarioNO" with postRegistroUsuarioHotelero. The receiver
     * cannot tell their replies apart by key alone, only by the body's class.
     */
    fun runServiceRegisterClient(request: RequestRegisterClient) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "usuario/registroUsuarioNO")
        this.servicesManager.registerClient(request).enqueue(response.create())
    }

    /**
     * Sends only shared fields in a bare RequestGeneric. A failure or missing body asks the view
     * to finish.
     */
    fun runServiceFAQs(request: RequestGeneric) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetFAQs>(this, true, false, "preguntasFrecuentes")
        this.servicesManager.getFAQs(request).enqueue(response.create())
    }

    /**
     * Uses its own callback instead of ManageResponse. Only a body with codigoRespuesta 0 is
     * forwarded, through the single-argument onResponseSuccess without an idService. Any other
     * code, a null body or a failure reaches no callback.
     */
    fun checkStatus(request: RequestCheckStatus) {
        initRequestParams(request)
        // Writes the request's string form to standard output after the shared fields have been
        // filled.
        println("------------------>serviceCheckStatus: $request")
        // The Call is built here and enqueued on the next statement.
        val response = servicesManager.checkStatusConfirmAccount(request)
        response.enqueue(object : Callback<ResponseCheckStatus?> {
            override fun onResponse(call: Call<ResponseCheckStatus?>, response: Response<ResponseCheckStatus?>) {
                val body = response.body()
                if (body != null) {
                    // Codes other than 0 match no branch, so this when has no error path.
                    when (body.codigoRespuesta) {
                        0 -> {
                            // No idService accompanies this body, so the receiver must recognise
                            // it by its type.
                            callBack.onResponseSuccess(body)
                        }
                    }
                }
            }

            // Failures are printed and otherwise dropped; callBack is not told.
            override fun onFailure(call: Call<ResponseCheckStatus?>, t: Throwable?) {
                t?.printStackTrace()
            }
        })
    }

    /**
     * A ResponseGeneric reply keyed "enviarmailtc"; only the code and message matter.
     */
    fun runServiceSendTermsToEmail(request: RequestSendTermsAndCond) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "enviarmailtc")
        this.servicesManager.sendTermsAndConditionsMail(request).enqueue(response.create())
    }

    /**
     * ResponseLogin is also the response class of getUserProfileInformation, which uses the key
     * "usuario/perfil" instead.
     */
    fun loginService(request: RequestLogin) {
        initRequestParams(request)
        val response = ManageResponse<ResponseLogin>(this, false, false, "usuario/login")
        this.servicesManager.loginService(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true. porReenviarCorreo takes the same request class but keeps the view
     * open.
     */
    fun runServiceRecoveryPassword(request: RequestRecoveryPassword) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, true, false, "usuario/recuperarContrasena")
        this.servicesManager.recoveryPassword(request).enqueue(response.create())
    }

    /**
     * A transport failure or missing body asks the view to finish via onErrorServiceGeneric or
     * onTimeOutPlatform.
     */
    fun runServiceGetModulesHotel(request: RequestModulesHotel) {
        initRequestParams(request)
        val response = ManageResponse<ResponseModulesHotel>(this, true, false, "hoteles/modulosHotel")
        this.servicesManager.getModulesHotel(request).enqueue(response.create())
    }

    /**
     * The same RequestGetRestaurants class also drives getDataContactUs and
     * getObtenerHotelesPorZonaID with different keys and response types.
     */
    fun runServiceGetRestaurants(request: RequestGetRestaurants) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetRestaurants>(this, true, false, "restaurantes/obtenerRestaurantes")
        this.servicesManager.getRestaurants(request).enqueue(response.create())
    }

    /**
     * Errors keep the view open; success is keyed "restaurantes/confirmacionReserva".
     */
    fun runServiceConfirmReservationRestaurant(request: RequestConfirmReservationRestaurant) {
        initRequestParams(request)
        val response = ManageResponse<ResponseConfirmReservationRestaurant>(this, false, false, "restaurantes/confirmacionReserva")
        this.servicesManager.confirmReservationRestaurant(request).enqueue(response.create())
    }

    /**
     * Returns ResponseGetScheduleRestaurant under "restaurantes/obtenerRestauranteHorarios";
     * errors do not finish the view.
     */
    fun runServiceGetSchedulesRestaurant(request: RequestGetScheduleRestaurant) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetScheduleRestaurant>(this, false, false, "restaurantes/obtenerRestauranteHorarios")
        this.servicesManager.obtenerRestauranteHorarios(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true, unlike runGetServiceAvailableRoom, which keeps the view open.
     */
    fun runServiceGetRooms(request: RequestGetRooms) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetRooms>(this, true, false, "reservaciones/tipoHabitacion")
        this.servicesManager.getTypesRooms(request).enqueue(response.create())
    }

    /**
     * Uses the standard code check; a nonzero codigoRespuesta comes back through onErrorService.
     */
    fun runGetServiceAvailableRoom(request: RequestAvailableRoom) {
        initRequestParams(request)
        val response = ManageResponse<ResponseAvailableRoom>(this, false, false, "reservaciones/disponibilidadHabitacion")
        this.servicesManager.getAvailableRoom(request).enqueue(response.create())
    }

    /**
     * Keyed "reservaciones/tipoHabitacionPaquete", the value the receiver must match to read a
     * ResponseAvailableRoomPackage.
     */
    fun runGetServiceAvailableRoomPackage(request: RequestAvailableRoomPackage) {
        initRequestParams(request)
        val response =
            ManageResponse<ResponseAvailableRoomPackage>(this, false, false, "reservaciones/tipoHabitacionPaquete")
        this.servicesManager.getAvailableRoomPackage(request).enqueue(response.create())
    }

    /**
     * The idService "carrito/agregarReservacionPaquete" distinguishes this reply from the other
     * cart additions handled by the same receiver.
     */
    fun runGetServiceAddRoomPackage(request: RequestAddRoomPackage) {
        initRequestParams(request)
        val response = ManageResponse<ResponseAddRoomPackage>(this, false, false, "carrito/agregarReservacionPaquete")
        this.servicesManager.getAddRoomPackage(request).enqueue(response.create())
    }

    /**
     * Takes the same request class as runServiceAddReservationHCart but calls a different
     * ServicesManager method under a different key.
     */
    fun runServiceConfirmReservationHotelero(requestToCart: RequestAddReservationHoteleroToCart) {
        initRequestParams(requestToCart)
        val response = ManageResponse<ResponseConfirmReservationHotelero>(this, false, false, "reservaciones/confirmarReservacionH")
        this.servicesManager.confirmReservationH(requestToCart).enqueue(response.create())
    }

    /**
     * A reply keyed "carrito/agregarReservacion"; errors keep the view open.
     */
    fun runServiceAddReservationHCart(requestToCart: RequestAddReservationHoteleroToCart) {
        initRequestParams(requestToCart)
        val response = ManageResponse<ResponseAddReservationHoteleroToCart>(this, false, false, "carrito/agregarReservacion")
        this.servicesManager.addReservationHCart(requestToCart).enqueue(response.create())
    }

    /**
     * Forwards any non-null body without checking codigoRespuesta and without an idService.
     * Failures and null bodies are swallowed, so the receiver is never told about errors.
     */
    fun runServiceGetReservationsBackGround(request: RequestGetReservations) {
        initRequestParams(request)
        val response = servicesManager.getReservations(request)
        response.enqueue(
            object : Callback<ResponseReservations?> {
                override fun onResponse(
                    call: Call<ResponseReservations?>,
                    response: Response<ResponseReservations?>
                ) {
                    val body = response.body()
                    // Unlike runServiceGetReservations, error codes are not filtered here. A body
                    // with codigoRespuesta 804 still goes to onResponseSuccess.
                    if (body != null) callBack.onResponseSuccess(body)
                }

                // The Call parameter is declared nullable here, unlike the other callbacks; the
                // failure is only printed.
                override fun onFailure(call: Call<ResponseReservations?>?, t: Throwable?) {
                    t?.printStackTrace()
                }
            }
        )
    }

    /**
     * Manual mode plus finish-on-error. The receiver gets the body under
     * "reservaciones/consultarReservacion" whatever its code and must inspect codigoRespuesta
     * itself.
     */
    fun runServiceGetReservations(request: RequestGetReservations) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReservations>(this, true, true, "reservaciones/consultarReservacion")
        this.servicesManager.getReservations(request).enqueue(response.create())
    }

    /**
     * Also manual with finish-on-error, so error codes arrive through onResponseSuccess rather
     * than onErrorService.
     */
    fun getReservationsRestaurants(request: RequestGetReservationsRestaurant) {
        initRequestParams(request)
        val response =
            ManageResponse<ResponseGetReservationsRestaurant>(this, true, true, "restaurantes/obtenerReservaciones")
        this.servicesManager.getReservationsRestaurant(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true; success is keyed "precheckin/guardar".
     */
    fun servicePreCheckIn(request: RequestPreCheckIn) {
        initRequestParams(request)
        val response = ManageResponse<ResponsePreCheckIn>(this, true, false, "precheckin/guardar")
        this.servicesManager.confirmPreCheckIn(request).enqueue(response.create())
    }

    /**
     * Keyed "precheckin/generatelink". A failure or missing body asks the view to finish.
     */
    fun serviceGeneratePreCheckIn(request: RequestGeneratePreCheckIn) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneratePreCheckIn>(this, true, false, "precheckin/generatelink")
        this.servicesManager.generatePreCheckIn(request).enqueue(response.create())
    }

    /**
     * Manual without finish-on-error: the body reaches onResponseSuccess whatever its code, and
     * failures leave the view open.
     */
    fun runServiceGetWeather(request: RequestWeather) {
        initRequestParams(request)
        val response = ManageResponse<ResponseWeather>(this, false, true, "clima/obtenerClima")
        this.servicesManager.getDataWeather(request).enqueue(response.create())
    }

    /**
     * A ResponseCheckOut under "precheckout/consultar", with the view finished on transport
     * errors.
     */
    fun getDetailsPreCheckOut(request: RequestPreCheckOut) {
        initRequestParams(request)
        val response = ManageResponse<ResponseCheckOut>(this, true, false, "precheckout/consultar")
        this.servicesManager.getDetailsPreCheckOut(request).enqueue(response.create())
    }

    /**
     * Reuses RequestGetRestaurants as its request class. The reply is a ResponseContactService
     * keyed "contacto".
     */
    fun getDataContactUs(request: RequestGetRestaurants) {
        initRequestParams(request)
        val response = ManageResponse<ResponseContactService>(this, true, false, "contacto")
        this.servicesManager.getContactUsData(request).enqueue(response.create())
    }

    /**
     * Errors keep the view open, so a rejected password change can be retried on the same screen.
     */
    fun runServiceChangePassword(request: RequestChangePassword) {
        initRequestParams(request)
        val response = ManageResponse<ResponseChangePassword>(this, false, false, "usuario/cambiarContrasena")
        this.servicesManager.changePasswordService(request).enqueue(response.create())
    }

    /**
     * Reported under "restaurantes/obtenerMenu" with the standard code check.
     */
    fun runServiceGetMenusRestaurant(request: RequestMenu) {
        initRequestParams(request)
        val response = ManageResponse<ResponseMenu>(this, false, false, "restaurantes/obtenerMenu")
        this.servicesManager.getMenusRestaurant(request).enqueue(response.create())
    }

    /**
     * Shares RequestGetContracts with runServiceGetContracts and getPagosMantenimiento; each uses
     * its own key and response class.
     */
    fun runServiceGetContractsByHotel(request: RequestGetContracts) {
        initRequestParams(request)
        val response = ManageResponse<ResponseContratosByHotel>(this, true, false, "usuario/obtenerContratosByHotel")
        this.servicesManager.getContractsByHotel(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true, as in runServiceGetContractsByHotel.
     */
    fun runServiceGetContracts(request: RequestGetContracts) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetContracts>(this, true, false, "usuario/obtenerContratos")
        this.servicesManager.getContractsService(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true for route loading, while the following shuttle steps keep the view
     * open.
     */
    fun runServicegetRoutesShuttle(request: RequestGetRoutes) {
        initRequestParams(request)
        val response =
            ManageResponse<ResponseGetRoutesShuttle>(this, true, false, "shuttle/obtenerRutas")
        servicesManager.getRoutesShuttle(request).enqueue(response.create())
    }

    /**
     * Reported under "shuttle/obtenerHorarios"; errors do not finish the view.
     */
    fun runServicegetGetSchedulesRoutes(request: RequestGetShuttleSchedules) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetShuttleSchedules>(this, false, false, "shuttle/obtenerHorarios")
        servicesManager.getSchedulesShuttle(request).enqueue(response.create())
    }

    /**
     * Keyed "shuttle/disponibilidadAsientos" with the standard code check.
     */
    fun runServicegetGetAvailableSeatsShuttle(request: RequestGetAvailableSeats) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetAvailableSeats>(this, false, false, "shuttle/disponibilidadAsientos")
        servicesManager.getAvailableSeatsShuttle(request).enqueue(response.create())
    }

    /**
     * A nonzero code comes back through onErrorService under "shuttle/confirmacionReserva".
     */
    fun runServiceReserveShuttle(request: RequestReserveShuttle) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReserveShuttle>(this, false, false, "shuttle/confirmacionReserva")
        servicesManager.reserveShuttle(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true; the reply class is ResponseGetRoomsByPoints.
     */
    fun runServiceGetRoomsByPoints(request: RequestGetRoomsByPoints) {
        initRequestParams(request)
        val response =
            ManageResponse<ResponseGetRoomsByPoints>(this, true, false, "reservaciones/obtenerHabitacionesPorPuntos")
        servicesManager.getRoomsByPoints(request).enqueue(response.create())
    }

    /**
     * Keyed "carrito/obtenerCarrito"; errors keep the view open.
     */
    fun runServiceGetShoppingCart(request: RequestGetShoppingCart) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetShoppingCart>(this, false, false, "carrito/obtenerCarrito")
        servicesManager.getShoppingCart(request).enqueue(response.create())
    }

    /**
     * Sent through ManageResponseDoNothing, so neither the reply nor a failure reaches callBack.
     * The request is still filled by initRequestParams.
     */
    fun runRegisterModule(request: RequestRegistroModulo) {
        initRequestParams(request)
        val response =
            ManageResponseDoNothing<ResponseGeneric>(this, false, false, "registroModulo")
        servicesManager.registroModulo(request).enqueue(response.create())
    }

    /**
     * Shares ResponseConfirmShoppingCart and the request class with
     * runServiceConfirmShoppingCartPbM; the keys differ.
     */
    fun runServiceConfirmShoppingCart(request: RequestConfirmShoppingCart) {
        initRequestParams(request)
        val response = ManageResponse<ResponseConfirmShoppingCart>(this, false, false, "carrito/confirmarCarritoH")
        servicesManager.confirmShoppingCart(request).enqueue(response.create())
    }

    /**
     * Reported under "carrito/agregarReservacionPBM".
     */
    fun runServiceAddTOCartReservationPb(request: RequestAddReservationToCartPbm) {
        initRequestParams(request)
        val response = ManageResponse<ResponseAddReservationRoCartPbm>(this, false, false, "carrito/agregarReservacionPBM")
        servicesManager.addReservationToCartPbm(request).enqueue(response.create())
    }

    /**
     * Uses confirmShoppingCartPB on ServicesManager and the key "carrito/confirmarCarritoPBM".
     */
    fun runServiceConfirmShoppingCartPbM(request: RequestConfirmShoppingCart) {
        initRequestParams(request)
        val response = ManageResponse<ResponseConfirmShoppingCart>(this, false, false, "carrito/confirmarCarritoPBM")
        servicesManager.confirmShoppingCartPB(request).enqueue(response.create())
    }

    /**
     * Errors keep the view open; the reply is keyed "usuario/obtenerSemanasDisponibles".
     */
    fun getAvailableWeeks(request: RequestGetAvailableWeeks) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetAvailableWeeks>(this, false, false, "usuario/obtenerSemanasDisponibles")
        servicesManager.getAvailableWeeks(request).enqueue(response.create())
    }

    /**
     * Keyed "reservaciones/obtenernochesdisponibles" with the standard code check.
     */
    fun getAvailableDays(request: RequestGetAvailableDays) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetAvailableDays>(this, false, false, "reservaciones/obtenernochesdisponibles")
        servicesManager.getAvailableDays(request).enqueue(response.create())
    }

    /**
     * Replies arrive under "mealplan/planes". getPriceMealPlan and addMealPlanCart follow with
     * their own keys.
     */
    fun getMealPlans(request: RequestGetMealPlans) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetMealPlans>(this, false, false, "mealplan/planes")
        servicesManager.getMealPlans(request).enqueue(response.create())
    }

    /**
     * ResponseGetPriceMealPlan is imported from the presenter package rather than the responses
     * package.
     */
    fun getPriceMealPlan(request: RequestGetPriceMealPlan) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetPriceMealPlan>(this, false, false, "mealplan/obtenerprecios")
        servicesManager.getPriceMealPlan(request).enqueue(response.create())
    }

    /**
     * Reported under "carrito/agregarmealplan"; errors do not finish the view.
     */
    fun addMealPlanCart(request: RequestAddMealPlanCart) {
        initRequestParams(request)
        val response = ManageResponse<ResponseAddMealPlanCart>(this, false, false, "carrito/agregarmealplan")
        servicesManager.addMealPlanCart(request).enqueue(response.create())

    }

    /**
     * Keyed "obtenerEstados", with no path prefix in the idService.
     */
    fun getStatesService(request: RequestGetStates) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetStates>(this, false, false, "obtenerEstados")
        servicesManager.getStates(request).enqueue(response.create())
    }

    /**
     * A ResponseGetAeroTransport keyed "transportacion/obtenerAerolineas".
     */
    fun getAeroTransport(request: RequestGetAeroTransport) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetAeroTransport>(this, false, false, "transportacion/obtenerAerolineas")
        servicesManager.getAeroTransport(request).enqueue(response.create())
    }

    /**
     * A ResponseGetTransports keyed "transportacion/transportesDestinos".
     */
    fun getTransports(request: RequestGetTransports) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetTransports>(this, false, false, "transportacion/transportesDestinos")
        servicesManager.getTransports(request).enqueue(response.create())
    }

    /**
     * The first of the spa methods; each uses its own "spa/..." key so the receiver can route
     * replies.
     */
    fun getListSpa(request: RequestGetListaSpa) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetListaSpa>(this, false, false, "spa/obtenerLista")
        servicesManager.getListSpa(request).enqueue(response.create())
    }

    /**
     * Keyed "spa/obtenerCategoriasServicios".
     */
    fun getListCategorys(request: RequestGetCategorySpa) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetCategorySpa>(this, false, false, "spa/obtenerCategoriasServicios")
        servicesManager.getListCategorys(request).enqueue(response.create())
    }

    /**
     * Its reply class ResponseGetServiceSpa is checked through onResponseManage like the others.
     */
    fun getListSpaServices(request: RequestGetSpaServices) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetServiceSpa>(this, false, false, "spa/obtenerServicios")
        servicesManager.getListSpaServices(request).enqueue(response.create())
    }

    /**
     * Keyed "golf/obtenerCampos"; errors keep the view open.
     */
    fun getListGolfCourses(request: RequestGetGolfCourses) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetGolfCourses>(this, false, false, "golf/obtenerCampos")
        servicesManager.getListGolfCourses(request).enqueue(response.create())
    }

    /**
     * Reported under "golf/obtenerRondas".
     */
    fun getListGolfRound(requestGet: RequestGetGolfRounds) {
        initRequestParams(requestGet)
        val response = ManageResponse<ResponseGetGolfRounds>(this, false, false, "golf/obtenerRondas")
        servicesManager.getListGolfRound(requestGet).enqueue(response.create())
    }

    /**
     * Keyed "consultarActividades", with no path prefix.
     */
    fun getListDailyActivities(request: RequestGetDailyActivities) {
        initRequestParams(request)
        val response =
            ManageResponse<ResponseGetDailyActivities>(this, false, false, "consultarActividades")
        servicesManager.getListDailyActivities(request).enqueue(response.create())
    }

    /**
     * Its reply class is ResponseReserverSpa, keyed "carrito/agregarspa".
     */
    fun reserveSpa(request: RequestReserveSpa) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReserverSpa>(this, false, false, "carrito/agregarspa")
        servicesManager.reserveSpa(request).enqueue(response.create())
    }

    /**
     * Keyed "spa/obtenerHorarios"; this differs from "golf/obtenerHorarios" only in prefix.
     */
    fun getListHourSpa(request: RequestGetHoursSpa) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetHoursSpa>(this, false, false, "spa/obtenerHorarios")
        servicesManager.getListHourSpa(request).enqueue(response.create())
    }

    /**
     * ResponseReserveTransport is also the reply class of postAgregarContratoMantenimiento and
     * postAgregarMantenimiento, under different keys.
     */
    fun reserveTransport(request: RequestReserveTransport) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReserveTransport>(this, false, false, "carrito/agregarTransportacion")
        servicesManager.reserveTransport(request).enqueue(response.create())
    }

    /**
     * Keyed "carrito/confirmarCarrito", distinct from the two confirm variants above.
     */
    fun buyShoppingCart(request: RequestPayShoppingCart) {
        initRequestParams(request)
        val response = ManageResponse<ResponsePayShoppingCart>(this, false, false, "carrito/confirmarCarrito")
        servicesManager.buyShoppingCart(request).enqueue(response.create())
    }

    /**
     * Takes no request and skips initRequestParams. Its List<String?> body is handled only by the
     * dedicated idService branch in onResponseManage.
     */
    fun getSimplePasses() {
        // This key must match the string in onResponseManage exactly, or the list reply produces
        // no callback.
        val response = ManageResponse<List<String?>>(this, false, false, "wallet/test/lcv/2/87478")
        servicesManager.getSimplePasses().enqueue(response.create())
    }

    /**
     * Builds a fresh RequestGeneric so that only the shared fields from initRequestParams are
     * sent.
     */
    fun getAppDetailsService() {
        val request = RequestGeneric()
        initRequestParams(request)
        val response = ManageResponse<ResponseAppDetails>(this, false, false, "AppDetails")
        servicesManager.getAppDetails(request).enqueue(response.create())
    }

    /**
     * Keyed "carrito/validarCredito" with the standard code check.
     */
    fun getCredit(request: RequestGetCredit) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetCredit>(this, false, false, "carrito/validarCredito")
        servicesManager.getCredit(request).enqueue(response.create())
    }

    /**
     * Keyed "golf/obtenerHorarios". getListGolRoundsHours takes the same request class but a
     * different key and reply.
     */
    fun getListGolHours(requestGet: RequestGetGolfHours) {
        initRequestParams(requestGet)
        val response = ManageResponse<ResponseGetGolfHours>(this, false, false, "golf/obtenerHorarios")
        servicesManager.getListGolHours(requestGet).enqueue(response.create())
    }

    /**
     * Reported under "carrito/agregarReservaGolf"; postReservarGolf uses
     * "carrito/agregarReservacionesGolf".
     */
    fun reserveGolf(requestGet: RequestReserveGolf) {
        initRequestParams(requestGet)
        val response = ManageResponse<ResponseReserveGolf>(this, false, false, "carrito/agregarReservaGolf")
        servicesManager.reserveGolf(requestGet).enqueue(response.create())
    }

    /**
     * initRequestParams fills tokenOneSignal on this request too when it is null or "0".
     */
    fun saveTokenOneSignal(request: RequestSaveTokenOneSignal) {
        initRequestParams(request)
        val response = ManageResponse<ResponseSaveTokenOneSignal>(this, false, false, "usuario/guardarTokenOneSignal")
        this.servicesManager.saveTokenOneSignal(request).enqueue(response.create())
    }

    /**
     * A ResponseGeneric reply keyed "push/setPushChecked".
     */
    fun sendPushIDOneSignal(request: RequestSendPushID) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "push/setPushChecked")
        this.servicesManager.sendPushIDOneSignal(request).enqueue(response.create())
    }

    /**
     * Only the code and message come back, under "push/monitorGeofence".
     */
    fun sendMonitorGeofence(request: RequestMonitorGeofence) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "push/monitorGeofence")
        this.servicesManager.monitorGeofence(request).enqueue(response.create())
    }

    /**
     * Shares ResponseGenerateWallet with postGenerateWalletForCoupon and postPushCheckedFull.
     */
    fun postGenerateWallet(request: RequestGenerateWallet) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGenerateWallet>(this, false, false, "promociones/generateWallet")
        this.servicesManager.generateWallet(request).enqueue(response.create())
    }

    /**
     * Keyed "coupon/generateWallet"; the idService separates it from the promotion wallet call.
     */
    fun postGenerateWalletForCoupon(request: RequestGenerateWalletCoupon) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGenerateWallet>(this, false, false, "coupon/generateWallet")
        this.servicesManager.generateWalletCoupon(request).enqueue(response.create())
    }

    /**
     * Sends a bare RequestGeneric; the reply is keyed "golf/obtenerCarrousel".
     */
    fun postPreCargarImagenesGolf(request: RequestGeneric) {
        initRequestParams(request)
        val response = ManageResponse<ResponsePreImagenesGolf>(this, false, false, "golf/obtenerCarrousel")
        this.servicesManager.consultarPreImagenesGolf(request).enqueue(response.create())
    }

    /**
     * Takes RequestGenerateWallet and expects ResponseGenerateWallet, keyed
     * "push/setPushCheckedFull".
     */
    fun postPushCheckedFull(request: RequestGenerateWallet) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGenerateWallet>(this, false, false, "push/setPushCheckedFull")
        this.servicesManager.pushCheckedFull(request).enqueue(response.create())
    }

    /**
     * Reuses RequestGetRestaurants and ResponseGetHotels under "hoteles/obtenerHotelesPorZonaID".
     */
    fun getObtenerHotelesPorZonaID(request: RequestGetRestaurants) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetHotels>(this, false, false, "hoteles/obtenerHotelesPorZonaID")
        this.servicesManager.obtenerHotelesPorZonaID(request).enqueue(response.create())
    }

    /**
     * Same request class as runServiceRecoveryPassword, but errors keep the view open and the key
     * is "usuario/reenvioCorreo".
     */
    fun porReenviarCorreo(request: RequestRecoveryPassword) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "usuario/reenvioCorreo")
        this.servicesManager.reenvioCorreo(request).enqueue(response.create())
    }

    /**
     * Keyed "restaurantes/consultarRestaurantes".
     */
    fun postConsultarRestaurantes(request: RequestConsultarRestaurants) {
        initRequestParams(request)
        val response = ManageResponse<ResponseConsultarRestaurantes>(this, false, false, "restaurantes/consultarRestaurantes")
        this.servicesManager.consultarRestaurantes(request).enqueue(response.create())
    }

    /**
     * Reported under "reservaciones/acompanantes".
     */
    fun postConsultarReservacionesAcompanante(request: RequestReservacionesAcompanantes) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReservacionesAcompanantes>(this, false, false, "reservaciones/acompanantes")
        this.servicesManager.consultarReservacionesAcompanantes(request).enqueue(response.create())
    }

    /**
     * Only codigoRespuesta and mensaje matter, under "reservaciones/asociarAmigo".
     */
    fun postReservacionesAsociarAmigo(request: RequestAsociarAmigo) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "reservaciones/asociarAmigo")
        this.servicesManager.reservacionesAsociarAmigo(request).enqueue(response.create())
    }

    /**
     * Keyed "reservaciones/buscainvitado"; the reply class is ResponseBuscarAmigo.
     */
    fun postBuscarAmigo(request: RequestBuscarAmigo) {
        initRequestParams(request)
        val response = ManageResponse<ResponseBuscarAmigo>(this, false, false, "reservaciones/buscainvitado")
        this.servicesManager.buscarInvitado(request).enqueue(response.create())
    }

    /**
     * Keyed "reservaciones/generateQR" with the standard code check.
     */
    fun postReservacionQR(request: RequestReservationQR) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReservationQR>(this, false, false, "reservaciones/generateQR")
        this.servicesManager.obtenerQR(request).enqueue(response.create())
    }

    /**
     * Reported under "usuario/redSocial".
     */
    fun postDatosUsuarioRedSocial(request: RequestDatosUsuarioRed) {
        initRequestParams(request)
        val response = ManageResponse<ResponseDatosUsuarioRed>(this, false, false, "usuario/redSocial")
        this.servicesManager.obtenerDatosUsuarioRed(request).enqueue(response.create())
    }

    /**
     * Keyed "geography/geographyByCode".
     */
    fun postGeographyByCode(request: RequestGeographyByCode) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeographyByCode>(this, false, false, "geography/geographyByCode")
        this.servicesManager.geographyByCode(request).enqueue(response.create())
    }

    /**
     * Shares the key "usuario/registroUsuarioNO" with runServiceRegisterClient, but its body is a
     * ResponseRegistroTCI.
     */
    fun postRegistroUsuarioHotelero(request: RequestRegistroHotelero) {
        initRequestParams(request)
        val response = ManageResponse<ResponseRegistroTCI>(this, false, false, "usuario/registroUsuarioNO")
        this.servicesManager.registroHotelero(request).enqueue(response.create())
    }

    /**
     * Shares RequestObtenerFechas and ResponseObtenerFechas with postObtenerFechaGolf; only the
     * key tells them apart.
     */
    fun postObtenerFechaSpa(request: RequestObtenerFechas) {
        initRequestParams(request)
        val response = ManageResponse<ResponseObtenerFechas>(this, false, false, "spa/obtenerFechas")
        this.servicesManager.obtenerFechasSpa(request).enqueue(response.create())
    }

    /**
     * Keyed "golf/obtenerFechas", the golf counterpart of postObtenerFechaSpa.
     */
    fun postObtenerFechaGolf(request: RequestObtenerFechas) {
        initRequestParams(request)
        val response = ManageResponse<ResponseObtenerFechas>(this, false, false, "golf/obtenerFechas")
        this.servicesManager.obtenerFechasGolf(request).enqueue(response.create())
    }

    /**
     * A ResponseRondasHorariosGolf keyed "golf/obtenerHorariosRondas".
     */
    fun getListGolRoundsHours(requestGet: RequestGetGolfHours) {
        initRequestParams(requestGet)
        val response = ManageResponse<ResponseRondasHorariosGolf>(this, false, false, "golf/obtenerHorariosRondas")
        servicesManager.obtenerRondasHorariosGolf(requestGet).enqueue(response.create())
    }

    /**
     * Reported under "carrito/agregarReservacionesGolf".
     */
    fun postReservarGolf(request: RequestAgregarReservacionesGolf) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReservePostGolf>(this, false, false, "carrito/agregarReservacionesGolf")
        this.servicesManager.reservarGolf(request).enqueue(response.create())
    }

    /**
     * ResponseRegistroPropietarioNo is shared with postRegistroHabitacion and postRegistroQR.
     */
    fun postRegistroPorReservacion(request: RequestRegistroReservacion) {
        initRequestParams(request)
        val response = ManageResponse<ResponseRegistroPropietarioNo>(this, false, false, "usuario/registroReservacion")
        this.servicesManager.usuario_registroReservacion(request).enqueue(response.create())
    }

    /**
     * Keyed "usuario/registroHabitacion".
     */
    fun postRegistroHabitacion(request: RequestRegistroHabitacion) {
        initRequestParams(request)
        val response = ManageResponse<ResponseRegistroPropietarioNo>(this, false, false, "usuario/registroHabitacion")
        this.servicesManager.usuario_registroHabitacion(request).enqueue(response.create())
    }

    /**
     * Shares RequestHistoryTracking with postInfoTracking; the replies differ in class and key.
     */
    fun postHistoryTracking(request: RequestHistoryTracking) {
        initRequestParams(request)
        val response = ManageResponse<ResponseHistoryTracking>(this, false, false, "tracking/historyTracking")
        this.servicesManager.tracking_history(request).enqueue(response.create())
    }

    /**
     * Keyed "tracking/informationTracking".
     */
    fun postInfoTracking(request: RequestHistoryTracking) {
        initRequestParams(request)
        val response = ManageResponse<ResponseInfoTracking>(this, false, false, "tracking/informationTracking")
        this.servicesManager.tracking_info(request).enqueue(response.create())
    }

    /**
     * Reuses RequestGetContracts; the reply is ResponseMantenimientoPendiente.
     */
    fun getPagosMantenimiento(request: RequestGetContracts) {
        initRequestParams(request)
        val response = ManageResponse<ResponseMantenimientoPendiente>(this, false, false, "usuario/contratosMantenimientoPendiente")
        this.servicesManager.user_pagos_mantenimiento(request).enqueue(response.create())
    }

    /**
     * Expects ResponseReserveTransport under "carrito/agregarContrato".
     */
    fun postAgregarContratoMantenimiento(request: RequestAgregarContrato) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReserveTransport>(this, false, false, "carrito/agregarContrato")
        this.servicesManager.shopingcar_agregar_contrato(request).enqueue(response.create())
    }

    /**
     * Reuses RequestGetHotels; the reply is keyed "usuario/paquetesServicios".
     */
    fun getReservacionesPaquetesServicios(request: RequestGetHotels) {
        initRequestParams(request)
        val response = ManageResponse<ResponsePaquetesServicios>(this, false, false, "usuario/paquetesServicios")
        this.servicesManager.user_paquetes_servicios(request).enqueue(response.create())
    }

    /**
     * Keyed "usuario/usuario/registroUsuarioTCI", with the repeated segment the receiver must
     * match.
     */
    fun postRegistroTCI(request: RequestRegistroTCI) {
        initRequestParams(request)
        val response = ManageResponse<ResponseRegistroTCI>(this, false, false, "usuario/usuario/registroUsuarioTCI")
        this.servicesManager.user_regustro_tci(request).enqueue(response.create())
    }

    /**
     * Keyed "usuario/registroqr"; the reply is a ResponseRegistroPropietarioNo.
     */
    fun postRegistroQR(request: RequestRegistroQR) {
        initRequestParams(request)
        val response = ManageResponse<ResponseRegistroPropietarioNo>(this, false, false, "usuario/registroqr")
        this.servicesManager.user_registro_qr(request).enqueue(response.create())
    }

    /**
     * The QR-specific initializer is used here, so location and the OneSignal token stay as the
     * caller set them.
     */
    fun postQRPromo(request: RequestQRPromo) {
        initRequestParamsQRPromo(request)
        // Errors keep the view open; the reply is keyed "coupon/getDataQR".
        val response = ManageResponse<ResponseQRPromo>(this, false, false, "coupon/getDataQR")
        this.servicesManager.qr_promo(request).enqueue(response.create())
    }

    /**
     * Same request and reply classes as getPromotionsByUserService, under
     * "promociones/promoUsuarioNuevo".
     */
    fun postObtenerPromoUsuarioNuevo(request: RequestGetPromotionByUser) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetPromotionsByUser>(this, false, false, "promociones/promoUsuarioNuevo")
        this.servicesManager.promociones_usuario_nuevo(request).enqueue(response.create())
    }

    /**
     * Expects ResponseReserveTransport under "carrito/agregarMantenimiento".
     */
    fun postAgregarMantenimiento(request: RequestAgregarMantenimiento) {
        initRequestParams(request)
        val response = ManageResponse<ResponseReserveTransport>(this, false, false, "carrito/agregarMantenimiento")
        this.servicesManager.carrito_agregar_mantenimiento(request).enqueue(response.create())
    }

    /**
     * A ResponseGeneric reply keyed "tracking/updateHotelUserAddress".
     */
    fun postUpdateDatos(request: RequestUpdateDatos) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "tracking/updateHotelUserAddress")
        this.servicesManager.tracking_update_datos(request).enqueue(response.create())
    }

    /**
     * Keyed "tracking/addPermissionApp"; only the code and message come back.
     */
    fun postPermissionApp(request: RequestPermissionAdd) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "tracking/addPermissionApp")
        this.servicesManager.tracking_permission(request).enqueue(response.create())
    }

    /**
     * Keyed "tracking/addContractUser".
     */
    fun postUpdateContrato(request: RequestAddContractUser) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "tracking/addContractUser")
        this.servicesManager.tracking_update_contrato(request).enqueue(response.create())
    }

    /**
     * Sends a bare RequestGeneric; the reply is ResponsePoliticasPromociones.
     */
    fun postPoliticasPromociones(request: RequestGeneric) {
        initRequestParams(request)
        val response = ManageResponse<ResponsePoliticasPromociones>(this, false, false, "promociones/politicas")
        this.servicesManager.promociones_politicas(request).enqueue(response.create())
    }

    /**
     * A ResponseGeneric reply keyed "usuario/updateData".
     */
    fun postUpdateUserProfile(request: RequestUpdateUserProfile) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGeneric>(this, false, false, "usuario/updateData")
        this.servicesManager.update_user_profile(request).enqueue(response.create())
    }

    /**
     * Expects ResponseLogin, the same class as loginService, under "usuario/perfil".
     */
    fun getUserProfileInformation(request: RequestGeneric) {
        initRequestParams(request)
        val response = ManageResponse<ResponseLogin>(this, false, false, "usuario/perfil")
        this.servicesManager.getUserProfileInformation(request).enqueue(response.create())
    }

    /**
     * Reuses RequestGetHotels; the reply is ResponseExchangeHotels keyed
     * "reservaciones/intercambio".
     */
    fun getExchangeHotels(request: RequestGetHotels) {
        initRequestParams(request)
        val response = ManageResponse<ResponseExchangeHotels>(this, false, false, "reservaciones/intercambio")
            this.servicesManager.getExchangeHotels(request).enqueue(response.create())
    }

    /**
     * Finish-on-error is true. The key "reservaciones/intercambio/habitaciones" is shared with the
     * next method.
     */
    fun runServiceGetRoomsByContract(request: RequestGetRoomsByContract) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetRoomsByContract>(this, true, false, "reservaciones/intercambio/habitaciones")
        this.servicesManager.getRoomsByContract(request).enqueue(response.create())
    }

    /**
     * Identical to runServiceGetRoomsByContract in request class, reply, flags and key, so the
     * receiver cannot tell which one produced a reply.
     */
    fun runServiceGetRoomsByContractFromPoints(request: RequestGetRoomsByContract) {
        initRequestParams(request)
        val response = ManageResponse<ResponseGetRoomsByContract>(this, true, false, "reservaciones/intercambio/habitaciones")
        this.servicesManager.getRoomsByContract(request).enqueue(response.create())
    }

    /**
     * Sends a bare RequestGeneric; a failure or missing body asks the view to finish.
     */
    fun runServiceGetChatRecords(request: RequestGeneric) {
        initRequestParams(request)
        val response = ManageResponse<ResponseChatRecords>(this, true, false, "Chat/Historial")
        this.servicesManager.getChatRecords(request).enqueue(response.create())
    }

    // Routes every Retrofit result to the interactor's shared success/error handling.
    private class ManageResponse<T>(
        val interactor: WebServiceInteractor,
        val isFinishViewOnError: Boolean = false,
        val isManageManual: Boolean = false,
        val idService: String = ""
    ) {
        /**
         * Builds a new anonymous Callback on each call. As a nested class of WebServiceInteractor
         * it may call the outer class's private handlers through interactor.
         */
        fun create() = object : Callback<T?> {
            override fun onFailure(call: Call<T?>, it: Throwable?) {
                // Failures ignore isManageManual; every failure goes through onFailureManage.
                interactor.onFailureManage(it, isFinishViewOnError, idService)
            }

            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                // The flag picks the handler: true skips the codigoRespuesta check, false applies
                // it.
                if (isManageManual) interactor.onResponseManageManual(response, isFinishViewOnError, idService)
                else interactor.onResponseManage(response, isFinishViewOnError, idService)
            }
        }
    }

    /**
     * Holds only ExternalUrlAsync, which is independent of any WebServiceInteractor instance and
     * its callBack.
     */
    companion object {
        /**
         * Sends requests through AsyncHttpClient rather than ServicesManager. Replies go to the
         * handler passed in, never to callBack.
         */
        class ExternalUrlAsync {
            /**
             * Each ExternalUrlAsync instance creates and keeps its own client.
             */
            private val client = AsyncHttpClient()

            /**
             * Declared as an operator, so it can be called with index syntax taking url, params
             * and handler. Because getAbsoluteUrl returns its input, this behaves exactly like
             * getByUrl.
             */
            operator fun get(url: String, params: RequestParams, responseHandler: AsyncHttpResponseHandler) {
                client.get(getAbsoluteUrl(url), params, responseHandler)
            }

            /**
             * Since getAbsoluteUrl adds nothing, url must already be a full address.
             */
            fun post(url: String, params: RequestParams, responseHandler: AsyncHttpResponseHandler) {
                client.post(getAbsoluteUrl(url), params, responseHandler)
            }

            /**
             * Passes url straight to the client without going through getAbsoluteUrl.
             */
            fun getByUrl(url: String, params: RequestParams, responseHandler: AsyncHttpResponseHandler) {
                client.get(url, params, responseHandler)
            }

            /**
             * Posts to url as given, equivalent to post here.
             */
            fun postByUrl(url: String, params: RequestParams, responseHandler: AsyncHttpResponseHandler) {
                client.post(url, params, responseHandler)
            }

            /**
             * Returns relativeUrl unchanged; no base address is prefixed.
             */
            private fun getAbsoluteUrl(relativeUrl: String): String {
                return relativeUrl
            }
        }
    }


    /**
     * Public, unlike ManageResponse, and used in this class by runRegisterModule. Its constructor
     * mirrors ManageResponse, so the two can be swapped at a call site.
     */
    class ManageResponseDoNothing<T>(
        val interactor: WebServiceInteractor,
        val isFinishViewOnError: Boolean = false,
        val isManageManual: Boolean = false,
        val idService: String = ""
    ) {
        // The result of the call is deliberately ignored.
        fun create(): Callback<T?> {
            // Both overrides are empty, so callBack hears nothing of the outcome.
            val objService = object : Callback<T?> {
                override fun onResponse(call: Call<T?>, response: Response<T?>) {
                }

                override fun onFailure(call: Call<T?>, t: Throwable?) {
                }
            }
            // A new callback object is returned on each create call.
            return objService
        }
    }
}
