/*
 * Asks whether the user is already a member: the no button opens client account creation and the
 * yes button opens the account owner search. Dependencies are injected through the application
 * component, then onCreate inflates the layout, passes it to initView for content, toolbar and
 * listeners, and binds the presenter.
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

import org.jetbrains.anko.intentFor

class CreateAccountActivity : BaseActivity(), View.OnClickListener {
    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent is fine here because initView makes this view the content view.
        val v = View.inflate(this, R.layout.activity_create_account, null)
        initView(v)
        basePresenter.bind(this)
    }

    override fun onClick(v: View?) {
        // This compares the clicked view with each looked-up button, and any other view is
        // ignored.
        if (v == findViewById<Button>(R.id.btnNoPBmember)) {
            startActivity(intentFor<CreateClientAccountActivity>())
        } else if (v == findViewById<Button>(R.id.btnYesPBmember)) {
            startActivity(intentFor<SearchAccountOwner>())
        }
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        // findViewById finds these buttons only because setContentView ran first.
        findViewById<Button>(R.id.btnYesPBmember).setOnClickListener(this)
        findViewById<Button>(R.id.btnNoPBmember).setOnClickListener(this)
    }

    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        // The blank title leaves the styled mytext as the visible heading.
        toolbar.title = ""
        val mytext = v.findViewById<TextView>(R.id.mytext)
        setTypeFaceCaslon(mytext)
        // Back navigation calls BaseActivity's onBackPressed directly.
        toolbar.setNavigationOnClickListener { super@CreateAccountActivity.onBackPressed() }
        setSupportActionBar(toolbar)
    }

}
