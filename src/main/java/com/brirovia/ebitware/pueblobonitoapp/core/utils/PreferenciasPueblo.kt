/*
 * Keeps registration, login and app-state values in one private SharedPreferences file and exposes
 * each value as a typed read-write property. Every getter reads its key and falls back to an empty
 * string, 0 or false when nothing is stored, so an unset value looks the same as a stored empty
 * one. Every setter opens an editor, writes one key and calls apply, which updates the in-memory
 * copy at once and saves to disk in the background. Instances created within the same app share
 * the file, so a write through one instance is seen by the others.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenciasPueblo(context: Context) {
    /**
     * This is used as the file name; changing it points every property at a new, empty file and
     * leaves earlier values unread.
     */
    val PREFS_NAME: String = "com.brirovia.ebitware.pueblobonitoapp"

    /**
     * These strings are the stored keys; renaming one loses what was saved under the old name,
     * while the property names can change freely.
     */
    private val REG_KEY_NOMBRE = "REG_KEY_NOMBRE"
    private val REG_KEY_APELLIDO_P = "REG_KEY_APELLIDO_P"
    private val REG_KEY_CORREO = "REG_KEY_CORREO"
    private val REG_KEY_TELEFONO_MOV = "REG_KEY_TELEFONO_MOV"
    private val REG_KEY_ID_RED_SOCIAL = "REG_KEY_ID_RED_SOCIAL"
    private val REG_KEY_USUARIO_RED_SOCIAL_ID = "REG_KEY_USUARIO_RED_SOCIAL_ID"
    private val REG_KEY_TOKEN_RED_SOCIAL = "REG_KEY_TOKEN_RED_SOCIAL"
    private val REG_KEY_PAIS = "REG_KEY_PAIS"
    private val REG_KEY_ID_NEW_ID_USER = "REG_KEY_ID_NEW_ID_USER"
    private val REG_KEY_PERMISOS_OK = "REG_KEY_PERMISOS_OK"
    private val REG_KEY_URL_CONFIRMACION = "REG_KEY_URL_CONFIRMACION"
    private val REG_KEY_RECORDAR_CORREOS = "REG_KEY_RECORDAR_CORREOS"
    private val REG_KEY_RECORDAR_CONTRASENA = "REG_KEY_RECORDAR_CONTRASENA"
    private val REG_KEY_MENSAJE_CONFIRMACION_SMS = "REG_KEY_MENSAJE_CONFIRMACION_SMS"
    private val REG_KEY_TIENE_CARRITO = "REG_KEY_TIENE_CARRITO"
    private val REG_KEY_TIPO_REGISTRO = "REG_KEY_TIPO_REGISTRO"
    private val REG_KEY_PROMOTIONS_AND_POLICIES_VERSION = "REG_KEY_PROMOTIONS_AND_POLICIES_VERSION"

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

    /**
     * getString is typed nullable in Kotlin, hence the elvis fallback even though the default is
     * already an empty string.
     */
    var reg_key_nombre: String
        get() {return prefs.getString(REG_KEY_NOMBRE, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_NOMBRE, value).apply()}
    var reg_key_apellido_p: String
        get() {return prefs.getString(REG_KEY_APELLIDO_P, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_APELLIDO_P, value).apply()}
    var reg_key_correo: String
        get() {return prefs.getString(REG_KEY_CORREO, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_CORREO, value).apply()}
    var reg_key_telefono_mov: String
        get() {return prefs.getString(REG_KEY_TELEFONO_MOV, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_TELEFONO_MOV, value).apply()}
    /**
     * This returns 0 when nothing is saved, so a stored 0 and an absent value cannot be told
     * apart.
     */
    var reg_key_id_red_social: Int
        get() {return prefs.getInt(REG_KEY_ID_RED_SOCIAL, 0)}
        set(value){prefs.edit().putInt(REG_KEY_ID_RED_SOCIAL, value).apply()}
    var reg_key_usuario_red_social_id: String
        get() {return prefs.getString(REG_KEY_USUARIO_RED_SOCIAL_ID, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_USUARIO_RED_SOCIAL_ID, value).apply()}
    var reg_key_token_red_social: String
        get() {return prefs.getString(REG_KEY_TOKEN_RED_SOCIAL, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_TOKEN_RED_SOCIAL, value).apply()}
    var reg_key_pais: String
        get() {return prefs.getString(REG_KEY_PAIS, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_PAIS, value).apply()}
    /**
     * This is backed by REG_KEY_ID_NEW_ID_USER; the property name and the key name do not match.
     */
    var reg_key_id_user_new: String
        get() {return prefs.getString(REG_KEY_ID_NEW_ID_USER, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_ID_NEW_ID_USER, value).apply()}
    var reg_key_permisos_ok: Boolean
        get() {return prefs.getBoolean(REG_KEY_PERMISOS_OK, false)}
        set(value){prefs.edit().putBoolean(REG_KEY_PERMISOS_OK, value).apply()}

    var reg_key_url_confirmacion: String
        get() {return prefs.getString(REG_KEY_URL_CONFIRMACION, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_URL_CONFIRMACION, value).apply()}

    /**
     * This singular property uses the plural key REG_KEY_RECORDAR_CORREOS; keep the key string
     * when renaming.
     */
    var reg_key_recordar_correo: String
        get() {return prefs.getString(REG_KEY_RECORDAR_CORREOS, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_RECORDAR_CORREOS, value).apply()}

    var reg_key_recordar_contrasena: String
        get() {return prefs.getString(REG_KEY_RECORDAR_CONTRASENA, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_RECORDAR_CONTRASENA, value).apply()}

    var reg_key_confirmacion_sms: String
        get() {return prefs.getString(REG_KEY_MENSAJE_CONFIRMACION_SMS, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_MENSAJE_CONFIRMACION_SMS, value).apply()}

    var reg_key_tiene_carrito: Boolean
        get() {return prefs.getBoolean(REG_KEY_TIENE_CARRITO, false)}
        set(value){prefs.edit().putBoolean(REG_KEY_TIENE_CARRITO, value).apply()}

    var reg_key_tipo_registro: String
        get() {return prefs.getString(REG_KEY_TIPO_REGISTRO, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_TIPO_REGISTRO, value).apply()}

    var reg_key_promotions_and_policies_version: String
        get() {return prefs.getString(REG_KEY_PROMOTIONS_AND_POLICIES_VERSION, "") ?: ""}
        set(value){prefs.edit().putString(REG_KEY_PROMOTIONS_AND_POLICIES_VERSION, value).apply()}


}
