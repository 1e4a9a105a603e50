/*
 * Second step of a client registration form. A country list arrives serialized in the fragment
 * arguments and fills a country spinner. Picking a country sets the postal-code keyboard and asks
 * the presenter for that country's states. The presenter answers through loadListStates, which
 * shows either a state spinner or a free-text state field. On OK the fields are validated in a
 * fixed order, and the values go to the host activity through CallBackActivity, which onAttach
 * must have captured.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises.ListaPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetStates
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetStates.Estados
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRegisterUserTwoContract
import kotlinx.android.synthetic.main.fragment_register_user_two.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import javax.inject.Inject

/**
 * Implements the contract's View so the presenter bound in onCreateView can push state results
 * back into loadListStates.
 */
class FragmentRegisterUserTwo : BaseFragment(), FragmentRegisterUserTwoContract.View {
    @Inject
    lateinit var presenter : FragmentRegisterUserTwoContract.Presenter
    /**
     * Set only in onAttach when the host implements CallBackActivity; otherwise it stays
     * uninitialized and the OK handler throws when it calls registerClient.
     */
    lateinit var callBackActivity : CallBackActivity
    interface CallBackActivity{
        fun registerClient(pais : ListaPaises, adress : String, city : String,
                           state : String, postalCode : String)
    }
    lateinit var listaPaises : List<ListaPaises>

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun initView(v: View) {

        // Nothing is sent unless isValidData passes; a failed check has already put its error on
        // the offending field.
        v.findViewById<Button>(R.id.btnOkRegisterClient).onClick{
           if ( isValidData() ){
               // The state sent depends on which state input is showing: the typed text, or the
               // selected Estados id as a string. For example, a selected state with idEstado 7 is
               // sent as "7".
               val states : String? = if (txtStateLayout.visibility == View.VISIBLE){
                   txtStateLayout?.editText?.text?.toString()
               }else{
                   (spinnerState.selectedItem as Estados).idEstado.toString()
               }
               // Each text field that reads as null is replaced with an empty string, so
               // registerClient always receives non-null strings.
               callBackActivity.registerClient(getCountrySelected(), txtAdressLayout?.editText?.text?.toString() ?: "",
                    txtCityLayout?.editText?.text?.toString() ?: "",  states ?: "",
                    txtPostalCodeLayout?.editText?.text?.toString() ?: "")
           }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface is silently ignored here, with no error
        // raised.
        if ( context is CallBackActivity )
        callBackActivity = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_register_user_two, container, false)
        // The presenter is bound before initView wires the button and before any spinner selection
        // can call loadStates.
        presenter.bind(this)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
           // A missing bundle, a wrong type or a null country list throws inside this try. The
           // exception is only printed, and the country spinner is left without an adapter.
           val bundle = arguments!!
           val paises = (bundle.getSerializable(KEY_EXTRA_PAISES)) as ResponseGetPaises
           val listaPaises = paises.listaPaises!!
           initSpinnerPaises(view, listaPaises)
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    fun isValidData(): Boolean{
        // Checks run top to bottom and stop at the first failure, so only one error shows at a
        // time. A country whose idPais is null counts as no selection.
        if ( (spinnerCountry.selectedItem as ListaPaises).idPais == null) {
            layoutSpinnerCountry.error = getString(R.string.txt_error_spinner_generic)
            return false
        }

        // The state spinner is checked only when loadListStates made it visible, meaning the
        // country had a non-empty state list.
        if (layoutSpinnerState.visibility == View.VISIBLE) {
            if ((spinnerState.selectedItem as Estados).idEstado == null) {
                layoutSpinnerState.error =
                    getString(R.string.txt_error_spinner_generic)
                return false
            }
        }

        // The free-text state field is required only when it is the visible state input.
        if (txtStateLayout.visibility == View.VISIBLE) {
            if (txtStateLayout?.editText?.text?.toString().isNullOrEmpty()) {
                txtStateLayout?.editText?.error = getString(R.string.txt_error_inputext)
                return false
            }
        }

            // Address, city and postal code are required whichever state input is in use.
            if (txtAdressLayout?.editText?.text?.toString().isNullOrEmpty()) {
                txtAdressLayout?.editText?.error = getString(R.string.txt_error_inputext)
                return false
            }

            if (txtCityLayout?.editText?.text?.toString().isNullOrEmpty()) {
                txtCityLayout?.editText?.error = getString(R.string.txt_error_inputext)
                return false
            }
            if (txtPostalCodeLayout?.editText?.text?.toString().isNullOrEmpty()) {
                txtPostalCodeLayout?.editText?.error = getString(R.string.txt_error_inputext)
                return false
        }

        return true

    }

    fun getCountrySelected() : ListaPaises{
       return (spinnerCountry.selectedItem as ListaPaises)
    }

    fun initSpinnerPaises(v : View, listaPaises: List<ListaPaises>){
        // The adapter shows each country through the ArrayAdapter default rendering of the item's
        // text.
        val spinnerArrayAdapter = object :
            ArrayAdapter<ListaPaises>(context, R.layout.simple_spinner_item, listaPaises) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                // Building any dropdown row clears the country error, so opening the list removes
                // an earlier validation message.
                layoutSpinnerCountry.error = null

                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        v.findViewById<Spinner>(R.id.spinnerCountry).adapter = spinnerArrayAdapter
        v.findViewById<Spinner>(R.id.spinnerCountry).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>, arg1: View, position: Int, id: Long) {
                // Position 0 is skipped: selecting it neither changes the postal-code input type
                // nor loads states.
                if ( position > 0 ){
                    // Solo el país con id 42 admite código postal alfanumérico
                    if (( spinnerCountry.selectedItem as ListaPaises).idPais == null ||
                       ( spinnerCountry.selectedItem as ListaPaises).idPais != 42){

                        // A country with idPais 10 gets a numeric keyboard, while idPais 42 gets a
                        // text keyboard.
                        edit_postal_code.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        edit_postal_code.inputType = InputType.TYPE_CLASS_TEXT
                    }
                    // The online flag and the country id go to the presenter, and the states come
                    // back asynchronously through loadListStates.
                    presenter.loadStates(isOnline(this@FragmentRegisterUserTwo), (spinnerCountry.selectedItem as ListaPaises).idPais!!.toString())
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>) {

            }
        }
    }

