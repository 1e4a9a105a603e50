/*
 * Confirms a property owner's contact details before finishing registration. initView reads a
 * serialized contract and a last name from the extras under SearchAccountOwner keys, prefills the
 * phone and email fields, and finishes with a toast if that data cannot be read. Send hands the
 * connectivity state, email, phone, contract, last name and coupon to the presenter. The presenter
 * answers through setErrorPhone, setErrorEmail or showDialogSuccess, and the success dialog's OK
 * leads to a fresh MainActivity task. Call us opens the contact screen inside SecondaryActivity.
 * When a CALL_PHONE request is granted, the permission callback dials a fixed number.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmOwnerAccountContract

import javax.inject.Inject

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ConfirmOwnerAccount : BaseActivity(), ConfirmOwnerAccountContract.View, View.OnClickListener {

    @Inject
    lateinit var presenter: ConfirmOwnerAccountContract.Presenter

    /**
     * Filled in initView from the extras and passed unchanged to the presenter. It stays null only
     * when reading failed, and in that case the activity finishes.
     */
    private var owner: ResponseRegisterOwner.ListaContratos? = null

    private var lastNameOwner: String? = null

    override fun injectDependencies(
        application: BriroViaApplication,
        component: ApplicationComponent
    ) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs before the presenters are bound. finish() inside it does not return early,
        // so both bind calls still execute.
        val view = View.inflate(this, R.layout.activity_owner_account_two, null)
        initView(view)
        basePresenter.bind(this)
        presenter.bind(this)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        if (v == findViewById<Button>(R.id.btnSendMail)) {
            // editText?.text.toString() yields the string "null" if a layout has no EditText, so
            // the presenter always receives non-null strings.
            presenter.confirmInformationOwnerAccount(
                isOnline(this),
                findViewById<TextInputLayout>(R.id.txtEmail).editText?.text.toString(),
                findViewById<TextInputLayout>(R.id.txtPhoneNumber).editText?.text.toString(),
                owner, lastNameOwner, findViewById<TextInputLayout>(R.id.txtCoupon).editText?.text.toString()
            )
        } else if (v == findViewById<Button>(R.id.btnCallUs)) {
            // Anko turns each pair into an intent extra: the fragment name to show and a flag that
            // hides the footer menu.
            startActivity<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "ContactUsFragment",
                SecondaryActivity.KEY_SHOW_FOOTER_MENU to false
            )
        }
    }

    /**
     * Returns true only when CALL_PHONE is currently granted.
     */
    private fun checkPermissionCall(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Matched in onRequestPermissionsResult to ignore results of other requests.
     */
    private val PERMISSION_REQUEST_CODE = 101

    /**
     * Activity.requestPermissions exists only from API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissionCall() {
        requestPermissions(
            arrayOf(android.Manifest.permission.CALL_PHONE),
            PERMISSION_REQUEST_CODE
        )
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        println("RequestCode: $requestCode")
        println("permissions: $permissions")
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            val callPhone = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

            if (callPhone) {
                // ACTION_CALL dials immediately without the dialer UI and needs CALL_PHONE. The
                // lint warning is suppressed because the grant is checked through grantResults
                // rather than checkSelfPermission.
                startActivity(
                    Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:18005550100")
                    )
                )
            } else if (!callPhone) {
                showMessageDialog(
                    title = getString(R.string.txt_title_dialog_atencion),
                    message = getString(R.string.txt_error_permission_call)
                )
            }
        }
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)

        try {
            // Either !! throws if the intent has no extras, and the cast throws on a missing or
            // different value. The catch below handles both.
            owner = intent.extras!!.getSerializable(SearchAccountOwner.CODE_EXTRA_USER_RESPONSE) as ResponseRegisterOwner.ListaContratos
            lastNameOwner =
                    intent.extras!!.getString(SearchAccountOwner.LAST_NAME_USER)
            // If msisdn is null, the !! throws and the screen closes through the catch. Only a
            // non-null blank value takes the else path.
            if (owner?.msisdn?.isNotBlank()!!) {
                findViewById<TextInputLayout>(R.id.txtPhoneNumber).editText?.setText(
                    owner?.msisdn ?: ""
                )
            } else {
                findViewById<TextInputLayout>(R.id.txtPhoneNumber).editText?.setText("")
                // A blank phone leaves the field empty and explicitly enabled so the user can type
                // one.
                findViewById<TextInputLayout>(R.id.txtPhoneNumber).isEnabled = true

            }
            // trim(' ') strips only space characters, not tabs or newlines.
            findViewById<TextInputLayout>(R.id.txtEmail).editText?.setText(owner?.email?.trim(' ') ?: "")
        } catch (ex: Exception) {
            // The listeners below are still attached after finish(), because execution continues
            // past the catch.
            finish()
            this.toast(getString(R.string.txt_error_retry_again))
            println("not data user")
        }
        findViewById<Button>(R.id.btnSendMail).setOnClickListener(this)
        findViewById<Button>(R.id.btnCallUs).setOnClickListener(this)
    }

    private fun initToolbar(v: View) {
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""
        setTypeFaceCaslon(v.findViewById<TextView>(R.id.mytext))
        toolbar.setNavigationOnClickListener { super@ConfirmOwnerAccount.onBackPressed() }
        setSupportActionBar(toolbar)
    }

    override fun setErrorPhone() {
        findViewById<TextInputLayout>(R.id.txtPhoneNumber).editText?.error =
            getString(R.string.txt_error_inputext)
    }

    override fun setErrorEmail() {
        findViewById<TextInputLayout>(R.id.txtEmail).editText?.error =
            getString(R.string.txt_error_mail)
    }

    override fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the current task, so MainActivity becomes its
        // only activity and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun showDialogSuccess(message: String) {
        // OK closes the dialog first, then navigates, so the dialog is not left attached to the
        // finishing activity.
        showMessageDialog(getString(R.string.txt_congrats), message, listenerOk = View.OnClickListener {
            dismissDialogMessage()
            goToMainActivity()
        })
    }
}
