package com.brirovia.ebitware.pueblobonitoapp.pushNotification

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.DataBaseInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.atan2

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

class MyNotificationExtenderService : NotificationExtenderService() {

    @Inject
    @SuppressLint("MissingPermission")
    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
        receivedResultAux = receivedResult
        val context = application.applicationContext
        var databaseH = DataBaseInteractor(DBHelper(context))
        var user = databaseH.getUser()
        // No stored user and a push aimed at a specific user: drop it. A missing id_usuario yields
        // "", which is not "0", so it is dropped too.
        if (user == null && receivedResult.payload.additionalData.optString("id_usuario", "") != "0"){
            val notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }
        else{

            // Stays "0" when the stored user has no idBackEnd.
            var myUsuario = "0"
            if (user != null) {
                myUsuario = user!!.idBackEnd ?: "0"
            }

            val idUsuarioExtra = receivedResult.payload.additionalData.optString("id_usuario", "")

            val isGeofence = receivedResult.payload.additionalData.optString("valida_ubicacion", "")

            val isGeofence_Id = receivedResult.payload.additionalData.optString("geocercaID", "")

            // Only "1" triggers the location check; any other value uses plain user matching.
            if(isGeofence.equals("1")){
                var jsonArrayCoordenadas = receivedResult.payload.additionalData.optJSONArray("coordenadas")
                //Guardar las coordenadas
                var lstCoordenadas = ArrayList<Coordenada>()

                // Each entry must carry numeric "lat" and "lon"; getDouble throws otherwise.
                for (i in 0 until jsonArrayCoordenadas.length()) {
                    val objCoordenada = jsonArrayCoordenadas.get(i) as JSONObject
                    val cordenada = Coordenada(objCoordenada.getDouble("lat"), objCoordenada.getDouble("lon"))
                    lstCoordenadas.add(cordenada)
                }

                val mLocationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val location = this.getLastKnownLocation(mLocationManager)

                var geofence = false
                // Without any last known fix the device counts as outside, so the push is
                // cancelled and reported.
                if (location != null) {
                    geofence = coordinate_is_inside_polygon(location.latitude, location.longitude, lstCoordenadas)
                }

                if(geofence && myUsuario.isNotEmpty()) {
                    // Shown only when inside the polygon and the ids match exactly; every other
                    // case falls through to cancel and report.
                    if ( idUsuarioExtra.isNotEmpty() && myUsuario == idUsuarioExtra){
                        // Text is picked from the per-language maps by the R.string.language key;
                        // a missing key gives an empty body or title.
                        receivedResult.payload.body = receivedResult.payload.additionalData.optJSONObject("contents").optString(application.getString(R.string.language), "")
                        receivedResult.payload.title = receivedResult.payload.additionalData.optJSONObject("headings").optString(application.getString(R.string.language), "")

                        val overrideSettings = OverrideSettings()
                        overrideSettings.extender = object : NotificationCompat.Extender {
                            override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
                                builder.setLargeIcon(BitmapFactory.decodeResource(application.baseContext.resources, R.drawable.ic_push1))
                                builder.setSmallIcon(R.drawable.ic_push1)
                                builder.color = application.baseContext.resources.getColor(R.color.colorPrimary)
                                return builder
                            }
                        }

                        displayNotification(overrideSettings)

                        // True tells OneSignal the app has handled display, so it does not show
                        // its own copy.
                        return true
                    }
                }

                val notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(1)

                //Acuse de que no se logró abrir la notificación
                val client = OkHttpClient()

                val mediaType = MediaType.parse("application/json")
                val versionAndroid = MyUtils.getVersionAndroid()
                val versionApp = MyUtils.getAppVersion(this)
                val appInfo = AppInfo(versionApp, versionAndroid)
                appInfo.setModelo(Build.MODEL)
                appInfo.setMarca(Build.MANUFACTURER)
                val pushID = receivedResult.payload.additionalData.optString("pushID", "")
                val pushIDOneSignal = receivedResult.payload.notificationID
                val userIdOneSignal = OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId

                // isInGeofence is always sent as 0, since this point is reached only when the push
                // was not shown.
                val body = RequestBody.create(mediaType,
                        "{" +
                                "\"idUsuario\": \"$myUsuario\"," +
                                "\"geocercaID\": \"$isGeofence_Id\"," +
                                "\"isInGeofence\": " +
                                0 +
                                "," +
                                "\"pushID\": \"$pushID\"," +
                                "\"pushIDOneSignal\": \"$pushIDOneSignal\"," +
                                "\"tokenOneSignal\": \"$userIdOneSignal\", " +
                                "\"idioma\": \"Esp\", " +
                                "\"appInfo\": { " +
                                "\"os\": 1," +
                                "\"versionApp\": \"" +
                                versionApp +
                                "\"," +
                                "\"versionOs\": \"" +
                                versionAndroid +
                                "\"," +
                                "\"marca\": \"" +
                                appInfo.getMarca() +
                                "\"," +
                                "\"modelo\": \"" +
                                appInfo.getModelo() +
                                "\"" +
                                "}," +
                                "\"token\": \"" +
                                RequestGeneric().getToken() +
                                "\", \"aleatorio\": \"1234\" }")

                val request1 = Request.Builder()
                        .url(System.getProperty("pb.geofenceUrl", "https://api.example/appmovil/push/monitorGeofence"))
                        .post(body)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("cache-control", "no-cache")
                        .build()
                // Blocking call on the service thread; a network failure is logged and the
                // method carries on.
                try {
                    val response = client.newCall(request1).execute()

                    Log.e("TAG", "" + response.body()!!.string() + " ...")
                } catch (e: IOException) {
                    Log.e("TAG", "monitorGeofence request failed", e)
                }
            } else {
                if(!myUsuario.isNullOrEmpty() && !idUsuarioExtra.isNullOrEmpty() && myUsuario == idUsuarioExtra){

                    receivedResult.payload.body = receivedResult.payload.additionalData.optJSONObject("contents").optString(getString(R.string.language), "")
                    receivedResult.payload.title = receivedResult.payload.additionalData.optJSONObject("headings").optString(getString(R.string.language), "")

                    val overrideSettings = OverrideSettings()
                    overrideSettings.extender = object : NotificationCompat.Extender {
                        override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
                            builder.setLargeIcon(BitmapFactory.decodeResource(baseContext.resources, R.drawable.ic_push1))
                            builder.setSmallIcon(R.drawable.ic_push1)
                            builder.color = baseContext.resources.getColor(R.color.colorPrimary)
                            return builder
                        }
                    }

                    displayNotification(overrideSettings)

                    return true
                }
                else{
                    val notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(1)
                }
            }
        }
        // Every path returns true, so OneSignal never displays the push itself; it appears only
        // through displayNotification.
        return true
    }


    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(mLocationManager: LocationManager): Location? {
        val providers = mLocationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider)
            if (l != null) {
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
        }
        return bestLocation
    }

    companion object {
        private var receivedResultAux: OSNotificationReceivedResult? = null
    }

    class Coordenada(val latitude: Double, val longitude: Double)

    /**
     * Winding-angle test: summed signed angles are about ±2π inside and about 0 outside, so π is
     * the cut-off. An empty list sums to 0 and gives false.
     */
    fun coordinate_is_inside_polygon(latitude: Double, longitude: Double, lstCordenadas: List<MyNotificationExtenderService.Coordenada>): Boolean {
        val count = lstCordenadas.size
        var angle = 0.0
        val point_lat = latitude
        val point_lon = longitude

        for (i in 0 until count) {
            val lat1 = lstCordenadas[i].latitude - point_lat
            val lon1 = lstCordenadas[i].longitude - point_lon
            // The modulo wraps the last vertex back to the first, closing the polygon.
            val lat2 = lstCordenadas[(i + 1) % count].latitude - point_lat
            val lon2 = lstCordenadas[(i + 1) % count].longitude - point_lon
            // Latitude is passed as y and longitude as x, matching Angle2D's parameter order.
            angle += Angle2D(lat1, lon1, lat2, lon2)
        }

        if (abs(angle) < Math.PI)
            return false
        else
            return true
    }


    /**
     * Signed turn from the first vector to the second, normalised into [-π, π]. Example: theta1 =
     * 3.0, theta2 = -3.0 gives -6.0, plus 2π ≈ 0.283.
     */
    fun Angle2D(y1: Double, x1: Double, y2: Double, x2: Double): Double {
        var dtheta: Double
        val theta1: Double
        val theta2: Double

        theta1 = atan2(y1, x1)
        theta2 = atan2(y2, x2)
        dtheta = theta2 - theta1
        // Without this wrap, crossing the ±π seam of atan2 would add a near-full turn and corrupt
        // the winding sum.
        while (dtheta > Math.PI) {
            val aux = 2.0 * Math.PI
            dtheta -= aux
        }
        while (dtheta < -Math.PI) {
            val aux = 2.0 * Math.PI
            dtheta += aux;
        }

        return (dtheta);
    }

}