    /**
     * A null response and an empty state list both fall back to the free-text state field. Only a
     * non-empty list shows and fills the state spinner.
     */
    override fun loadListStates(response: ResponseGetStates?) {
        if (response != null) {
            if (response.listaEstados!!.isNotEmpty()) {
                txtStateLayout.visibility = View.GONE
                layoutSpinnerState.visibility = View.VISIBLE
                initSpinnerEstados(response.listaEstados!!)
            }else{
                txtStateLayout.visibility = View.VISIBLE
                layoutSpinnerState.visibility = View.GONE
            }
        }else{
            txtStateLayout.visibility = View.VISIBLE
            layoutSpinnerState.visibility = View.GONE
        }
    }

    fun initSpinnerEstados(estados: List<Estados>){
        val spinnerArrayAdapter = object :
            ArrayAdapter<Estados>(context, R.layout.simple_spinner_item, estados) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // As with the country spinner, opening the state dropdown clears its validation
                // error.
                layoutSpinnerState.error = null
                val view = super.getDropDownView(position, convertView, parent)
                return view
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerState.adapter = spinnerArrayAdapter
    }

    companion object {
        val KEY_EXTRA_PAISES = "KEY_EXTRA_PAISES"

        /**
         * Packs the country response under KEY_EXTRA_PAISES, which onViewCreated reads back.
         * ResponseGetPaises must therefore be Serializable.
         */
        fun newInstance(listaPaises: ResponseGetPaises) =
            FragmentRegisterUserTwo().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_EXTRA_PAISES, listaPaises)
                }
            }
    }
}
