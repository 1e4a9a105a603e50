/*
 * Shows the promotion policies page in a WebView. The page language comes from a saved preference
 * or the device locale. The source depends on connectivity: the server page when online, otherwise
 * a copy saved in the app's files directory, otherwise a copy bundled in the app's assets.
 * initView picks the source, and getPromotionsPage checks whether a saved copy exists. initView
 * reads the fragment's view, so it only runs from onViewCreated, after the layout has been
 * inflated.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.TermsAndConditionsContract
import java.io.File
import java.util.Locale
import javax.inject.Inject

class FragmentPromotionPolicies : BaseFragment() {

    @Inject
    lateinit var presenter: TermsAndConditionsContract.Presenter

    companion object {
        fun newInstance(): FragmentPromotionPolicies {
            return FragmentPromotionPolicies()
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun initView(v: View) {
        // The language is read under LENGUAGE_CONFIG from the default shared preferences. If
        // nothing is saved, the device locale's language is used, for example "fr" on a French
        // device.
        val lang = PreferenceManager.getDefaultSharedPreferences(context).getString(SharePreferencesInteractor.LENGUAGE_CONFIG, Locale.getDefault().language)
        // Giving the WebView a WebViewClient makes it open followed links itself instead of
        // handing them to an external browser.
        view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).webChromeClient = WebChromeClient()
        view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).webViewClient = WebViewClient()

        // This is worked out before the online check even though only the offline branches use it.
        // It is null unless a saved copy of the page exists.
        val offlinePage = getPromotionsPage(lang)
        // Only "es" gets the Spanish pages. Any other value, such as "en" or "fr", falls to the
        // English branch.
        when (lang) {
            "es" -> {
                if (isOnline(this)) {
                    // The server base comes from the pb.appAdminUrl system property, or the given
                    // default when that property is unset.
                    view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).loadUrl(System.getProperty("pb.appAdminUrl", "https://appadmin.resortapp.example") + "/restapi/Archivos/html/Politicas_de_promociones/Politicas_de_promociones_ESP.html")
                } else {
                    // Offline fallback order: the saved copy first, then the bundled asset.
                    if (offlinePage!=null) {
                        view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).loadUrl(offlinePage)
                    } else {
                        view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).loadUrl("file:///android_asset/html/Politicas_de_promociones_ESP.html")
                    }
                }
            }
            else -> {
                if (isOnline(this)) {
                    view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).loadUrl(System.getProperty("pb.appAdminUrl", "https://appadmin.resortapp.example") + "/restapi/Archivos/html/Politicas_de_promociones/Politicas_de_promociones_ENG.html")
                } else {
                    if (offlinePage!=null) {
                        view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).loadUrl(offlinePage)
                    } else {
                        view!!.findViewById<WebView>(R.id.webViewPromotionsPolicies).loadUrl("file:///android_asset/html/Politicas_de_promociones_ENG.html")
                    }
                }
            }
        }
    }

    // Returns the URL of the locally stored policies page for the language, or null if it isn't there
    private fun getPromotionsPage(lang: String) : String? {
        // The path is <filesDir>/promotionterms/, and the language-specific file name is added
        // below.
        var url = context?.filesDir?.absolutePath + File.separator + "promotionterms" + File.separator
        var file : File? = null
        // Only "es" and "en" name a file. For other languages file stays null, so the method
        // returns null. For example, with "fr" offline, the bundled English asset is shown.
        when (lang) {
            "es" -> {
                url += "Politicas_de_promociones_ESP.html"
                file = File(url)

            }
            "en" -> {
                url += "Politicas_de_promociones_ENG.html"
                file = File(url)
            }
        }
        // A path is turned into a file: URL only when the file is actually on disk.
        return if (file!=null && file.exists()) "file:///$url" else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_promotion_policies, container, false)
    }

    /**
     * initView is called here because it needs the view that onCreateView has just returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
