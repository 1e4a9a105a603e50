/*
 * Lets the user switch the app between Spanish and English. When the view is created, the stored
 * language (or the device language) decides which radio button starts checked and is applied
 * again. The other option is wired to a yes/no dialog from the host BaseActivity. Confirming saves
 * the choice in the default SharedPreferences, applies the locale through the deprecated
 * updateConfiguration, deletes the app cache directory, reports the code through CallBackActivity
 * and calls refreshApp. onAttach must run before any language change, because changeLanguage uses
 * callBack.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_language.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentLanguage : BaseFragment() {
    private lateinit var callBack: CallBackActivity
    private lateinit var prefs: SharedPreferences
    /**
     * Preference key for the chosen language code, which is written as "es" or "en".
     */
    private val LENGUAGE_CONFIG = "LENGUAGE_CONFIG"
    /**
     * This string is used as the preference key of a boolean flag, not as a stored value.
     */
    private val IS_CHANGED = "False"
    /**
     * Only its language code "es" is compared and applied; the country part is never used.
     */
    private val locEs = Locale("es", "ES")

    // Container Activity must implement this interface
    interface CallBackActivity {
        fun setLanguage(language: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_language, container, false)
        // prefs must be set before initView, which reads it at once.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        initView(v)
        return v
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun initView(v: View) {
        // With nothing stored, the device language is used, so a French device takes the English
        // branch below.
        val languageToLoad = prefs.getString(LENGUAGE_CONFIG, Locale.getDefault().language)
        if (languageToLoad == locEs.language) {
            v.radioButtonSpanish.isChecked = true
            // The current language is applied again on every view creation, and this also calls
            // back into the host.
            changeLanguage(languageToLoad)
            // Declining unchecks English again, because the tap may already have checked the radio
            // button.
            v.layoutEnglish.onClick {
                (activity as BaseActivity).showMessageDialogYN(
                        (activity as BaseActivity).resources.getString(R.string.txt_lang_change_spaeng),
                        true,
                        View.OnClickListener {
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                            v.radioButtonEnglish.isChecked = false
                        },
                        true,
                        View.OnClickListener {
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                            v.radioButtonEnglish.isChecked = true
                            englishTrue(v)
                        })
            }
            // Taps on the radio button go through the row's handler, so both paths ask for
            // confirmation.
            v.radioButtonEnglish.onClick {
                v.layoutEnglish.callOnClick()
            }
        } else {
            v.radioButtonEnglish.isChecked = true
            // Mirrors the Spanish branch with the two languages swapped.
            changeLanguage(languageToLoad)
            v.layoutSpanish.onClick {
                (activity as BaseActivity).showMessageDialogYN(
                        (activity as BaseActivity).resources.getString(R.string.txt_lang_change_spaeng),
                        true,
                        View.OnClickListener {
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                            v.radioButtonSpanish.isChecked = false
                        },
                        true,
                        View.OnClickListener {
                            (activity as BaseActivity).dialogConfirm?.dismiss()
                            v.radioButtonSpanish.isChecked = true
                            spanishTrue(v)
                        })
            }
            v.radioButtonSpanish.onClick {
                v.layoutSpanish.callOnClick()
            }
        }

        // Only a SecondaryActivity host sets the Avenir typefaces.
        when (activity) {
            is SecondaryActivity -> {
                (activity as SecondaryActivity).setTypeFaceAvenir(v.findViewById(R.id.titleL))
                v.radioButtonEnglish.typeface = (activity as SecondaryActivity).getAvenirTP()
                v.radioButtonSpanish.typeface = (activity as SecondaryActivity).getAvenirTP()
            }
        }
    }

    private fun changeLanguage(localeString: String) {
        // Built from the language code alone, so the locale carries no country.
        val locale = Locale(localeString)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        @Suppress("DEPRECATION")
        context!!.resources.updateConfiguration(config, context!!.resources.displayMetrics)
        // If cache clearing fails, the trace is printed and the callback below still runs.
        try {
            trimCache((activity as BaseActivity).applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Throws if onAttach has not yet set the lateinit callBack.
        callBack.setLanguage(localeString)
    }

    /**
     * Deletes the whole cache directory, including the directory itself, through deleteDir.
     */
    fun trimCache(context: Context) {
        try {
            val dir = context.cacheDir
            if (dir != null && dir.isDirectory) {
                deleteDir(dir)
            }
        } catch (e: Exception) {
            // Failures while clearing the cache are ignored
        }
    }

    /**
     * Deletes depth first, so each directory is empty by the time it is deleted. It returns false
     * at the first child that cannot be removed.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                if (!deleteDir(File(dir, children[i]))) {
                    return false
                }
            }
        }
        // Deletes a file or an emptied directory; a null dir throws here.
        return dir!!.delete()
    }

    /**
     * Follows the system locale instead of the stored one, but leaves the LENGUAGE_CONFIG value in
     * place, so initView still reads it next time.
     */
    private fun defaultTrue(v: View) {
        v.radioButtonEnglish.isChecked = false
        v.radioButtonSpanish.isChecked = false
        prefs.edit().putBoolean(IS_CHANGED, false).apply()
        val languageToLoad = Resources.getSystem().configuration.locale.language
        changeLanguage(languageToLoad)
        refreshApp()
    }

    private fun spanishTrue(v: View) {
        v.radioButtonEnglish.isChecked = false
        // Two separate edits, each saved asynchronously by apply.
        prefs.edit().putBoolean(IS_CHANGED, true).apply()
        prefs.edit().putString(LENGUAGE_CONFIG, "es").apply()
        changeLanguage(locEs.language)
        refreshApp()
    }

    private fun englishTrue(v: View) {
        v.radioButtonSpanish.isChecked = false
        prefs.edit().putBoolean(IS_CHANGED, true).apply()
        prefs.edit().putString(LENGUAGE_CONFIG, "en").apply()
        changeLanguage(Locale.ENGLISH.language)
        refreshApp()
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // A host that does not implement CallBackActivity causes a ClassCastException here.
        callBack = activity as CallBackActivity
    }
}
