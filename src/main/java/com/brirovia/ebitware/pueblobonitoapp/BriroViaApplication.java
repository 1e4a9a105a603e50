/*
 * Application subclass holding app-wide state and services. onCreate builds the Dagger component,
 * records the static instance, and starts OneSignal and Stetho. It also lazily creates one shared
 * Volley queue. Mutable fields carry in-progress push promotions and spa/golf reservations between
 * screens; the reservation setters clear the pending push promotion, and resetSingleton clears the
 * per-session fields. A hotel list passed to setListaHoteles is grouped into a
 * location-to-project-codes map, which hotelsAreSameRegion queries.
 */
package com.brirovia.ebitware.pueblobonitoapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.Stetho;
import com.onesignal.OneSignal;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.DaggerApplicationComponent;
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.AndroidModule;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestAgregarReservacionesGolf;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestReserveSpa;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser;
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler;
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler;
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.BaseFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BriroViaApplication extends MultiDexApplication {

    /*
        DEFINIMOS EL NUMERO DE VECES QUE TRATAMOS DE REGISTRAR UN SERVICIO
     */

    String TAG = "PBAPP";
    /**
     * Reset to 0 by resetSingleton.
     */
    public int numberOfTriesToRegisterService = 0;
    public Boolean openPromotionScreen = false;
    public BaseFragment promotionFragment = null;
    public int whichButtonClicked = 0;
    public Boolean automaticBookNow = false;

    /**
     * Cart push request, kept apart from requestSendPushID; cleared only by resetPromotionCarrito
     * and resetSingleton.
     */
    RequestSendPushID requestSendPushID_CARRITO;
    @Nullable
    public RequestReserveSpa requestReserveSpa;
    @Nullable
    public RequestAgregarReservacionesGolf  requestReserveGolf;
    @Nullable
    public String cveproyecto = "";
    /*
        DECLARAMOS UNA VARIABLE RequestSendPushID QUE CONTENDRA TODA LA INFORMACION QUE SE PUEDE ENVIAR
        DENTRO DE LA PUSH CAMPAIGN
     */
    RequestSendPushID requestSendPushID;

    /*
        Esta una variable para contener todos los hoteles. Para saber que hoteles
        son de la misma region
     */
    private ResponseGetHotels listaHoteles;
    /**
     * Source for getHotels; resetSingleton leaves it untouched.
     */
    public ResponseGetPromotionsByUser.Promotion currentPromotion;

    /**
     * Keyed by hotel location, each value a comma-joined list of project codes, e.g. "A,B";
     * setListaHoteles replaces and refills it.
     */
    HashMap<String,String> regiones = new HashMap<>();

    /**
     * Returns null, not an empty list, when no promotion is set, so callers must check for null.
     */
    public List<ResponseGetHotels.ListaHotel> getHotels(){
        if( currentPromotion != null ) {
            return currentPromotion.getHoteles();
        } else {
            return null;
        }
    }

    /**
     * Wraps this application in AndroidModule; onCreate stores the result in the static component
     * field.
     */
    public ApplicationComponent createComponent(){
        return DaggerApplicationComponent.builder()
                .androidModule(new AndroidModule(this))
                .build();
    }


    public RequestSendPushID getRequestSendPushID_CARRITO() {
        return requestSendPushID_CARRITO;
    }

    public void setRequestSendPushID_CARRITO(RequestSendPushID requestSendPushID_CARRITO) {
        this.requestSendPushID_CARRITO = requestSendPushID_CARRITO;
    }

    public RequestSendPushID getRequestSendPushID() {
        return requestSendPushID;
    }

    public void setRequestSendPushID(RequestSendPushID requestSendPushID) {
        this.requestSendPushID = requestSendPushID;
    }

    // Componente de Aplicación
    public static ApplicationComponent component;

    /**
     * Assigned in onCreate, so getInstance returns null before that runs.
     */
    private static BriroViaApplication mInstance;
    private RequestQueue mRequestQueue;

    public static synchronized BriroViaApplication getInstance() {
        return mInstance;
    }

    /**
     * Created on the first call with the application context and reused afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * TextUtils.isEmpty is true for null and "", so such requests get the default TAG and can be
     * cancelled with cancelPendingRequests(TAG).
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        if (TextUtils.isEmpty(tag)){
            req.setTag(TAG);
        }else {
            req.setTag(tag);
        }
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing when no queue was ever created, so cancelling never creates one.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * The cast throws ClassCastException if the application context is not this class.
     */
    public static BriroViaApplication get(Context context){
        return (BriroViaApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built before mInstance is set and before the push handlers, which
        // receive this, are created.
        component = createComponent();
        mInstance = this;

        // Asks for location automatically, routes received and opened notifications to the
        // handlers, shows a notification even while the app is in the foreground, and unsubscribes
        // when the user disables notifications.
        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .setNotificationReceivedHandler(new MyNotificationReceivedHandler(this))
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler(this))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
        ;
        Stetho.initializeWithDefaults(this);
    }

    public void resetPromotion(){
        requestSendPushID=null;
    }

    public void resetPromotionCarrito(){
        requestSendPushID_CARRITO = null;
    }

    @Nullable
    public RequestReserveSpa getRequestReserveSpa() {
        return requestReserveSpa;
    }

    /**
     * Storing a spa reservation first clears the pending push promotion; the cart request and any
     * golf request stay as they are.
     */
    public void setRequestReserveSpa(@Nullable RequestReserveSpa requestReserveSpa) {
        resetPromotion();
        requestSendPushID = null;
        this.requestReserveSpa = requestReserveSpa;
    }

    @Nullable
    public RequestAgregarReservacionesGolf getRequestReserveGolf() {
        return requestReserveGolf;
    }

    /**
     * Same rule as the spa setter: the push promotion is cleared, while the cart request and any
     * spa request are kept.
     */
    public void setRequestReserveGolf(@Nullable RequestAgregarReservacionesGolf requestReserveGolf) {
        resetPromotion();
        requestSendPushID = null;
        this.requestReserveGolf = requestReserveGolf;
    }

    /*
    Fucncion para regresar un string con un hotel acurripo si tiene alguna promocion en onhold
    */

    public String getPromotionOnHoldWithoutStarted() {
        Log.i("OS_TEST", "getPromotionOnHoldWithoutStarted " + requestSendPushID);
        // Returns "" when no push promotion is pending; unlike getReservations, a null project
        // code is passed through as null.
        if (requestSendPushID != null) {
            return requestSendPushID.getCveProyecto();
        }
        return "";
    }

    /*
    Fucncion para regresar un string con un hotel acurripo si tiene alguna promocion en onhold
    */
    public String getHotelWithPromotionOnHold(){
        // Spa wins over golf: if both are set, the spa code is returned.
        if( requestReserveSpa != null ){
            return requestReserveSpa.getCveProyecto();
        }else if( requestReserveGolf != null ){
            return requestReserveGolf.getCveProyecto();
        }else{
            return "";
        }
    }

    public String getReservations(){
        // A missing promotion and a null project code both map to "".
        if(requestSendPushID != null && requestSendPushID.getCveProyecto() != null) {
            return requestSendPushID.getCveProyecto();
        }
        return "";
    }

    /**
     * Clears only the per-session fields; component, the request queue, listaHoteles, regiones,
     * currentPromotion, promotionFragment and whichButtonClicked keep their values.
     */
    public void resetSingleton(){
        requestSendPushID_CARRITO = null;
        requestSendPushID = null;
        cveproyecto = "";
        // The chained assignment sets both flags to false.
        automaticBookNow = openPromotionScreen = false;
        numberOfTriesToRegisterService = 0;
        requestReserveGolf = null;
        requestReserveSpa = null;
    }

    public ResponseGetHotels getListaHoteles() {
        return listaHoteles;
    }

    public void setListaHoteles(ResponseGetHotels listaHoteles) {
        this.listaHoteles = listaHoteles;
        // The map is replaced before rebuilding so locations from a previous list do not survive.
        regiones = new HashMap<>();
        createRegions();
    }

    /**
     * Example: hotels (Cancun, A), (Cancun, B) and (Mazatlan, C) give {Cancun: "A,B", Mazatlan:
     * "C"}; a repeated code is appended again. Throws NullPointerException if listaHoteles or its
     * list is null.
     */
    public void createRegions(){
        for(ResponseGetHotels.ListaHotel item:listaHoteles.getListaHotel()){
                if(regiones.containsKey(item.getUbicacion())){
                    String regionValue = regiones.get(item.getUbicacion())+","+item.getCveproyecto();
                    regiones.put(item.getUbicacion(), regionValue);
                }else{
                    regiones.put(item.getUbicacion(), item.getCveproyecto());
                }
        }

        // Logs each region and its codes.
        for(String llave:regiones.keySet()){
            String value = regiones.get(llave);
            Log.i("OS_TEST","Key: "+llave+" Value: "+value);
        }
    }

    /**
     * True when any single region's comma-joined list holds both ids as whole entries. Before
     * setListaHoteles runs, the map is empty and the result is always false.
     */
    public Boolean hotelsAreSameRegion(String hotel_id_1, String hotel_id_2){
        for(String llave:regiones.keySet()) {
            String value = regiones.get(llave);
            Log.i("OS_TEST", "Key: " + llave + " Value: " + value);
            // Passing the same id twice returns true as soon as any region lists it.
            List<String> ids = Arrays.asList(value.split(","));
            if (ids.contains(hotel_id_1) && ids.contains(hotel_id_2)){
                return true;
            }
        }
        return false;
    }

}
