/*
 * Builds the settings screen and turns each row into a way to reach another screen. onCreateView
 * inflates the layout and hands it to initView, which hides the profile row when no session is
 * active and attaches the click handlers. Most rows open SecondaryActivity, passing the name of
 * the fragment to host under TAG_FRAGMENT and a flag that hides either the footer menu or the
 * toolbar menu. The terms row opens TermsAndConditions directly. The profile and contact rows
 * check connectivity first and show a network error dialog when offline. interactorSharedPref must
 * be injected before initView runs, or reading the lateinit field throws.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.TermsAndConditions

import javax.inject.Inject

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentSettings : BaseFragment() {

    @Inject
    lateinit var interactorSharedPref: SharePreferencesInteractor

    companion object {
        fun newInstance(): FragmentSettings? {
            return FragmentSettings()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_setting, container, false)
        initView(v)
        return v
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        // Fills this fragment's @Inject fields from the application component, which is how
        // interactorSharedPref gets its value.
        applicationComponent.inject(this)
    }

    override fun initView(v: View) {

        // A GONE row takes no space and receives no taps, so the profile click handler below only
        // fires when a session is active.
        if (!interactorSharedPref.isSessionActive()) {
            v.findViewById<LinearLayout>(R.id.item_settings_profile).visibility = View.GONE
        }

        //REGISTER OR PERSONAL DATA
        v.findViewById<LinearLayout>(R.id.item_settings_profile).onClick {
            // The profile screen is opened with the footer menu hidden, while the language and
            // contact rows hide the toolbar menu instead.
            if (isOnline(this@FragmentSettings)) {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "ProfileDetailsFragment",
                        SecondaryActivity.KEY_SHOW_FOOTER_MENU to false))
            } else {
                showDialogNetworkError()
            }
        }

        //CHANGE PAYMENT OPTIONS
        val btnSettingsPay = v.findViewById<LinearLayout>(R.id.item_settings_pay)
        btnSettingsPay.onClick {
            println("GO TO PAYMENT FRAGMENT")
        }

        //CHANGE LANG APP
        v.findViewById<LinearLayout>(R.id.item_settings_lang).onClick {
            (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                    SecondaryActivity.TAG_FRAGMENT to "FragmentLanguage",
                    SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false))
        }

        //CONTACT US
        v.findViewById<LinearLayout>(R.id.item_settings_contact).onClick {
            if (isOnline(this@FragmentSettings)) {
                (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                        SecondaryActivity.TAG_FRAGMENT to "ContactUsFragment",
                        SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false))
            } else {
                showDialogNetworkError()
            }

        }

        //TERMS AND CONDITION
        v.findViewById<LinearLayout>(R.id.item_settings_terms).onClick {
            (activity as Activity).startActivity((activity as Activity).intentFor<TermsAndConditions>())

        }
    }


}
