/*
 * Stores and reads session state (terms acceptance, login and account flags, a pending
 * confirmation email, last location, language and shopping cart id) in the SharedPreferences
 * instance passed in, one key per value. Each getter returns a fixed default when its key is
 * absent, and each setter writes through edit().apply(). The language getter and setter pairs
 * share one key, so either pair reads what the other wrote.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.interactors

import android.content.SharedPreferences
import java.util.Locale

/**
 * Interactor para guardar preferencias en la sesion
 */
class SharePreferencesInteractor(private val sharedPreferences: SharedPreferences) {

    /**
     * Key names under which values are persisted; renaming one leaves data saved under the old
     * name unread.
     */
    companion object {

        val KEY = "SHARED_PREFERENCE_PUEBLO_BONITO"
        val IS_ACEPTED_TERMS_AND_COND = "IS_ACEPTED_TERMS_AND_COND"
        val IS_SESSION_ACTIVE = "IS_SESSION_ACTIVE"
        val IS_CHANGE_PASS_TEMP = "IS_CHANGE_PASS_TEMP"
        val IS_ACCOUNT_CREATED = "IS_ACCOUNT_CREATED"
        val IS_WAITING_CONFIRMATION_ACCOUNT = "IS_WAITING_CONFIRMATION_ACCOUNT"
        val EMAIL_FOR_WAITING_CONFIRMATION = "EMAIL_FOR_WAITING_CONFIRMATION"
        val LAST_LOCATION = "LAST_LOCATION"
        val LENGUAGE_CONFIG = "LENGUAGE_CONFIG"
        val ID_SHOPPING_CART = "ID_SHOPPING_CART"

    }

    /**
     * Until a language is stored, returns the device's current language code, for example "es" on
     * a device set to Spanish.
     */
    fun getLanguage() : String = sharedPreferences.getString(LENGUAGE_CONFIG, Locale.getDefault().language) ?: ""

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so an
     * immediate get sees the new value.
     */
    fun setLanguage(language: String) = sharedPreferences.edit().putString(LENGUAGE_CONFIG, language).apply()

    /**
     * Every flag defaults to false, so a fresh install reads as terms not accepted and no active
     * session.
     */
    fun isAceptedTermsAndCond(): Boolean =
            sharedPreferences.getBoolean(IS_ACEPTED_TERMS_AND_COND, false)

    fun setAceptedTermsAndCond(isAceptedTermsAndCond: Boolean) =
            sharedPreferences.edit().putBoolean(IS_ACEPTED_TERMS_AND_COND, isAceptedTermsAndCond).apply()

    fun isSessionActive(): Boolean =
            sharedPreferences.getBoolean(IS_SESSION_ACTIVE, false)

    fun setSessionActive(isSessionActive: Boolean) =
            sharedPreferences.edit().putBoolean(IS_SESSION_ACTIVE, isSessionActive).apply()

    fun isChangePassTemp(): Boolean =
            sharedPreferences.getBoolean(IS_CHANGE_PASS_TEMP, false)

    fun setChangePassTemp(isChangePassTemp: Boolean) =
            sharedPreferences.edit().putBoolean(IS_CHANGE_PASS_TEMP, isChangePassTemp).apply()

    fun isAccountCreated(): Boolean =
            sharedPreferences.getBoolean(IS_ACCOUNT_CREATED, false)

    fun setAccountCreated(isAccountCreated: Boolean) =
            sharedPreferences.edit().putBoolean(IS_ACCOUNT_CREATED, isAccountCreated).apply()

    fun isWaitingConfirmationAccount(): Boolean =
            sharedPreferences.getBoolean(IS_WAITING_CONFIRMATION_ACCOUNT, false)

    fun setWaitingConfirmationAccount(isWaitingConfirmationAccount: Boolean) =
            sharedPreferences.edit().putBoolean(IS_WAITING_CONFIRMATION_ACCOUNT, isWaitingConfirmationAccount).apply()

    /**
     * Empty string when no email has been stored.
     */
    fun getEmailUserForWaitingConfirmation(): String =
            sharedPreferences.getString(EMAIL_FOR_WAITING_CONFIRMATION, "") ?: ""

    fun setEmailUserForWaitingConfirmation(email: String) =
            sharedPreferences.edit().putString(EMAIL_FOR_WAITING_CONFIRMATION, email).apply()

    /**
     * Reads the same key as getLanguage, so both return the same value.
     */
    fun getLenguageConfig() : String = sharedPreferences.getString(LENGUAGE_CONFIG, Locale.getDefault().language) ?: ""

    fun setLenguageConfig(lenguage : String) = sharedPreferences.edit().putString(LENGUAGE_CONFIG, lenguage).apply()

    fun getLastLocation() : String = sharedPreferences.getString(LAST_LOCATION, "") ?: ""

    fun setLastLocation(location : String) = sharedPreferences.edit().putString(LAST_LOCATION, location).apply()

    /**
     * Returns 0 when no cart id is stored, which looks the same as a stored 0.
     */
    fun getIdShoppingCart() : Int = sharedPreferences.getInt(ID_SHOPPING_CART, 0)

    fun setIdShoppingCart(idCart : Int) = sharedPreferences.edit().putInt(ID_SHOPPING_CART, idCart).apply()
}
