/*
 * Gson request part carrying the app and OS versions plus optional brand and model, under the JSON
 * keys given by @SerializedName.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Device data sent in every request. os 1 is Android.
 */
public class AppInfo {

    /**
     * Set to 1 and with no setter, so every instance sends the same value.
     */
    @SerializedName("os")
    private int os = 1;
    @SerializedName("versionApp")
    private String versionApp;
    @SerializedName("versionOs")
    private String versionOs;
    @SerializedName("marca")
    private String marca;
    @SerializedName("modelo")
    private String modelo;

    /**
     * Brand and model stay null until set; Gson leaves null fields out of the JSON by default.
     */
    public AppInfo(String versionApp, String versionOs) {
        this.versionApp = versionApp;
        this.versionOs = versionOs;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }
}
