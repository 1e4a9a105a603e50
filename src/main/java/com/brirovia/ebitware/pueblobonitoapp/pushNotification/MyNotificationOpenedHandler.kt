/*
 * Handles a tap on a OneSignal push notification and turns its payload into a RequestSendPushID
 * that is handed to an activity as the HAS_PUSH_OPENED extra. A non-blank launch URL takes the
 * first path: it opens SecondaryActivity on its chat fragment and then opens the URL in a viewer.
 * Otherwise the additional data picks the screen: informative pushes reopen MainActivity, and
 * activityToBeOpened values "0" to "16" restart its task with an invitation flag. The promotion
 * details under objPromo are copied the same way on both paths, one optional sub-object per
 * service type.
 */
package com.brirovia.ebitware.pueblobonitoapp.pushNotification

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPushCheckedFull
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import org.jetbrains.anko.intentFor

/**
 * Keeps the Application because the handler has no Activity to start from; Android requires
 * FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context, which is why every launch
 * below sets it.
 */
class MyNotificationOpenedHandler(private val application: Application) : OneSignal.NotificationOpenedHandler {
    /**
     * Chooses exactly one path from the payload: the URL path when launchURL has visible text,
     * otherwise the data path. The data path starts an activity only when both data and objPromo
     * are present.
     */
    override fun notificationOpened(result: OSNotificationOpenResult) {
        // Read up front but only checked after navigation, at the end of the method.
        val actionType = result.action.type

        // additionalData is nullable, so the reads below go through data?. and orEmpty(); a push
        // with no data still yields a RequestSendPushID whose text fields are all "".
        val data = result.notification.payload.additionalData
         val launchURL = result.notification.payload.launchURL
        var info = RequestPushCheckedFull()

        Log.i("OS_TEST", "PUSH DATA " +  data?.toString())
        Log.i("OS_TEST", "launchURL " +  launchURL)
        // The isBlank() test alone already rejects the empty case; for example "   " fails here
        // and falls through to the data path.
        if (launchURL != null && launchURL.isNotEmpty() && !launchURL.isBlank()) {
            // optString returns the fallback for a missing key and the string form of any other
            // value, so a numeric 5 arrives as "5". The result is nullable only because of data?.,
            // which is why orEmpty() is applied when it is stored.
            val activityToBeOpened = data?.optString("activityToBeOpened", "")
            Log.i("OS_TEST", "activityToBeOpened " + activityToBeOpened)
            val idPush = data?.optString("pushID", "").orEmpty()
            val idPushOneSignal = result.notification.payload.notificationID
            val idUser = data?.optString("id_usuario", "").orEmpty()
            // The OneSignal subscription user ID is read at tap time and sent along as the token,
            // next to the notification's own ID.
            val deviceState = OneSignal.getPermissionSubscriptionState()
            val userId = deviceState.subscriptionStatus.userId
            val tokenOneSignal = userId
            val finalInfo: RequestSendPushID = RequestSendPushID()
            finalInfo.setIdUsuario(idUser)
            finalInfo.setActivityToBeOpened(activityToBeOpened.orEmpty())
            finalInfo.setPushID(idPush)
            finalInfo.setPushIDOneSignal(idPushOneSignal)
            finalInfo.setTokenOneSignal(tokenOneSignal)
            finalInfo.setCveProyecto(data?.optString("cveProyecto", "").orEmpty())
            finalInfo.setAplica_cupon(data?.optString("aplica_cupon", "").orEmpty())
            finalInfo.setCupon(data?.optString("cupon", "").orEmpty())
            finalInfo.setValida_ubicacion(data?.optString("valida_ubicacion", "").orEmpty())
            finalInfo.setGeocercaID(data?.optString("geocercaID", "").orEmpty())
            // On the URL path both flags are fixed at false; the informativa key is never read
            // here.
            finalInfo.setFromPromotions(false)
            finalInfo.setInformative(false)
            // optJSONObject yields null when objPromo is absent or holds a non-object value such
            // as a string, and in that case objPromo on finalInfo is not assigned at all.
            val objPromoSubString = data?.optJSONObject("objPromo")

            if (objPromoSubString != null) {
                // A fresh PromotionsPush is created, and each service block below is filled only
                // when its key holds a JSON object; blocks whose key is missing are left unset.
                finalInfo.objPromo = RequestSendPushID.PromotionsPush()

                val golf = objPromoSubString.optJSONObject("datosGolf")
                if (golf != null) {
                    finalInfo.objPromo.setDatosGolf( RequestSendPushID.PromotionsPush.PromotionGolf())
                    // Setting a new instance and then reading it back with the getter relies on
                    // the setter storing that same object, so the apply block fills the instance
                    // that travels in the extra.
                    finalInfo.objPromo.getDatosGolf().apply {
                        setCveRonda(golf.optString("cveRonda", ""))
                        setCveCampo(golf.optString("cveCampo", ""))
                        setHora(golf.optString("hora", ""))
                        setNoJugadores(golf.optString("noJugadores", ""))
                    }
                }
                val spa = objPromoSubString.optJSONObject("datosSpa")
                if (spa != null) {
                    finalInfo.objPromo.setDatosSpa( RequestSendPushID.PromotionsPush.PromotionSPA())
                    finalInfo.objPromo.getDatosSpa().apply {
                        setCveSpa(spa.optString("cveSpa", ""))
                        setCategoria_id(spa.optString("categoria_id", ""))
                        setServicio_id(spa.optString("servicio_id", ""))
                    }
                }
                val restaurante = objPromoSubString.optJSONObject("datosRestaurante")
                if (restaurante != null) {
                    finalInfo.objPromo.setDatosRestaurante( RequestSendPushID.PromotionsPush.PromotionRestaurante())
                    finalInfo.objPromo.getDatosRestaurante().apply {
                        setCveRestaurante(restaurante.optString("cveRestaurante", ""))
                        setNoPersonas(restaurante.optString("noPersonas", ""))
                        setHora(restaurante.optString("hora", ""))
                    }
                }
               val transporte = objPromoSubString.optJSONObject("datosTransportacion")
                if (transporte != null) {
                    finalInfo.objPromo.setDatosTransportacion( RequestSendPushID.PromotionsPush.PromotionTransportation())
                    finalInfo.objPromo.getDatosTransportacion().apply {
                        setTipo(transporte.optString("tipo", ""))
                        setNoPersonas(transporte.optString("noPersonas", ""))
                        setCveTransporte(transporte.optString("cveTransporte", ""))
                    }
                }
                val mealplan = objPromoSubString.optJSONObject("datosMealPlan")
                if (mealplan != null) {
                    finalInfo.objPromo.setDatosMealPlan( RequestSendPushID.PromotionsPush.PromotionMealPlan())
                    finalInfo.objPromo.getDatosMealPlan().apply {
                        setIdPlan(mealplan.optString("idPlan", ""))
                        setNoDias(mealplan.optString("noDias", ""))
                    }
                }
                val hotel = objPromoSubString.optJSONObject("datosHotelero")
                if (hotel != null) {
                    finalInfo.objPromo.setDatosHotelero( RequestSendPushID.PromotionsPush.PromotionHotelero())
                    finalInfo.objPromo.getDatosHotelero().apply {
                        setTipoUnidad(hotel.optString("tipoUnidad", ""))
                        setIdTarifa(hotel.optString("idTarifa", ""))
                        setNoPersonas(hotel.optString("noPersonas", ""))
                    }
                }
            }

            // SecondaryActivity gets the chat fragment tag, the built request, KEY_URL_OPEN as the
            // string "true" rather than a boolean, and the raw launch URL.
            application.startActivity(application.applicationContext.intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "ChatFragment",
                SecondaryActivity.HAS_PUSH_OPENED to finalInfo,
                SecondaryActivity.KEY_URL_OPEN to "true",
                SecondaryActivity.LAUNCH_URL to  launchURL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Started right after SecondaryActivity, so both launches happen on the same tap;
            // Uri.parse does not check the URL, it only wraps the text.
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.setData(Uri.parse(launchURL))
            openURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(openURL)
        } else {
            // When there is no launch URL and no additional data, the method opens nothing and
            // only reaches the action check below.
            if (data != null) {

            val activityToBeOpened = data.optString("activityToBeOpened", "")
            Log.i("OS_TEST", "activityToBeOpened " + activityToBeOpened)
            val idPush = data?.optString("pushID", "").orEmpty()
            val idPushOneSignal = result.notification.payload.notificationID
            val idUser = data?.optString("id_usuario", "").orEmpty()
            // Compared later against exactly "1"; a numeric 1 in the payload also becomes "1"
            // through optString, while "true" or "01" do not match.
            val informativa = data?.optString("informativa", "").orEmpty()
            val deviceState = OneSignal.getPermissionSubscriptionState()
            val userId = deviceState.subscriptionStatus.userId
            val tokenOneSignal = userId
            val finalInfo: RequestSendPushID = RequestSendPushID()
            finalInfo.setIdUsuario(idUser)
            finalInfo.setActivityToBeOpened(activityToBeOpened.orEmpty())
            finalInfo.setPushID(idPush)
            finalInfo.setPushIDOneSignal(idPushOneSignal)
            finalInfo.setTokenOneSignal(tokenOneSignal)
            finalInfo.setCveProyecto(data?.optString("cveProyecto", "").orEmpty())
            finalInfo.setAplica_cupon(data?.optString("aplica_cupon", "").orEmpty())
            finalInfo.setCupon(data?.optString("cupon", "").orEmpty())
            finalInfo.setValida_ubicacion(data?.optString("valida_ubicacion", "").orEmpty())
            finalInfo.setGeocercaID(data?.optString("geocercaID", "").orEmpty())
            // setInformative is not called while building the request on this path; it is set just
            // before each launch below.
            finalInfo.setFromPromotions(false)
            val objPromoSubString = data?.optJSONObject("objPromo")

                // All navigation on the data path sits inside this block, so a payload without a
                // JSON object under objPromo is logged but opens no activity.
                if (objPromoSubString != null) {
                    // tipoCupon is read with optInt, which coerces numeric strings and decimals and
                    // yields 0 when the key is missing or not numeric.
                    val v = objPromoSubString.optInt("tipoCupon")
                    // promocion_ID is read with optString, which yields an empty string when it is
                    // absent and accepts any JSON type it holds.
                    val promocionID = objPromoSubString.optString("promocion_ID")
                    val cupon: String = data.optString("cupon", "")
                    finalInfo.objPromo = RequestSendPushID.PromotionsPush()
                    // Logs the empty PromotionsPush before any service block is filled.
                    Log.i("OS_TEST", "PUSH " + finalInfo.objPromo.toString())

                    val golf = objPromoSubString.optJSONObject("datosGolf")
                    if (golf != null) {
                        finalInfo.objPromo.setDatosGolf(RequestSendPushID.PromotionsPush.PromotionGolf())
                        finalInfo.objPromo.getDatosGolf().apply {
                            setCveRonda(golf.optString("cveRonda", ""))
                            setCveCampo(golf.optString("cveCampo", ""))
                            setHora(golf.optString("hora", ""))
                            setNoJugadores(golf.optString("noJugadores", ""))
                        }
                    }
                    val spa = objPromoSubString.optJSONObject("datosSpa")
                    if (spa != null) {
                        finalInfo.objPromo.setDatosSpa(RequestSendPushID.PromotionsPush.PromotionSPA())
                        finalInfo.objPromo.getDatosSpa().apply {
                            setCveSpa(spa.optString("cveSpa", ""))
                            setCategoria_id(spa.optString("categoria_id", ""))
                            setServicio_id(spa.optString("servicio_id", ""))
                        }
                    }

                    val restaurante = objPromoSubString.optJSONObject("datosRestaurante")
                    if (restaurante != null) {
                        finalInfo.objPromo.setDatosRestaurante(RequestSendPushID.PromotionsPush.PromotionRestaurante())
                        finalInfo.objPromo.getDatosRestaurante().apply {
                            setCveRestaurante(restaurante.optString("cveRestaurante", ""))
                            setNoPersonas(restaurante.optString("noPersonas", ""))
                            setHora(restaurante.optString("hora", ""))
                        }
                    }
                    val transporte = objPromoSubString.optJSONObject("datosTransportacion")
                    if (transporte != null) {
                        finalInfo.objPromo.setDatosTransportacion(RequestSendPushID.PromotionsPush.PromotionTransportation())
                        finalInfo.objPromo.getDatosTransportacion().apply {
                            setTipo(transporte.optString("tipo", ""))
                            setNoPersonas(transporte.optString("noPersonas", ""))
                            setCveTransporte(transporte.optString("cveTransporte", ""))
                        }
                    }

                    val mealplan = objPromoSubString.optJSONObject("datosMealPlan")
                    if (mealplan != null) {
                        finalInfo.objPromo.setDatosMealPlan(RequestSendPushID.PromotionsPush.PromotionMealPlan())
                        finalInfo.objPromo.getDatosMealPlan().apply {
                            setIdPlan(mealplan.optString("idPlan", ""))
                            setNoDias(mealplan.optString("noDias", ""))
                        }
                    }
                    val hotel = objPromoSubString.optJSONObject("datosHotelero")
                    if (hotel != null) {
                        finalInfo.objPromo.setDatosHotelero(RequestSendPushID.PromotionsPush.PromotionHotelero())
                        finalInfo.objPromo.getDatosHotelero().apply {
                            setTipoUnidad(hotel.optString("tipoUnidad", ""))
                            setIdTarifa(hotel.optString("idTarifa", ""))
                            setNoPersonas(hotel.optString("noPersonas", ""))
                        }
                    }

                    // The informative check wins over activityToBeOpened: with informativa "1",
                    // the activity code is carried in the request but does not choose the screen.
                    if (informativa == "1") {
                        Log.i("OS_TEST", "INFORMATIVE")
                        finalInfo.setInformative(true)
                        application.startActivity(
                            Intent(application, MainActivity::class.java).apply {
                                // REORDER_TO_FRONT brings an existing MainActivity in the task to
                                // the front instead of creating another instance, so this path
                                // keeps the back stack; the extra boolean marks the launch as
                                // informative.
                                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                putExtra(SecondaryActivity.HAS_PUSH_OPENED, finalInfo)
                                putExtra("KEY_IS_INFORMATIVE_NOTIFICATION", true)
                            })


                    } else {
                        finalInfo.setInformative(false)
                        // Matching is on exact strings, so "5" goes to the numbered branch while "
                        // 5" or "05" falls to else.
                        when (activityToBeOpened) {
                            "0" -> {
                                finalInfo.setFromPromotions(false)
                                finalInfo.setInformative(false)
                                // Together with NEW_TASK, CLEAR_TASK clears the task before
                                // MainActivity starts, so earlier screens are gone. KEY_IS_INVITED
                                // is passed as true.
                                application.startActivity(
                                    application.applicationContext.intentFor<MainActivity>(
                                        SecondaryActivity.HAS_PUSH_OPENED to finalInfo
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                                        .putExtra("KEY_IS_INVITED", true))
                            }
                            "1",
                            "2",
                            "3",
                            "4",
                            "5",
                            "6",
                            "7",
                            "8",
                            "9",
                            "10",
                            "11",
                            "12",
                            "13",
                            "14",
                            "15",
                            "16"
                            -> {
                                // Builds the same intent as the "0" branch, with the same flags
                                // and KEY_IS_INVITED; the "0" branch only differs by setting the
                                // two flags to false again, which they already are at this point.
                                application.startActivity(
                                    application.applicationContext.intentFor<MainActivity>(
                                        SecondaryActivity.HAS_PUSH_OPENED to finalInfo
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                                        .putExtra("KEY_IS_INVITED", true))
                            }
                            else -> {
                                // Any other code, including "" when the key is missing, reopens
                                // MainActivity without clearing the task and without
                                // KEY_IS_INVITED, like the informative launch minus its boolean
                                // extra.
                                application.startActivity(
                                    Intent(application, MainActivity::class.java).apply {
                                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                        putExtra(SecondaryActivity.HAS_PUSH_OPENED, finalInfo)
                                    })
                            }
                        }
                    }
                }


            }
        }
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            if (result.action.actionID == "ActionOne") {
            } else if (result.action.actionID == "ActionTwo") {
            }
        }
    }
}
