/*
 * Shows a reservation's client data on a confirmation screen and returns a result to the hosting
 * activity. onCreateView inflates the layout and binds the injected presenter through initView.
 * onViewCreated then asks the presenter to fill the form, and the presenter is expected to write
 * each field through the setText callbacks. The confirm button sets RESULT_CODE_OK on the activity
 * and finishes it. onDestroyView unbinds the presenter before the view goes away, so no callbacks
 * reach a destroyed view.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.ConfirmDataReserveContract
import javax.inject.Inject
import org.jetbrains.anko.sdk25.coroutines.onClick

class ConfirmDataReserveFragment : BaseFragment(), ConfirmDataReserveContract.View {

    companion object {
        /**
         * Public to read but assignable only inside the companion, so every confirmation reports
         * the same code, 50.
         */
        var RESULT_CODE_OK = 50
            private set
        fun newInstance() = ConfirmDataReserveFragment()
    }

    @Inject
    lateinit var presenter: ConfirmDataReserveContract.Presenter

    /**
     * Each setter looks up its field through view!!, so it throws unless onCreateView has returned
     * and the view is not yet destroyed. A null value goes straight to setText.
     */
    override fun setTextName(name: String?) {
        view!!.findViewById<TextInputLayout>(R.id.txtName).editText?.setText(name)
    }

    override fun setTextLastName(name: String?) {
        view!!.findViewById<TextInputLayout>(R.id.txtLastNameClient).editText?.setText(name)
    }

    override fun setTextPhone(name: String?) {
        view!!.findViewById<TextInputLayout>(R.id.txtPhoneClient).editText?.setText(name)
    }

    override fun setTextMail(name: String?) {
        view!!.findViewById<TextInputLayout>(R.id.txtEmailClient).editText?.setText(name)
    }

    override fun setTextAdress(name: String?) {
         view!!.findViewById<TextInputLayout>(R.id.txtAdress).editText?.setText(name)
    }

    override fun setTextPais(name: String?) {
        view!!.findViewById<TextInputLayout>(R.id.txtPaisClient).editText?.setText(name)
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        presenter.bind(this)
    }

    /**
     * The fragment's view is assigned only after this returns, so the presenter must not call the
     * setters while bind runs in initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_confirm_data_reserve, container, false)
        initView(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in initView because the setters need the view property, which is
        // set by this point.
        presenter.fillDataForm()

        this.view!!.findViewById<Button>(R.id.txtBtnConfirmReserve).onClick {
            activity!!.setResult(RESULT_CODE_OK)
            activity!!.finish()
        }

    }
}
