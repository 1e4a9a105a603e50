package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The envelope every request carries: a daily token, device data and the defaults the backend
 * reads when the caller sets nothing, under the JSON names the backend expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestGenericTest {

    private static JsonObject json(Object request) {
        return new JsonParser().parse(new Gson().toJson(request)).getAsJsonObject();
    }

    @Test
    public void aNewRequestCarriesTheDefaultsUnderTheBackendNames() {
        RequestGeneric request = new RequestGeneric();
        AppInfo appInfo = new AppInfo("2.4", "15");
        appInfo.setMarca("Google");
        appInfo.setModelo("Pixel");
        request.setAppInfo(appInfo);
        request.setIdioma("Esp");

        JsonObject json = json(request);
        assertEquals("0", json.get("latitud").getAsString());
        assertEquals("0", json.get("longitud").getAsString());
        assertEquals("0", json.get("tokenOneSignal").getAsString());
        assertEquals("0", json.get("idUsuario").getAsString());
        assertEquals("1234", json.get("aleatorio").getAsString());
        assertEquals(0, json.get("conReservacion").getAsInt());
        assertEquals("Esp", json.get("idioma").getAsString());
        JsonObject info = json.getAsJsonObject("appInfo");
        assertEquals(1, info.get("os").getAsInt());
        assertEquals("2.4", info.get("versionApp").getAsString());
        assertEquals("15", info.get("versionOs").getAsString());
        assertEquals("Google", info.get("marca").getAsString());
        assertEquals("Pixel", info.get("modelo").getAsString());
    }

    @Test
    public void theTokenIsTheBase64OfAHexSha256AndTheSameForRequestsOfOneDay() {
        String token = new RequestGeneric().getToken();
        String digest = new String(Base64.decode(token, Base64.NO_WRAP));
        assertTrue(digest, digest.matches("[0-9a-f]{64}"));
        assertEquals(token, new RequestGeneric().getToken());
    }

    @Test
    public void subclassesKeepTheEnvelopeNextToTheirOwnFields() {
        RequestLogin login = new RequestLogin();
        login.setNombreUsuario("ana@example.com");
        JsonObject json = json(login);
        assertEquals("ana@example.com", json.get("nombreUsuario").getAsString());
        assertTrue(json.has("token"));

        RequestValidateGeofence geofence = new RequestValidateGeofence();
        geofence.setLatitud("21.1");
        assertEquals("21.1", json(geofence).get("latitud").getAsString());
    }
}
