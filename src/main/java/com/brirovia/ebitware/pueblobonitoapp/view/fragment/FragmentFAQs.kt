/*
 * Shows the FAQ page as HTML in a WebView, with an optional button that opens an external link.
 * onCreateView calls initView, which requests the FAQs with the current online state and labels
 * the button from the saved language, and then binds the presenter. The presenter answers through
 * showFAQs. When no HTML comes back, showFAQs falls back to showToast, which always ends by
 * calling goToMainActivity and so restarts the app at LoginSplashActivity in a new task.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Button
import android.widget.Toast
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FAQsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class FragmentFAQs : BaseFragment(), FAQsContract.View {

    @Inject
    lateinit var presenter: FAQsContract.Presenter

    /**
     * Set only through newInstance and not kept in the arguments bundle.
     */
    private var application: Application? = null

    lateinit var btnShowFaqs: Button

    companion object {
        @JvmStatic
        fun newInstance(application: Application): FragmentFAQs {
            val qs = FragmentFAQs()
            qs.application = application
            return qs
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_faqs, container, false)
        initView(view)
        presenter.bind(this)
        return view
    }

    override fun initView(v: View) {
        presenter.getFAQs(isOnline(this))

        btnShowFaqs = v.findViewById(R.id.btnShowFaqs)

        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // The saved LENGUAGE_CONFIG preference wins; without it, the device locale's language code
        // is used.
        val lenguage = pref.getString("LENGUAGE_CONFIG",Locale.getDefault().language)

        // Only the exact code "en" picks the English label; every other value, such as "es" or
        // "fr", gets the Spanish one.
        if(lenguage=="en"){
            btnShowFaqs.text = "FAQ'S"
        }
        else{
            btnShowFaqs.text = "Preguntas Frecuentes"
        }
    }

    override fun showToast(message: String) {
        // The toast is skipped when there is no context, but the navigation below still runs.
        context?.also { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        this.goToMainActivity()
    }

    override fun goToMainActivity() {
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // cannot return here.
        val nextActivity = Intent(requireActivity(), LoginSplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(nextActivity)
    }

    override fun showFAQs(html: String?, link: String?, message: String) {
        // Null HTML counts as a failure, so the message is shown and the user is sent to the
        // splash screen.
        if (html == null)
            showToast(message)
        else {
            // No base URL is given, so relative links inside the HTML have nothing to resolve
            // against.
            view!!.findViewById<WebView>(R.id.webViewFAQsFra).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

            if (link == null)
                btnShowFaqs.visibility = View.GONE
            else if (!URLUtil.isValidUrl(link))
                btnShowFaqs.visibility = View.GONE
            else {
                btnShowFaqs.visibility = View.VISIBLE
                btnShowFaqs.setOnClickListener {
                    // ACTION_VIEW lets the system pick an app to open the link.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    startActivity(intent)
                }
            }
        }
    }
}
