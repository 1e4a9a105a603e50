/*
 * Shows the SMS password-recovery layout with a toolbar whose back arrow returns to the previous
 * screen, and binds the injected recovery presenter and the base presenter to this view. No view
 * is registered with the click handler here, and the handler is empty, so this screen sends no
 * request on its own. The presenter is bound in onCreate and unbound in onDestroy.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.RecoveryPasswordContract
import javax.inject.Inject

class PasswordRecoverySms: BaseActivity(), View.OnClickListener, RecoveryPasswordContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v: View = View.inflate(this, R.layout.activity_recovery_password_sms, null)
        initView(v)
        presenter.bind(this)
        basePresenter.bind(this)
    }

    @Inject
    lateinit var  presenter: RecoveryPasswordContract.Presenter

    /**
     * Nothing reacts to clicks here, because initView never sets this as a listener.
     */
    override fun onClick(v: View?) {
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_back_arrow))
        toolbar.setNavigationOnClickListener{super.onBackPressed()}
        setSupportActionBar(toolbar)

    }

    /**
     * Fills the lateinit presenter, which has to be set before onCreate binds it.
     */
    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }




}
