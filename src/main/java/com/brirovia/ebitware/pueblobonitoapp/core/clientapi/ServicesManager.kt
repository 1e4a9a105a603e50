/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit turns each method into a
 * request: the annotated relative path is resolved against the base URL of the Retrofit instance
 * that creates the interface, and the @Body object is serialized by that instance's converter.
 * Calling a method only builds a Call. Nothing is sent until the caller runs execute() or
 * enqueue(), and a Call runs once, so a retry needs clone(). Some paths are mapped by more than
 * one method with different request or response classes. Replies are nullable because Retrofit's
 * body() is null for non-2xx responses.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.clientapi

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
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestEstatusRegisterLink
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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseChatRecords
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseContratosByHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseDatosUsuarioRed
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseExchangeHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseHistoryTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseInfoTracking
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseMantenimientoPendiente
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseObtenerFechas
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePaquetesServicios
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponsePoliticasPromociones
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroPropietarioNo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRegistroTCI
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseRondasHorariosGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddMealPlanCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationHoteleroToCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddReservationRoCartPbm
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAddRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAppDetails
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoom
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseBuscarAmigo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseChangePassword
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckStatus
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConsultarRestaurantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseContactService
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseEstatusRegisterLink
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneratePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGenerateWallet
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAeroTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableDays
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableSeats
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetAvailableWeeks
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCredit
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetFAQs
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfCourses
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfHours
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetGolfRounds
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHoursSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetMealPlans
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetReservationsRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRooms
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByContract
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByPoints
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoutesShuttle
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetScheduleRestaurant
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShuttleSchedules
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetStates
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetTransports
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseLogin
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseMenu
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseModulesHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePayShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreCheckIn
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePreImagenesGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservacionesAcompanantes
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservationQR
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservePostGolf
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveShuttle
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserveTransport
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReserverSpa
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseSaveTokenOneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseValidateGeofence
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseWeather
import com.brirovia.ebitware.pueblobonitoapp.presenter.ResponseGetPriceMealPlan

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ServicesManager {

    //General
    @POST("obtenerEstados")
    fun getStates( @Body request: RequestGetStates): Call<ResponseGetStates?>

    /**
     * Takes RequestGeneric, the same body class used by getAppDetails, getUserProfileInformation,
     * getChatRecords, getFAQs, promociones_politicas and consultarPreImagenesGolf. For these seven
     * calls, only the path and the reply class tell one request from another.
     */
    @POST("obtenerPaises")
    fun getPaises( @Body request: RequestGeneric): Call<ResponseGetPaises?>

    /**
     * Retrofit sends the path exactly as written, including the capital letter, so the casing must
     * match the server's route.
     */
    @POST("AppDetails")
    fun getAppDetails( @Body request: RequestGeneric): Call<ResponseAppDetails?>

    /**
     * Retrofit ignores the parameter name; only the serialized RequestValidateGeofence fields
     * reach the server. The reply is parsed as ResponseValidateGeofence, while monitorGeofence
     * under push/ gets only ResponseGeneric.
     */
    @POST("geofence/getGeofenceById")
    fun getGeofence( @Body requestGenerico: RequestValidateGeofence): Call<ResponseValidateGeofence?>

    /**
     * The reply is parsed as ResponseGeneric, not as the ResponseLogin that loginService and
     * getUserProfileInformation return. Any profile data the server sends back here is read only
     * through the fields ResponseGeneric declares.
     */
    @POST("usuario/updateData")
    fun update_user_profile( @Body request: RequestUpdateUserProfile): Call<ResponseGeneric?>

    /**
     * Has its own reply class, ResponseChangePassword, unlike recoveryPassword and reenvioCorreo,
     * which both settle for ResponseGeneric.
     */
    @POST("usuario/cambiarContrasena")
    fun changePasswordService( @Body request: RequestChangePassword): Call<ResponseChangePassword?>

    /**
     * Shares ResponseRegistroTCI with registroHotelero, so a field added to or removed from that
     * class changes how both registration replies are read.
     */
    @POST("usuario/usuario/registroUsuarioTCI")
    fun user_regustro_tci( @Body request: RequestRegistroTCI): Call<ResponseRegistroTCI?>

    /**
     * Posts RequestConfirmAccountOwner and reads only a ResponseGeneric. The account status comes
     * from checkStatusConfirmAccount, which posts to usuario/obtenerEstatus.
     */
    @POST("usuario/usuario/registroUsuario")
    fun confirmAccountOwner( @Body request: RequestConfirmAccountOwner): Call<ResponseGeneric?>

    /**
     * Uses the same RequestRecoveryPassword body class as recoveryPassword but a different path,
     * so one built request object can be sent to either route.
     */
    @POST("usuario/reenvioCorreo")
    fun reenvioCorreo( @Body request: RequestRecoveryPassword): Call<ResponseGeneric?>

    /**
     * With ResponseGeneric as the reply, the outcome is read from the HTTP status via
     * Response.isSuccessful and from the generic fields; no dedicated reply class exists for this
     * route.
     */
    @POST("usuario/recuperarContrasena")
    fun recoveryPassword( @Body request: RequestRecoveryPassword): Call<ResponseGeneric?>

    /**
     * The path decides the server action: this posts RequestRegisterOwner to
     * usuario/obtenerperfilpbm and maps the reply onto ResponseRegisterOwner, so that class must
     * match what this route returns.
     */
    @POST("usuario/obtenerperfilpbm")
    fun registerUserOwner( @Body requestRegisterOwner: RequestRegisterOwner): Call<ResponseRegisterOwner?>

    /**
     * Shares usuario/registroUsuarioNO with registroHotelero. The two differ only in body class
     * (RequestRegisterClient vs RequestRegistroHotelero) and reply class (ResponseGeneric vs
     * ResponseRegistroTCI), so a server change to that route affects both.
     */
    @POST("usuario/registroUsuarioNO")
    fun registerClient( @Body request: RequestRegisterClient): Call<ResponseGeneric?>

    /**
     * Same route as registerClient, but the reply is mapped onto ResponseRegistroTCI. The fields
     * of that class must line up with what usuario/registroUsuarioNO returns for this body.
     */
    @POST("usuario/registroUsuarioNO")
    fun registroHotelero( @Body request: RequestRegistroHotelero): Call<ResponseRegistroTCI?>

    /**
     * Shares usuario/obtenerEstatus with getStatusRegisterLink. Each sends its own request class
     * and reads the same route's reply into a different response class.
     */
    @POST("usuario/obtenerEstatus")
    fun checkStatusConfirmAccount( @Body request: RequestCheckStatus): Call<ResponseCheckStatus?>

    /**
     * The second mapping of usuario/obtenerEstatus. RequestEstatusRegisterLink's serialized field
     * names must stay in line with what that route expects, as RequestCheckStatus's must too.
     */
    @POST("usuario/obtenerEstatus")
    fun getStatusRegisterLink( @Body request: RequestEstatusRegisterLink): Call<ResponseEstatusRegisterLink?>

    /**
     * Sits under usuario/, whereas getAvailableDays is under reservaciones/; the two use unrelated
     * request and reply classes.
     */
    @POST("usuario/obtenerSemanasDisponibles")
    fun getAvailableWeeks( @Body request: RequestGetAvailableWeeks): Call<ResponseGetAvailableWeeks?>

    /**
     * Reuses RequestGetRestaurants as its body, the same class sent by getRestaurants and
     * obtenerHotelesPorZonaID. A field added to that class is serialized into all three requests.
     */
    @POST("contacto")
    fun getContactUsData( @Body request: RequestGetRestaurants): Call<ResponseContactService?>

    /**
     * Has no module prefix, like obtenerEstados, obtenerPaises, AppDetails, contacto,
     * registroModulo, preguntasFrecuentes and enviarmailtc, so it resolves directly under the base
     * URL's path.
     */
    @POST("consultarActividades")
    fun getListDailyActivities( @Body request: RequestGetDailyActivities): Call<ResponseGetDailyActivities?>

    /**
     * The reply is only a ResponseGeneric; success is judged from Response.isSuccessful and from
     * that object's fields.
     */
    @POST("registroModulo")
    fun registroModulo( @Body request: RequestRegistroModulo): Call<ResponseGeneric?>

    //LOGIN
    @POST("usuario/login")
    fun loginService( @Body request: RequestLogin): Call<ResponseLogin?>

    /**
     * Parses its reply into ResponseLogin, the class loginService also uses, so profile data and
     * login data share one model and a change to ResponseLogin affects both calls. The body is the
     * shared RequestGeneric.
     */
    @POST("usuario/perfil")
    fun getUserProfileInformation( @Body request: RequestGeneric): Call<ResponseLogin?>

    //Modulos
    @POST("hoteles/modulosHotel")
    fun getModulesHotel( @Body request: RequestModulesHotel): Call<ResponseModulesHotel?>

    /**
     * RequestGetHotels is also the body of getExchangeHotels and user_paquetes_servicios.
     * Meanwhile, obtenerHotelesPorZonaID returns this same ResponseGetHotels from a
     * RequestGetRestaurants body.
     */
    @POST("hoteles/obtenerHoteles")
    fun getHotels( @Body requestGenerico: RequestGetHotels): Call<ResponseGetHotels?>

    /**
     * The reply is ResponseGetRooms. Rooms for packages come from getAvailableRoomPackage, a
     * separate route with its own request and reply classes.
     */
    @POST("reservaciones/tipoHabitacion")
    fun getTypesRooms( @Body request: RequestGetRooms): Call<ResponseGetRooms?>

    /**
     * RequestGetReservations and ResponseReservations are used by no other method here, so changes
     * to them touch only this route.
     */
    @POST("reservaciones/consultarReservacion")
    fun getReservations( @Body request: RequestGetReservations): Call<ResponseReservations?>

    /**
     * The only method using RequestReservacionesAcompanantes and
     * ResponseReservacionesAcompanantes.
     */
    @POST("reservaciones/acompanantes")
    fun consultarReservacionesAcompanantes( @Body request: RequestReservacionesAcompanantes): Call<ResponseReservacionesAcompanantes?>

    /**
     * Posts RequestGetAvailableDays and reads ResponseGetAvailableDays; it is independent of
     * getAvailableRoom, which has its own classes.
     */
    @POST("reservaciones/obtenernochesdisponibles")
    fun getAvailableDays( @Body request: RequestGetAvailableDays): Call<ResponseGetAvailableDays?>

    /**
     * The reply is ResponseAvailableRoom. Adding a chosen room to the cart goes through
     * addReservationHCart, which takes a different request class.
     */
    @POST("reservaciones/disponibilidadHabitacion")
    fun getAvailableRoom( @Body request: RequestAvailableRoom): Call<ResponseAvailableRoom?>

    /**
     * RequestAddReservationHoteleroToCart is also the body of confirmReservationH. The same built
     * request can be added to the cart here, or sent to reservaciones/confirmarReservacionH for a
     * ResponseConfirmReservationHotelero.
     */
    @POST("carrito/agregarReservacion")
    fun addReservationHCart( @Body request: RequestAddReservationHoteleroToCart): Call<ResponseAddReservationHoteleroToCart?>

    /**
     * The reply is parsed as ResponseReserveTransport, the class also used by
     * shopingcar_agregar_contrato and reserveTransport, so these three cart additions share one
     * reply model.
     */
    @POST("carrito/agregarMantenimiento")
    fun carrito_agregar_mantenimiento( @Body request: RequestAgregarMantenimiento): Call<ResponseReserveTransport?>

    /**
     * Retrofit ignores the parameter name; the RequestGetPushByUser fields form the body and the
     * reply is ResponseGetPushByUser.
     */
    @POST("push/getPushByUser")
    fun getPushByUser( @Body requestGenerico: RequestGetPushByUser): Call<ResponseGetPushByUser?>

    /**
     * RequestGetPromotionByUser and ResponseGetPromotionsByUser are shared with
     * promociones_usuario_nuevo, which posts them to promociones/promoUsuarioNuevo instead.
     */
    @POST("promociones/getPromosByUser")
    fun getPromotionByUser( @Body requestGenerico: RequestGetPromotionByUser): Call<ResponseGetPromotionsByUser?>

    /**
     * Sits under coupon/, the same prefix as generateWalletCoupon, and reads the reply into
     * ResponseQRPromo.
     */
    @POST("coupon/getDataQR")
    fun qr_promo( @Body request: RequestQRPromo): Call<ResponseQRPromo?>

    /**
     * Posts to push/setPushChecked with a RequestSendPushID. pushCheckedFull posts to
     * push/setPushCheckedFull with a RequestGenerateWallet body instead.
     */
    @POST("push/setPushChecked")
    fun sendPushIDOneSignal( @Body request: RequestSendPushID): Call<ResponseGeneric?>

    /**
     * Shares RequestGenerateWallet and ResponseGenerateWallet with generateWallet.
     * generateWalletCoupon also returns ResponseGenerateWallet, but from its own request class.
     */
    @POST("push/setPushCheckedFull")
    fun pushCheckedFull( @Body request: RequestGenerateWallet): Call<ResponseGenerateWallet?>


    //TCI
    @POST("reservaciones/generateQR")
    fun obtenerQR( @Body request: RequestReservationQR): Call<ResponseReservationQR?>

    /**
     * RequestHistoryTracking is also the body of tracking_info. Sent to this route, the request is
     * read back as ResponseHistoryTracking; sent to tracking/informationTracking, it becomes
     * ResponseInfoTracking.
     */
    @POST("tracking/historyTracking")
    fun tracking_history( @Body request: RequestHistoryTracking): Call<ResponseHistoryTracking?>

    /**
     * Same request class as tracking_history, with a different path and the ResponseInfoTracking
     * reply.
     */
    @POST("tracking/informationTracking")
    fun tracking_info( @Body request: RequestHistoryTracking): Call<ResponseInfoTracking?>

    /**
     * Like tracking_update_datos and tracking_update_contrato, this tracking/ write reads only a
     * ResponseGeneric.
     */
    @POST("tracking/addPermissionApp")
    fun tracking_permission( @Body request: RequestPermissionAdd): Call<ResponseGeneric?>

    /**
     * Posts RequestUpdateDatos to tracking/updateHotelUserAddress; the reply is ResponseGeneric.
     */
    @POST("tracking/updateHotelUserAddress")
    fun tracking_update_datos( @Body request: RequestUpdateDatos): Call<ResponseGeneric?>

    /**
     * Posts RequestAddContractUser; a contract can also be added to the cart through
     * shopingcar_agregar_contrato, a separate route with its own classes.
     */
    @POST("tracking/addContractUser")
    fun tracking_update_contrato( @Body request: RequestAddContractUser): Call<ResponseGeneric?>

    /**
     * RequestGetContracts also feeds getContractsService and getContractsByHotel. These three
     * usuario/ routes return different reply classes from the same body class.
     */
    @POST("usuario/contratosMantenimientoPendiente")
    fun user_pagos_mantenimiento( @Body request: RequestGetContracts): Call<ResponseMantenimientoPendiente?>

    /**
     * Replies with ResponseReserveTransport, shared with carrito_agregar_mantenimiento and
     * reserveTransport.
     */
    @POST("carrito/agregarContrato")
    fun shopingcar_agregar_contrato( @Body request: RequestAgregarContrato): Call<ResponseReserveTransport?>

    //SPA
    @POST("spa/obtenerLista")
    fun getListSpa( @Body request: RequestGetListaSpa): Call<ResponseGetListaSpa?>

    /**
     * Posts RequestGetCategorySpa and reads ResponseGetCategorySpa; the spa/ calls each have their
     * own request and reply classes.
     */
    @POST("spa/obtenerCategoriasServicios")
    fun getListCategorys( @Body request: RequestGetCategorySpa): Call<ResponseGetCategorySpa?>

    /**
     * Its reply class is ResponseGetServiceSpa, named differently from the RequestGetSpaServices
     * it sends.
     */
    @POST("spa/obtenerServicios")
    fun getListSpaServices( @Body request: RequestGetSpaServices): Call<ResponseGetServiceSpa?>

    /**
     * Spa dates come from obtenerFechasSpa, which uses RequestObtenerFechas, shared with golf;
     * this call reads only hours into ResponseGetHoursSpa.
     */
    @POST("spa/obtenerHorarios")
    fun getListHourSpa( @Body request: RequestGetHoursSpa): Call<ResponseGetHoursSpa?>

    /**
     * Adds the spa booking through a carrito/ route, as reserveGolf and reserveTransport do.
     * Retrofit sends the lowercase path exactly as written.
     */
    @POST("carrito/agregarspa")
    fun reserveSpa( @Body request: RequestReserveSpa): Call<ResponseReserverSpa?>

    //GOLF
    @POST("golf/obtenerCampos")
    fun getListGolfCourses( @Body request: RequestGetGolfCourses): Call<ResponseGetGolfCourses?>

    /**
     * RequestGetGolfHours is also the body of obtenerRondasHorariosGolf, which posts to
     * golf/obtenerHorariosRondas and returns ResponseRondasHorariosGolf.
     */
    @POST("golf/obtenerHorarios")
    fun getListGolHours( @Body request: RequestGetGolfHours): Call<ResponseGetGolfHours?>

    /**
     * Posts RequestGetGolfRounds and reads ResponseGetGolfRounds.
     */
    @POST("golf/obtenerRondas")
    fun getListGolfRound( @Body request: RequestGetGolfRounds): Call<ResponseGetGolfRounds?>

    /**
     * Separate from reservarGolf, which posts RequestAgregarReservacionesGolf to
     * carrito/agregarReservacionesGolf and returns ResponseReservePostGolf. Each has its own
     * request and reply class.
     */
    @POST("carrito/agregarReservaGolf")
    fun reserveGolf( @Body request: RequestReserveGolf): Call<ResponseReserveGolf?>

    //transport
    @POST("transportacion/obtenerAerolineas")
    fun getAeroTransport( @Body request: RequestGetAeroTransport): Call<ResponseGetAeroTransport?>

    /**
     * Posts RequestGetTransports and reads ResponseGetTransports; airline data comes separately
     * from getAeroTransport.
     */
    @POST("transportacion/transportesDestinos")
    fun getTransports( @Body request: RequestGetTransports): Call<ResponseGetTransports?>

    /**
     * The reply class ResponseReserveTransport is also used by carrito_agregar_mantenimiento and
     * shopingcar_agregar_contrato, so a change to it affects all three.
     */
    @POST("carrito/agregarTransportacion")
    fun reserveTransport( @Body request: RequestReserveTransport): Call<ResponseReserveTransport?>

    //CARRITO
    @POST("carrito/obtenerCarrito")
    fun getShoppingCart( @Body request: RequestGetShoppingCart): Call<ResponseGetShoppingCart?>

    /**
     * The reply is parsed as ResponseGeneric, unlike getShoppingCart's ResponseGetShoppingCart.
     */
    @POST("carrito/eliminarProducto")
    fun deleteItemCart( @Body request: RequestDeleteItemCart): Call<ResponseGeneric?>

    /**
     * Shares carrito/confirmarCarrito with buyShoppingCart; this method posts
     * RequestConfirmShoppingCart and reads ResponseConfirmShoppingCart.
     */
    @POST("carrito/confirmarCarrito")
    fun confirmShoppingCart( @Body request: RequestConfirmShoppingCart): Call<ResponseConfirmShoppingCart?>

    /**
     * Uses the same request and reply classes as confirmShoppingCart but posts to
     * carrito/confirmarCarritoPBM; the path is the only difference between the two methods.
     */
    @POST("carrito/confirmarCarritoPBM")
    fun confirmShoppingCartPB( @Body request: RequestConfirmShoppingCart): Call<ResponseConfirmShoppingCart?>

    /**
     * The second mapping of carrito/confirmarCarrito, sending RequestPayShoppingCart and parsing
     * ResponsePayShoppingCart. The server receives only the serialized body, so the difference
     * between this call and confirmShoppingCart lies in those fields.
     */
    @POST("carrito/confirmarCarrito")
    fun buyShoppingCart( @Body request: RequestPayShoppingCart): Call<ResponsePayShoppingCart?>

    /**
     * Takes the same RequestAddReservationHoteleroToCart as addReservationHCart but posts to a
     * reservaciones/ route and reads ResponseConfirmReservationHotelero.
     */
    @POST("reservaciones/confirmarReservacionH")
    fun confirmReservationH( @Body request: RequestAddReservationHoteleroToCart): Call<ResponseConfirmReservationHotelero?>

    /**
     * Sits under promociones/, while generateWalletCoupon posts to coupon/generateWallet. Both
     * read ResponseGenerateWallet.
     */
    @POST("promociones/generateWallet")
    fun generateWallet( @Body request: RequestGenerateWallet): Call<ResponseGenerateWallet?>

    /**
     * Uses its own RequestGenerateWalletCoupon body but shares the ResponseGenerateWallet reply
     * class with generateWallet and pushCheckedFull.
     */
    @POST("coupon/generateWallet")
    fun generateWalletCoupon( @Body request: RequestGenerateWalletCoupon): Call<ResponseGenerateWallet?>

    //CHAT

    @POST("Chat/Historial")
    fun getChatRecords( @Body request: RequestGeneric): Call<ResponseChatRecords?>

    /**
     * The only GET and the only method without parameters. The path is fixed, so every call
     * requests the same resource, and the reply is read as a nullable list of nullable strings.
     */
    @GET("wallet/test/lcv/2/87478")
    fun getSimplePasses(): Call<List<String?>?>

    //Hoteles
    @POST("hoteles/obtenerHotelesPorZonaID")
    fun obtenerHotelesPorZonaID( @Body request: RequestGetRestaurants): Call<ResponseGetHotels?>


    /**
     * Posts RequestAsociarAmigo and gets only a ResponseGeneric. buscarInvitado, under the same
     * reservaciones/ prefix, returns ResponseBuscarAmigo from RequestBuscarAmigo.
     */
    @POST("reservaciones/asociarAmigo")
    fun reservacionesAsociarAmigo( @Body request: RequestAsociarAmigo): Call<ResponseGeneric?>

    // Reservation TCI
    @POST("usuario/registroReservacion")
    fun usuario_registroReservacion( @Body request: RequestRegistroReservacion): Call<ResponseRegistroPropietarioNo?>

    //Preguntas Frecuentes
    @POST("preguntasFrecuentes")
    fun getFAQs( @Body request: RequestGeneric): Call<ResponseGetFAQs?>


    //Politicas y Condiciones de promociones
    @POST("promociones/politicas")
    fun promociones_politicas( @Body request: RequestGeneric): Call<ResponsePoliticasPromociones?>

    /**
     * Posts RequestGeographyByCode and reads ResponseGeographyByCode; no other method uses these
     * classes.
     */
    @POST("geography/geographyByCode")
    fun geographyByCode( @Body request: RequestGeographyByCode): Call<ResponseGeographyByCode?>

    //CLIMA

    @POST("clima/obtenerClima")
    fun getDataWeather( @Body request: RequestWeather): Call<ResponseWeather?>

    //CARTA

    @POST("restaurantes/obtenerRestaurantes")
    fun getRestaurants( @Body request: RequestGetRestaurants): Call<ResponseGetRestaurants?>

    /**
     * Posts RequestMenu and reads ResponseMenu; the restaurant list itself comes from
     * getRestaurants.
     */
    @POST("restaurantes/obtenerMenu")
    fun getMenusRestaurant( @Body request: RequestMenu): Call<ResponseMenu?>

    /**
     * Separate from getRestaurants, with a different path, the RequestConsultarRestaurants request
     * class and the ResponseConsultarRestaurantes reply.
     */
    @POST("restaurantes/consultarRestaurantes")
    fun consultarRestaurantes( @Body request: RequestConsultarRestaurants): Call<ResponseConsultarRestaurantes?>

    ////////RESTAURANTES//////////////////////////

    @POST("restaurantes/obtenerReservaciones")
    fun getReservationsRestaurant( @Body request: RequestGetReservationsRestaurant): Call<ResponseGetReservationsRestaurant?>

    /**
     * Ends in the same confirmacionReserva segment as reserveShuttle's route, but under
     * restaurantes/, so the two are unrelated paths with their own classes.
     */
    @POST("restaurantes/confirmacionReserva")
    fun confirmReservationRestaurant( @Body request: RequestConfirmReservationRestaurant): Call<ResponseConfirmReservationRestaurant?>

    /**
     * Posts RequestGetScheduleRestaurant and reads ResponseGetScheduleRestaurant.
     */
    @POST("restaurantes/obtenerRestauranteHorarios")
    fun obtenerRestauranteHorarios( @Body request: RequestGetScheduleRestaurant): Call<ResponseGetScheduleRestaurant?>

    ///SHUTTLE/////////////////////////

    @POST("shuttle/disponibilidadAsientos")
    fun getAvailableSeatsShuttle( @Body request: RequestGetAvailableSeats): Call<ResponseGetAvailableSeats?>

    /**
     * Books directly through shuttle/confirmacionReserva, not through a carrito/ route as the spa,
     * golf and transport reservations do.
     */
    @POST("shuttle/confirmacionReserva")
    fun reserveShuttle( @Body request: RequestReserveShuttle): Call<ResponseReserveShuttle?>

    /**
     * Posts RequestGetShuttleSchedules and reads ResponseGetShuttleSchedules.
     */
    @POST("shuttle/obtenerHorarios")
    fun getSchedulesShuttle( @Body request: RequestGetShuttleSchedules): Call<ResponseGetShuttleSchedules?>

    /**
     * Its reply class, ResponseGetRoutesShuttle, is paired with the RequestGetRoutes body.
     */
    @POST("shuttle/obtenerRutas")
    fun getRoutesShuttle( @Body request: RequestGetRoutes): Call<ResponseGetRoutesShuttle?>


    ///INTERCAMBIO//////////////////////////

    @POST("reservaciones/intercambio/habitaciones")
    fun getRoomsByContract( @Body request: RequestGetRoomsByContract): Call<ResponseGetRoomsByContract?>

    /**
     * Posts RequestGetRoomsByPoints and reads ResponseGetRoomsByPoints; it sits beside
     * getRoomsByContract under reservaciones/.
     */
    @POST("reservaciones/obtenerHabitacionesPorPuntos")
    fun getRoomsByPoints( @Body request: RequestGetRoomsByPoints): Call<ResponseGetRoomsByPoints?>

    /**
     * Sits under push/, not geofence/ like getGeofence, and reads only a ResponseGeneric.
     */
    @POST("push/monitorGeofence")
    fun monitorGeofence( @Body request: RequestMonitorGeofence): Call<ResponseGeneric?>

    /**
     * Has its own ResponseSaveTokenOneSignal reply, while sendPushIDOneSignal returns
     * ResponseGeneric.
     */
    @POST("usuario/guardarTokenOneSignal")
    fun saveTokenOneSignal( @Body request: RequestSaveTokenOneSignal): Call<ResponseSaveTokenOneSignal?>

    /**
     * The path decides the server action: this posts RequestAddReservationManual to
     * reservaciones/validaAsociarReservacion and reads a ResponseGeneric.
     */
    @POST("reservaciones/validaAsociarReservacion")
    fun addReservationManual( @Body requestAgregarReservacion: RequestAddReservationManual): Call<ResponseGeneric?>

    /**
     * ResponseRegistroPropietarioNo is also the reply of usuario_registroReservacion and
     * usuario_registroHabitacion, so these three usuario/ registrations share one reply model.
     */
    @POST("usuario/registroqr")
    fun user_registro_qr( @Body request: RequestRegistroQR): Call<ResponseRegistroPropietarioNo?>


    /**
     * Pairs with reservacionesAsociarAmigo. The reply here is ResponseBuscarAmigo, while the
     * association call reads only ResponseGeneric.
     */
    @POST("reservaciones/buscainvitado")
    fun buscarInvitado( @Body request: RequestBuscarAmigo): Call<ResponseBuscarAmigo?>

    /**
     * reservaciones/intercambio is also the start of getRoomsByContract's path, but Retrofit
     * treats the two as unrelated routes. This one reuses the RequestGetHotels body.
     */
    @POST("reservaciones/intercambio")
    fun getExchangeHotels( @Body request: RequestGetHotels): Call<ResponseExchangeHotels?>


    /**
     * Posts RequestAddReservationToCartPbm to carrito/agregarReservacionPBM and reads
     * ResponseAddReservationRoCartPbm.
     */
    @POST("carrito/agregarReservacionPBM")
    fun addReservationToCartPbm( @Body request: RequestAddReservationToCartPbm): Call<ResponseAddReservationRoCartPbm?>

    /**
     * Posts RequestGeneratePreCheckIn and reads ResponseGeneratePreCheckIn. confirmPreCheckIn uses
     * a different request class, RequestPreCheckIn, on precheckin/guardar.
     */
    @POST("precheckin/generatelink")
    fun generatePreCheckIn( @Body request: RequestGeneratePreCheckIn): Call<ResponseGeneratePreCheckIn?>

    /**
     * Posts RequestPreCheckIn and reads ResponsePreCheckIn.
     */
    @POST("precheckin/guardar")
    fun confirmPreCheckIn( @Body request: RequestPreCheckIn): Call<ResponsePreCheckIn?>

    //promos
    @POST("promociones/enviarCorreoPromo")
    fun sendPromotion( @Body requestGenerico: RequestSendPromotion): Call<ResponseGeneric?>

    /**
     * Like sendPromotion, this promociones/ write reads only a ResponseGeneric.
     */
    @POST("promociones/agregarCodigo")
    fun addPromotion( @Body requestGenerico: RequestAddPromotion): Call<ResponseGeneric?>

    //Usuario nuevo

    @POST("promociones/promoUsuarioNuevo")
    fun promociones_usuario_nuevo( @Body request: RequestGetPromotionByUser): Call<ResponseGetPromotionsByUser?>

    /**
     * One of three usuario/ routes that take RequestGetContracts; this one reads
     * ResponseGetContracts.
     */
    @POST("usuario/obtenerContratos")
    fun getContractsService( @Body request: RequestGetContracts): Call<ResponseGetContracts?>

    /**
     * Posts RequestGetMealPlans and reads ResponseGetMealPlans; prices come separately from
     * getPriceMealPlan.
     */
    @POST("mealplan/planes")
    fun getMealPlans( @Body request: RequestGetMealPlans): Call<ResponseGetMealPlans?>

    /**
     * ResponseGetPriceMealPlan is imported from the presenter package rather than model.responses,
     * where every other reply class lives, so moving it means updating that import.
     */
    @POST("mealplan/obtenerprecios")
    fun getPriceMealPlan( @Body request: RequestGetPriceMealPlan): Call<ResponseGetPriceMealPlan?>

    /**
     * Posts RequestAddMealPlanCart to carrito/agregarmealplan and reads ResponseAddMealPlanCart.
     */
    @POST("carrito/agregarmealplan")
    fun addMealPlanCart( @Body request: RequestAddMealPlanCart): Call<ResponseAddMealPlanCart?>

    /**
     * Posts RequestAvailableRoomPackage to reservaciones/tipoHabitacionPaquete and reads
     * ResponseAvailableRoomPackage.
     */
    @POST("reservaciones/tipoHabitacionPaquete")
    fun getAvailableRoomPackage( @Body request: RequestAvailableRoomPackage): Call<ResponseAvailableRoomPackage?>

    /**
     * Posts RequestAddRoomPackage to the cart route carrito/agregarReservacionPaquete; the reply
     * is read into ResponseAddRoomPackage.
     */
    @POST("carrito/agregarReservacionPaquete")
    fun getAddRoomPackage( @Body request: RequestAddRoomPackage): Call<ResponseAddRoomPackage?>


    // TCI
    @POST("spa/obtenerFechas")
    fun obtenerFechasSpa( @Body request: RequestObtenerFechas): Call<ResponseObtenerFechas?>

    /**
     * Shares RequestObtenerFechas and ResponseObtenerFechas with obtenerFechasSpa; only the spa/
     * or golf/ prefix differs.
     */
    @POST("golf/obtenerFechas")
    fun obtenerFechasGolf( @Body request: RequestObtenerFechas): Call<ResponseObtenerFechas?>

    /**
     * Reuses getListGolHours' RequestGetGolfHours body but reads a different reply class,
     * ResponseRondasHorariosGolf.
     */
    @POST("golf/obtenerHorariosRondas")
    fun obtenerRondasHorariosGolf( @Body request: RequestGetGolfHours): Call<ResponseRondasHorariosGolf?>

    /**
     * Sends the same RequestGetContracts as getContractsService and user_pagos_mantenimiento; the
     * reply here is ResponseContratosByHotel.
     */
    @POST("usuario/obtenerContratosByHotel")
    fun getContractsByHotel( @Body request: RequestGetContracts): Call<ResponseContratosByHotel?>

    /**
     * Posts RequestGetCredit to carrito/validarCredito and reads ResponseGetCredit.
     */
    @POST("carrito/validarCredito")
    fun getCredit( @Body request: RequestGetCredit): Call<ResponseGetCredit?>

    /**
     * Separate from reserveGolf, with its own path and classes; the reply is
     * ResponseReservePostGolf.
     */
    @POST("carrito/agregarReservacionesGolf")
    fun reservarGolf( @Body request: RequestAgregarReservacionesGolf): Call<ResponseReservePostGolf?>

    /**
     * Reuses the RequestGetHotels body, shared with getHotels and getExchangeHotels, and reads
     * ResponsePaquetesServicios.
     */
    @POST("usuario/paquetesServicios")
    fun user_paquetes_servicios( @Body request: RequestGetHotels): Call<ResponsePaquetesServicios?>

    /**
     * Shares the ResponseRegistroPropietarioNo reply with user_registro_qr and
     * usuario_registroReservacion.
     */
    @POST("usuario/registroHabitacion")
    fun usuario_registroHabitacion( @Body request: RequestRegistroHabitacion): Call<ResponseRegistroPropietarioNo?>

    /**
     * Posts RequestDatosUsuarioRed and reads ResponseDatosUsuarioRed; no other method uses these
     * classes.
     */
    @POST("usuario/redSocial")
    fun obtenerDatosUsuarioRed( @Body request: RequestDatosUsuarioRed): Call<ResponseDatosUsuarioRed?>

    /**
     * Has no module prefix, so it resolves directly under the base URL's path, and reads only a
     * ResponseGeneric.
     */
    @POST("enviarmailtc")
    fun sendTermsAndConditionsMail( @Body request: RequestSendTermsAndCond): Call<ResponseGeneric?>

    /**
     * The only precheckout/ route; it posts RequestPreCheckOut and parses the reply as
     * ResponseCheckOut.
     */
    @POST("precheckout/consultar")
    fun getDetailsPreCheckOut( @Body request: RequestPreCheckOut): Call<ResponseCheckOut?>

    /**
     * Posts the shared RequestGeneric body to golf/obtenerCarrousel and parses
     * ResponsePreImagenesGolf; it is the last of the seven RequestGeneric-bodied calls.
     */
    @POST("golf/obtenerCarrousel")
    fun consultarPreImagenesGolf( @Body request: RequestGeneric): Call<ResponsePreImagenesGolf?>
}
