/*
 * Screen where an owner looks up their account by contract number, a second text field and a
 * hotel, with checks and lookup left to an injected presenter. onCreate shows the layout, binds
 * the presenter and asks it for hotels, which come back through setArraySpinnerHotels to fill the
 * spinner. The next button passes the field texts and the chosen hotel's cveproyecto to
 * checkInformationOwner. The presenter answers through the setError callbacks or
 * showDialogInformationAccount, whose accept button opens ConfirmOwnerAccount. The presenter is
 * bound in onCreate before any request and unbound in onDestroy.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseRegisterOwner
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.SearchAccountOwnerContract

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_owner_account.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

class SearchAccountOwner : BaseActivity(), SearchAccountOwnerContract.View, View.OnClickListener {

    /**
     * Filled by component.inject(this) in injectDependencies; being lateinit, any use before that
     * throws.
     */
    @Inject
    lateinit var presenter: SearchAccountOwnerContract.Presenter


    companion object {
        /**
         * Intent extra keys read by ConfirmOwnerAccount: the account result and the last name.
         */
        val CODE_EXTRA_USER_RESPONSE : String = "CODE_EXTRA_USER_RESPONSE"
        val LAST_NAME_USER : String = "LAST_NAME_USER"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; initView makes it the content view, and the synthetic view
        // properties such as nextPage only resolve after that.
        val view = View.inflate(this, R.layout.activity_owner_account, null)
        initView(view)
        // Binding comes before gethotels so the presenter has a view to send the hotel list or
        // errors to.
        presenter.bind(this)
        presenter.gethotels(MyUtils.isOnline(context))
        basePresenter.bind(this)
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onClick(v: View?) {

        when (v) {

            nextPage -> {

                // Drops any earlier spinner message; the presenter puts it back through
                // setErrorSpinner if the hotel check fails again.
                layoutSpinnerHotel.error = null

                // Stays null only when the spinner has no selection at all; choosing the
                // placeholder row passes the placeholder's cveproyecto instead.
                var idHotel : String? = null
                if(spinnerHotels.selectedItem != null) {
                    val hotelSelected = spinnerHotels.selectedItem as ResponseGetHotels.ListaHotel
                    idHotel = hotelSelected.cveproyecto
                }

                // The !! makes this throw if either text layout has no inner EditText; the text of
                // txtEmailLogin is the value setErrorLastName reports on.
                presenter.checkInformationOwner(isOnline(this),txtContractNumber.editText!!.text.toString(),txtEmailLogin.editText!!.text.toString(),idHotel)

            }

        }
    }

    override fun initView(v: View) {
        setContentView(v)
        initToolbar(v)
        nextPage.setOnClickListener(this)

        // Typing in a field clears its error
        txtEmailLogin.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                txtEmailLogin.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        txtContractNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                txtContractNumber.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    private fun initToolbar(v: View) {

        val toolbar = v.findViewById<View>(R.id.toolbar) as Toolbar
        // The title is emptied because the visible title is the mytext TextView, which gets the
        // Caslon typeface.
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_arrow)
        toolbar.title = ""

        val txtToolbar = v.findViewById<View>(R.id.mytext) as TextView
        setTypeFaceCaslon(txtToolbar)

        toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Calls the inherited back handling directly, the same as the system back button
                // for this screen.
                super@SearchAccountOwner.onBackPressed()
            }

        })

        setSupportActionBar(toolbar)

    }

    override fun injectDependencies(application: BriroViaApplication, component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * The spinner list is the placeholder followed by the given hotels, so three hotels give four
     * rows with the hint at index 0.
     */
    override fun setArraySpinnerHotels(listaHotel: List<ResponseGetHotels.ListaHotel>) {

        // Placeholder first entry shown as the spinner hint
        val itemEmpty = ResponseGetHotels.ListaHotel()

        itemEmpty.nombre = getString(R.string.txt_hotel)

        val list =  mutableListOf(itemEmpty)

        list.addAll(listaHotel)

        val adapterHotels = object : ArrayAdapter<ResponseGetHotels.ListaHotel>(context, R.layout.simple_spinner_item_hotel, list){

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

                val v = super.getView(position, convertView, parent)

                return v
            }

            // Building dropdown rows happens when the user opens the spinner, so opening it clears
            // the hotel error.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

                val v = super.getDropDownView(position, convertView, parent)

                layoutSpinnerHotel.error = null

                return v
            }

        }

        adapterHotels.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

        spinnerHotels.adapter = adapterHotels

    }

    override fun setErrorSpinner() {
        layoutSpinnerHotel.error = getString(R.string.txt_error_spinner_hotel)
    }

    override fun setErrorContractNumber() {
        // Sets the error on the inner EditText, while the text watcher clears the error on the
        // outer layout.
        txtContractNumber.editText?.error = getString(R.string.txt_error_inputext)
    }

    override fun setErrorLastName() {
        txtEmailLogin.editText?.error = getString(R.string.txt_error_inputext)
    }

    /**
     * Each missing field, or a null usuarioResponse, shows as an empty value after its bold label,
     * with one line per field.
     */
    override fun showDialogInformationAccount(usuarioResponse: ResponseRegisterOwner.ListaContratos?, lastNameOwner: String) {
        println("----Datauser: ${usuarioResponse}")
        val msg = Html.fromHtml("<b>${getString(R.string.txt_name)}: </b>${usuarioResponse?.nombre ?: ""} ${usuarioResponse?.apellidos ?: ""}<br>"+
                                "<b>${getString(R.string.txt_email)}: </b>${usuarioResponse?.email ?: ""}<br>"+
                                "<b>${getString(R.string.txt_phone)}: </b>${usuarioResponse?.msisdn ?: ""}<br>"+
                                "<b>${getString(R.string.txt_address)}: </b>${usuarioResponse?.direccion ?: ""}<br>"+
                                "<b>${getString(R.string.txt_contract_number)}: </b>${usuarioResponse?.noContrato ?: ""}<br>"+
                                "<b>${getString(R.string.txt_contract)}: </b>${usuarioResponse?.nombreProyecto ?: ""}<br>")

        // Accepting closes the dialog and opens ConfirmOwnerAccount in a new task, carrying
        // usuarioResponse, which may be null, and lastNameOwner under the companion keys.
        showMessageDialog(   getString(R.string.txt_account_info),
                            msg,
                            true,
                            null,
                            true, View.OnClickListener { dismissDialogMessage(); startActivity(intentFor<ConfirmOwnerAccount>(CODE_EXTRA_USER_RESPONSE to usuarioResponse, LAST_NAME_USER to lastNameOwner).newTask()) },
                            getString(R.string.txt_accept))

    }


}
