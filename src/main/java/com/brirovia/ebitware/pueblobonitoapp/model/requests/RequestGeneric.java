/*
 * Base class for every request body in this package. Gson serializes its fields together with each
 * subclass's own fields, so all requests share a token, app info, language, random value,
 * coordinates, push token, user id and a reservation flag. The constructor computes the token once
 * and fills in fixed defaults, so callers only override what they know through the setters.
 * toString uses commons-lang reflection to render the whole object, subclass fields included, as
 * JSON-styled text.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class RequestGeneric {

    @SerializedName("token")
    private String token;
    @SerializedName("appInfo")
    private AppInfo appInfo;
    @SerializedName("idioma")
    private String idioma;
    @SerializedName("aleatorio")
    private String aleatorio;
    @SerializedName("latitud")
    private String latitud;
    @SerializedName("longitud")
    private String longitud;
    @SerializedName("tokenOneSignal")
    private String tokenOneSignal;
    @SerializedName("idUsuario")
    private String idUsuario;
    /**
     * Because this is a primitive int, it is always serialized, as 0 unless setConReservacion is
     * called. Null String fields such as idioma and appInfo are left out by Gson's defaults.
     */
    @SerializedName("conReservacion")
    private int conReservacion = 0;

    public RequestGeneric() {
        super();
        // The token depends only on the current date at construction time. A request built just
        // before midnight in Baja Sur time and sent after it therefore carries the previous day's
        // value.
        generateToken();
        this.latitud = "0";
        this.longitud = "0";
        this.tokenOneSignal = "0";
        this.aleatorio = "1234";
        this.idUsuario = "0";
    }

    // Daily token: Base64 of the SHA-256 hex digest of code + number + current date (Baja Sur time)
    private void generateToken() {
        Date date = new Date();

        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Pinning the zone makes every device produce the same eight-digit date string, and so the
        // same token, whatever its local time zone.
        format.setTimeZone(TimeZone.getTimeZone("Mexico/BajaSur"));


        String codigo = "TOKEN_SECRET_PLACEHOLDER";
        String numeroR = "1234";
        String fechaStr = format.format(date);

        String infoEncryption = codigo + numeroR + fechaStr;

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        md.update(infoEncryption.getBytes());
        byte[] digest = md.digest();
        StringBuffer hexString = new StringBuffer();

        for (int i = 0; i < digest.length; i++) {
            // Adding 0x100 to the unsigned byte gives a value from 256 to 511, whose base-16 form
            // always has three digits. Dropping the first digit leaves a zero-padded pair: byte
            // 0x0a gives 266, then "10a", then "0a", and byte -1 gives 511, then "1ff", then "ff".
            hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
        }


        // The 32-byte digest becomes 64 hex characters, which Base64 encodes to 88 characters.
        // NO_WRAP keeps the result on one line with no trailing newline.
        this.token = Base64.encodeToString(hexString.toString().getBytes(), Base64.NO_WRAP);
    }



    public int getConReservacion() {
        return conReservacion;
    }

    public void setConReservacion(int conReservacion) {
        this.conReservacion = conReservacion;
    }
    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getAleatorio() {
        return aleatorio;
    }

    public void setAleatorio(String aleatorio) {
        this.aleatorio = aleatorio;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }



    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    public String getLatitud() {
        return latitud;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public String getTokenOneSignal() {
        return tokenOneSignal;
    }

    public void setTokenOneSignal(String tokenOneSignal) {
        this.tokenOneSignal = tokenOneSignal;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }
}
