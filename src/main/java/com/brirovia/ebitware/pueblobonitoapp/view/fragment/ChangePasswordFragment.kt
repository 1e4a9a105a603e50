/*
 * Runs a change-password screen: it checks three password fields locally and hands valid input to
 * an injected presenter. The presenter is bound to this view when the layout is inflated and
 * unbound when the view is destroyed, so calls to it happen only while the view exists. Field
 * errors set by validation are cleared by one shared text watcher as soon as the user types in any
 * of the three fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentChangePasswordContract
import javax.inject.Inject
import org.jetbrains.anko.sdk25.coroutines.onClick

class ChangePasswordFragment : BaseFragment(), FragmentChangePasswordContract.View {

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

    /**
     * Set by injectDependencies through the application component, and must be filled before
     * onCreateView calls bind on it.
     */
    @Inject
    lateinit var presenter: FragmentChangePasswordContract.Presenter


    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_charge_password, container, false)
        // Binding here, before the view is returned, lets the presenter call back into this view
        // from the first user action onward.
        presenter.bind(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        // Unbinding before super.onDestroyView pairs with the bind in onCreateView, so the
        // presenter holds no reference to a destroyed view.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the window pans to keep the focused field visible above the
        // keyboard each time the screen returns.
        activity?.run {
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun initView(v: View) {
        // Looks up views through requireView() rather than the passed v, so it relies on being
        // called from onViewCreated, once the view is attached.
        requireView().findViewById<Button>(R.id.btnConfirmChangePassword).onClick {
            if (validateData()) {
                val oldPassword = requireView().findViewById<TextInputLayout>(R.id.txtOldPassword).editText?.text.toString()
                val newPassword = requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).editText?.text.toString()
                // The presenter takes the new password before the old one
                presenter.changePassword(isOnline(this@ChangePasswordFragment), newPassword, oldPassword)
            }
        }

        // A single watcher instance is registered on all three fields, so typing in any field
        // clears the errors on every field.
        with(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = clearErrors()

            override fun afterTextChanged(s: Editable?) = Unit
        }) {
            requireView().findViewById<TextInputLayout>(R.id.txtOldPassword).editText?.addTextChangedListener(this)
            requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).editText?.addTextChangedListener(this)
            requireView().findViewById<TextInputLayout>(R.id.txtNewPasswordConfirm).editText?.addTextChangedListener(this)
        }
    }

    private fun clearErrors() {
        requireView().findViewById<TextInputLayout>(R.id.txtOldPassword).error = null
        requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).error = null
        requireView().findViewById<TextInputLayout>(R.id.txtNewPasswordConfirm).error = null
    }

    /**
     * Checks run in order and stop at the first failure, so at most one empty-field error is shown
     * at a time. Example: old "a", new "x1", confirm "x2" passes the three empty checks, then
     * fails the match and flags both new-password fields.
     */
    private fun validateData(): Boolean {
        val oldPassword = requireView().findViewById<TextInputLayout>(R.id.txtOldPassword).editText?.text.toString()
        if (oldPassword.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.txtOldPassword).error = getString(R.string.txt_error_inputext)
            return false
        }

        val newPassword = requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).editText?.text.toString()
        if (newPassword.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).error = getString(R.string.txt_error_inputext)
            return false
        }

        val txtNewPasswordConfirm = requireView().findViewById<TextInputLayout>(R.id.txtNewPasswordConfirm).editText?.text.toString()
        if (txtNewPasswordConfirm.isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.txtNewPasswordConfirm).error = getString(R.string.txt_error_inputext)
            return false
        }

        val txtPassword = requireView().findViewById<TextInputLayout>(R.id.txtNewPasswordConfirm).editText?.text.toString()
        val txtPasswordConfirm = requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).editText?.text.toString()
        // The two names are swapped relative to their fields, but the inequality test gives the
        // same result either way.
        if (txtPassword != txtPasswordConfirm) {
            requireView().findViewById<TextInputLayout>(R.id.txtNewPasswordConfirm).error = getString(R.string.txt_error_confirm_password)
            requireView().findViewById<TextInputLayout>(R.id.txtNewPassword).error = getString(R.string.txt_error_confirm_password)
            return false
        }

        return true
    }
}
