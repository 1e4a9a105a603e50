/*
 * Screen that offers two ways to recover a password: buttonSms opens PasswordRecoverySms and
 * nextPage opens PasswordRecoveryMail. onCreate inflates the layout, sets up the toolbar and
 * buttons in initView, and then binds the base presenter. The toolbar's back arrow acts as the
 * back button.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent

import org.jetbrains.anko.find
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

class PasswordRecovery : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(this, R.layout.activity_recovery_password, null)

        initView(v)
        basePresenter.bind(this)
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        val buttonSms = find<Button>(R.id.buttonSms)
        // The buttons use Anko's coroutine onClick, so they do not go through the class's own
        // onClick below.
        buttonSms.onClick {
            startActivity<PasswordRecoverySms>()
        }
        val nextPage = find<Button>(R.id.nextPage)
        nextPage.onClick {
            startActivity<PasswordRecoveryMail>()
        }

    }

    private fun initToolbar(v: View) {
        val toolbar = v.find<Toolbar>(R.id.toolbar)

        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        // The built-in title is blanked, and the mytext view shows the title in the Caslon
        // typeface.
        toolbar.setTitle("")
        val myText = v.findViewById<TextView>(R.id.mytext) as TextView
        setTypeFaceCaslon(myText)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                super@PasswordRecovery.onBackPressed()
            }
        })
        setSupportActionBar(toolbar)
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        // Fills this activity's injected fields from the application component.
        component.inject(this)
    }

    override fun onClick(v: View?) {

    }
}
