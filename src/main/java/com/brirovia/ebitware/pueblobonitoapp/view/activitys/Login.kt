/*
 * Activity for the email/password login screen. Its clicks open registration, password recovery
 * and Google sign-in, and credentials go to the injected presenter. The presenter answers through
 * the view contract: setErrorMail or setErrorPassword for bad input, and goMainActivity on
 * success. goMainActivity either returns a result to a caller that opened Login for a reservation,
 * or starts OneSignal and sends its user id to the presenter. goMainActivityLaterOneSignal is the
 * contract callback that clears the task and opens MainActivity. The presenter is bound in
 * onCreate once the views exist and unbound in onDestroy.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputLayout
import com.onesignal.OneSignal
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.LoginContract
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationOpenedHandler
import com.brirovia.ebitware.pueblobonitoapp.pushNotification.MyNotificationReceivedHandler
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentMyReservations

import javax.inject.Inject

import org.jetbrains.anko.find
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class Login : BaseActivity(), View.OnClickListener, LoginContract.View {

    companion object {
        /**
         * Intent extra key; when true, a successful login finishes with a result instead of
         * opening the main screen.
         */
        val KEY_GO_TO_RESERVE = "KEY_GO_TO_RESERVE"
        /**
         * Result codes for callers that open Login for a reservation; only CODE_RESULT_LOGIN_OK is
         * set in this class.
         */
        val CODE_RESULT_LOGIN_OK = 2
        val CODE_RESULT_LOGIN_FAIL = 3
    }

    /**
     * Assigned by component.inject in injectDependencies; as lateinit, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: LoginContract.Presenter
    /**
     * True only when the launching intent carried KEY_GO_TO_RESERVE set to true.
     */
    private var isOpenReserve = false
    private val TAG = "Login"
    /**
     * Request code that lets onActivityResult recognise the Google sign-in result.
     */
    private val RC_SIGN_IN = 101
    lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = View.inflate(this, R.layout.activity_login, null)

        try {
            // getExtras() is null when the intent has no extras, so the !! throws, the catch
            // swallows it and isOpenReserve stays false; a missing key also reads as false.
            isOpenReserve = intent.getExtras()!!.getBoolean(KEY_GO_TO_RESERVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()


// Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        // The views must exist before binding, because presenter callbacks such as setErrorMail
        // look them up with find.
        initView(v)

        presenter.bind(this)
        basePresenter.bind(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the account
                // is only logged and never reaches the presenter.
                val account = task.getResult(ApiException::class.java)
                Log.e(TAG, account.displayName)
            } catch (e: ApiException) {
                Log.e(TAG, e.toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Null when no Google account signed in earlier; otherwise its fields are only logged.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            Log.e(TAG, account.displayName)
            Log.e(TAG, account.givenName)
            Log.e(TAG, account.familyName)
            Log.e(TAG, account.email)
            Log.e(TAG, account.id)
        }
    }

    override fun onDestroy() {
        // Unbinding before super stops the presenter from calling back into a view that is being
        // destroyed.
        presenter.unbind()
        super.onDestroy()

    }

    override fun initView(v: View) {
        // The content view is set here, so every find call after it depends on this step.
        setContentView(v)
        initToolbar(v)
        find<Button>(R.id.btnRegister).setOnClickListener(this)
        find<Button>(R.id.btnLogin).setOnClickListener(this)
        find<TextView>(R.id.txtForgotPassword).setOnClickListener(this)
        find<TextView>(R.id.txtFinalizarRegistro).setOnClickListener(this)
        find<SignInButton>(R.id.sign_in_button).setOnClickListener(this)
    }

    private fun initToolbar(v: View) {
        val toolbar = v.find<Toolbar>(R.id.toolbar)
        // Blank default title; the custom mytext view shows the title with the Caslon typeface.
        toolbar.setTitle("")
        val myView = v.findViewById<View>(R.id.mytext)
        setTypeFaceCaslon(myView as TextView)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The back arrow behaves like the system back button.
                super@Login.onBackPressed()
            }
        })
        MyUtils.changeToolbarFont(toolbar, this)
        setSupportActionBar(toolbar)
    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onClick(v: View?) {
        // Each branch looks its view up again and compares it with the clicked view; the first
        // match runs.
        when (v) {
            find<Button>(R.id.btnRegister) -> {
                //executing an intent to redirect us to CreateAccountActivity
                startActivity<CreateAccountActivity>()
            }
            find<Button>(R.id.btnLogin) -> {
                //getting mails and password text values and evaluate them
                presenter.userLogin(isOnline(this), find<TextInputLayout>(R.id.txtEmailLogin).editText?.text?.toString() ?: "", find<TextInputLayout>(R.id.txtPasswordLogin).editText?.text?.toString() ?: "", context)
            }
            find<TextView>(R.id.txtForgotPassword) -> {
                //executing an intent to redirect us to PasswordRecoveryMail
                println("----->click")
                startActivity<PasswordRecoveryMail>()
            }
            find<TextView>(R.id.txtFinalizarRegistro) -> {
                // Opens the same screen as the forgot-password branch; the only difference is
                // KEY_TIPO_SOLICITUD = 1.
                startActivity<PasswordRecoveryMail>(PasswordRecoveryMail.KEY_TIPO_SOLICITUD to 1)
            }
            find<SignInButton>(R.id.sign_in_button) -> {
                val signInIntent = mGoogleSignInClient.signInIntent
                // The result comes back in onActivityResult under RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN)

            }
        }
    }

    /**
     * Executes an Intent to go to main activity
     */
    override fun goMainActivity() {
        val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // IS_FIRST is stored as true in the default shared preferences before either path below.
        edit.putBoolean(FragmentMyReservations.IS_FIRST, true).apply()
        // When Login was opened for a reservation, it reports success to the caller and closes;
        // otherwise it registers for push first.
        if (!isOpenReserve) {
            loginOpenSignal()
        } else {
            setResult(CODE_RESULT_LOGIN_OK)
            finish()
        }
    }

    private fun loginOpenSignal() {
        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(MyNotificationOpenedHandler(application))
                .setNotificationReceivedHandler(MyNotificationReceivedHandler(application))
                .init()
        val status = OneSignal.getPermissionSubscriptionState()
        // userId is null while OneSignal has no subscription, and "" is sent in that case.
        val userId = status.subscriptionStatus.userId
        presenter.saveTokenOneSignal(userId ?: "")
    }

    override fun goMainActivityLaterOneSignal() {
        val intent = intentFor<MainActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // NEW_TASK together with CLEAR_TASK empties the existing task, so MainActivity becomes its
        // root and back does not return to Login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Setting an error to mails editext
     */
    override fun setErrorMail() {
        // The error is set on the inner EditText rather than on the TextInputLayout.
        find<TextInputLayout>(R.id.txtEmailLogin).editText?.error = getString(R.string.txt_error_mail)
    }

    /**
     * Setting an error to password edittext
     */
    override fun setErrorPassword() {
        find<TextInputLayout>(R.id.txtPasswordLogin).editText?.error = getString(R.string.txt_error_inputext)
    }


}
