/*
 * Shows the user's country, address and gender either read-only or as an editable form, depending
 * on the isInEdit flag fixed in newInstance. The presenter is bound in onCreateView and started in
 * initView, and data comes back through the contract callbacks setCompleteDataUser, updateUIByCP,
 * actionOnUpdate and actionOnGetUpdate. In edit mode the city and suburb spinners read from the
 * shared listCities and listSuburbs, which a zip code lookup refills. Saving turns the fields and
 * spinner positions into a RequestUpdateUserProfile. Every way out (cancel, home arrow, refreshed
 * data) restarts SecondaryActivity on the read-only details fragment and finishes the current
 * activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario
import com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3.RequestUpdateUserProfile
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseGeographyByCode
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileMoreDetailsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsF3
import kotlinx.android.synthetic.main.fragment_profile_more_details.*
import org.apache.commons.lang3.StringUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import javax.inject.Inject

/**
 * Implements OnFocusChangeListener so the fragment itself can listen to the zip code field when it
 * loses focus.
 */
class ProfileMoreDetailsFragment : BaseFragment(), FragmentProfileMoreDetailsContract.View, View.OnFocusChangeListener {

    @Inject
    lateinit var presenter: FragmentProfileMoreDetailsContract.Presenter

    /**
     * Never read here except in goBack, which forwards it as the hotel colors extra.
     */
    private var hotelDetail: ListaHotel? = null
    private var isInEdit = false

    /**
     * Assigned only in setCompleteDataUser, and read by updateInformation. Saving before that
     * callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var isoPais: String
    private lateinit var phone: String

    /**
     * updateUIByCP clears and refills these lists in place rather than replacing them, because the
     * adapters built in changeOnEdit keep a reference to these same list objects.
     */
    var listSuburbs: ArrayList<String> = arrayListOf()
    var listCities: ArrayList<String> = arrayListOf()
    var listGenders: ArrayList<String> = arrayListOf()

    /**
     * Created only by changeOnEdit when isInEdit is true, so updateUIByCP and the spinners work
     * only in edit mode.
     */
    lateinit var adapterSuburbs: ArrayAdapter<String>
    lateinit var adapterCities: ArrayAdapter<String>
    lateinit var adapterGender: ArrayAdapter<String>

    // -----------------------------------------------------------------------------------------
    // OVERRIDE METHOD
    // -----------------------------------------------------------------------------------------
    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_profile_more_details, container, false)
        // Binding here, before onViewCreated, means the presenter already has its view when
        // initView calls presenter.start.
        presenter.bind(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        presenter.start()
        // changeOnEdit runs last because it reads the gender and zip code text already in the
        // fields to preselect the gender and start a lookup.
        manageView()
        changeOnEdit()
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow is consumed only while editing, and it returns to the read-only
            // screen. Returning false otherwise leaves the event to the activity.
            android.R.id.home -> return if (isInEdit) {
                goBack()
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Swaps each read-only text layout with its spinner container. For example, isInEdit=true
     * enables zip, street and number, hides txtSuburbMoreLayout, shows linearSuburbProfile and
     * shows the save/cancel buttons. The country field is never enabled.
     */
    private fun manageView() {
        txtZipCodeMoreProfile.isEnabled = isInEdit
        txtStreetMoreProfile.isEnabled = isInEdit
        txtNumberMoreProfile.isEnabled = isInEdit
        txtSuburbMoreLayout.visibility = if (isInEdit) View.GONE else View.VISIBLE
        linearSuburbProfile.visibility = if (isInEdit) View.VISIBLE else View.GONE
        txtCityMoreLayout.visibility = if (isInEdit) View.GONE else View.VISIBLE
        linearCityProfile.visibility = if (isInEdit) View.VISIBLE else View.GONE
        txtGenderMoreLayout.visibility = if (isInEdit) View.GONE else View.VISIBLE
        linearGenderProfile.visibility = if (isInEdit) View.VISIBLE else View.GONE
        actionMoreLayoutButton.visibility = if (isInEdit) View.VISIBLE else View.GONE
    }

    /**
     * A null user or a null field becomes an empty string. Any gender value other than "M",
     * including null, shows the female label.
     */
    override fun setCompleteDataUser(user: Usuario?) {
        txtCountryMoreProfile.setText(user?.pais.orEmpty())
        txtZipCodeMoreProfile.setText(user?.zipCode.orEmpty())
        txtStreetMoreProfile.setText(user?.street.orEmpty())
        txtNumberMoreProfile.setText(user?.number.orEmpty())
        txtSuburbMoreProfile.setText(user?.suburb.orEmpty())
        txtCityMoreProfile.setText(user?.city.orEmpty())
        txtGenderMoreProfile.setText(getString(if (user?.gender?.toString() == "M") R.string.txt_spinner_male else R.string.txt_spinner_female))

        isoPais = user?.isoPais.orEmpty()
        phone = user?.phone.orEmpty()
    }

    override fun actionOnGetUpdate() {
        goBack()
    }

    override fun actionOnUpdate(message: String) {
        // The block passed with the message asks the presenter for refreshed user data and closes
        // the dialog. The actionOnGetUpdate callback then leaves the screen.
        showMessageDialog(message) {
            presenter.getUpdatedData(isOnline(this))
            dismissDialogMessage()
        }
    }

    override fun updateUIByCP(response: ResponseGeographyByCode) {
        // Updates the spinners only when both cities and suburbs come back non-empty. Otherwise a
        // dialog is shown and the lists keep their previous contents.
        if (response.ciudades!!.isNotEmpty() && response.colonias!!.isNotEmpty()) {
            listSuburbs.clear()
            listCities.clear()

            response.ciudades!!.forEach { p -> listCities.add(p) }
            response.colonias!!.forEach { p -> listSuburbs.add(p) }

            adapterSuburbs.notifyDataSetChanged()
            adapterCities.notifyDataSetChanged()

            // Reselects the city and suburb the user already had, by exact text match. If nothing
            // matches, the spinner stays at its default position.
            selectCity(txtCityMoreProfile.text.toString())
            selectSuburb(txtSuburbMoreProfile.text.toString())
        } else {
            CustomDialogsF3.showDialogConfirmacionRegistro(context!!, -1, recursos.getString(R.string.txt_zip_code_without_data), "")
        }
    }

    // -----------------------------------------------------------------------------------------
    // PRIVATE METHODS
    // -----------------------------------------------------------------------------------------
    private fun changeOnEdit() {
        if (isInEdit) {
            // The list is replaced before adapterGender is built, so the adapter holds this new
            // list. Male must stay first, because updateInformation maps position 0 to "M".
            listGenders = arrayListOf(getString(R.string.txt_spinner_male), getString(R.string.txt_spinner_female))

            txtZipCodeMoreProfile.onFocusChangeListener = this
            btnMoreSaveData.onClick { updateInformation() }
            btnMoreCancelData.onClick { goBack() }

            adapterCities = ArrayAdapter(context, R.layout.simple_spinner_item2, listCities)
            adapterSuburbs = ArrayAdapter(context, R.layout.simple_spinner_item2, listSuburbs)
            adapterGender = ArrayAdapter(context, R.layout.simple_spinner_item2, listGenders)

            spinnerSuburbMoreProfile.adapter = adapterSuburbs
            spinnerCityMoreProfile.adapter = adapterCities
            spinnerGenderbMoreProfile.adapter = adapterGender

            // Select Initial Default Data
            selectGender(txtGenderMoreProfile.text.toString())

            // Search By ZIP CODE
            val zipCode = txtZipCodeMoreProfile.text.toString()
            // Only zip codes longer than 4 characters trigger the initial lookup: "7750" is
            // skipped and "77500" is queried. The focus-change path has no length check.
            if (zipCode.length > 4) presenter.getCiudadByCP(isOnline(this), zipCode)

            // Enables the options menu so the home arrow reaches onOptionsItemSelected.
            setHasOptionsMenu(true)
        }
    }

    /**
     * Does a linear scan over the spinner items, selects the first exact match and stops. A blank
     * value or no match leaves the selection unchanged. selectCity and selectSuburb follow the
     * same pattern.
     */
    private fun selectGender(value: String) {
        if (StringUtils.isNotBlank(value)) {
            for (i in 0 until spinnerGenderbMoreProfile.count) {
                if (value == spinnerGenderbMoreProfile.getItemAtPosition(i).toString()) {
                    spinnerGenderbMoreProfile.setSelection(i)
                    return
                }
            }
        }
    }

    private fun selectCity(value: String) {
        if (StringUtils.isNotBlank(value)) {
            for (i in 0 until spinnerCityMoreProfile.count) {
                if (value == spinnerCityMoreProfile.getItemAtPosition(i).toString()) {
                    spinnerCityMoreProfile.setSelection(i)
                    return
                }
            }
        }
    }

    private fun selectSuburb(value: String) {
        if (StringUtils.isNotBlank(value)) {
            for (i in 0 until spinnerSuburbMoreProfile.count) {
                if (value == spinnerSuburbMoreProfile.getItemAtPosition(i).toString()) {
                    spinnerSuburbMoreProfile.setSelection(i)
                    return
                }
            }
        }
    }

    /**
     * Opens a new SecondaryActivity on the details fragment in non-edit mode with the profile
     * toolbar, then finishes the current activity so the edit screen is not left behind in the
     * back stack.
     */
    private fun goBack() {
        (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                SecondaryActivity.TAG_FRAGMENT to "ProfileSeeMoreDetailsFragment",
                SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
                SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
                SecondaryActivity.KEY_HOTEL_COLORS to hotelDetail,
                "KEY_SHOW_PROFILE_TOOLBAR_MENU" to true,
                "KEY_IS_EDIT_PROFILE_DATA" to false,
                "KEY_WHO_HAVE_THE_CONTROL_BACK" to "ACTIVITY"
        ))
        (activity as Activity).finish()
    }

    /**
     * Runs only after validateData passes. The number field is converted with toInt, so
     * digits-only text is expected, and text that is not an integer throws NumberFormatException.
     * Suburb and city are read from the lists at the spinner positions. Gender position 0 gives
     * "M" and any other position gives "F".
     */
    private fun updateInformation() {
        if (validateData()) {
            val zipCode = txtZipCodeMoreProfile.text.toString()
            val street = txtStreetMoreProfile.text.toString()
            val number = txtNumberMoreProfile.text.toString().toInt()
            val suburb = listSuburbs[spinnerSuburbMoreProfile.selectedItemPosition]
            val city = listCities[spinnerCityMoreProfile.selectedItemPosition]
            val gender = if (spinnerGenderbMoreProfile.selectedItemPosition == 0) "M" else "F"

            val requestUpdateUserProfile = RequestUpdateUserProfile(true, "", isoPais, phone)
            requestUpdateUserProfile.cp = zipCode
            requestUpdateUserProfile.calle = street
            requestUpdateUserProfile.numero = number
            requestUpdateUserProfile.colonia = suburb
            requestUpdateUserProfile.ciudad = city
            requestUpdateUserProfile.genero = gender

            presenter.updateData(isOnline(this), requestUpdateUserProfile)
        }
    }

    /**
     * Checks run in order and stop at the first failure, setting one error and returning false.
     * For example, with a filled zip code and an empty street, only the street shows an error.
     * Empty lists mean no successful lookup and are reported on the postal code layout.
     */
    private fun validateData(): Boolean {
        val zipCode = txtZipCodeMoreProfile.text.toString()
        val street = txtStreetMoreProfile.text.toString()
        val number = txtNumberMoreProfile.text.toString()

        if (listSuburbs.isEmpty() || listCities.isEmpty()) {
            txtPostalCodeLayout.error = getString(R.string.txt_error_inputext)
            return false
        } else if (zipCode.isEmpty()) {
            txtPostalCodeLayout.error = getString(R.string.txt_error_inputext)
        } else if (street.isEmpty()) {
            txtStreetMoreProfile.error = getString(R.string.txt_error_inputext)
        } else if (number.isEmpty()) {
            txtNumberMoreProfile.error = getString(R.string.txt_error_inputext)
        } else {
            return true
        }
        return false
    }

    // -----------------------------------------------------------------------------------------
    // INTERACTION METHOD
    // -----------------------------------------------------------------------------------------
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Each time the zip code field loses focus, whatever text it holds is sent to the lookup.
        if (v == txtZipCodeMoreProfile && !hasFocus) {
            val zipCode = txtZipCodeMoreProfile.text.toString()
            presenter.getCiudadByCP(isOnline(this), zipCode)
        }
    }

    // -----------------------------------------------------------------------------------------
    // INNER CLASS
    // -----------------------------------------------------------------------------------------
    companion object {
        /**
         * A null hotel leaves hotelDetail null. isInEdit is set before the fragment is attached,
         * so every lifecycle method sees the final value.
         */
        fun newInstance(hotel: ListaHotel?, isInEdit: Boolean): ProfileMoreDetailsFragment {
            val fragment = ProfileMoreDetailsFragment()
            hotel?.let { fragment.hotelDetail = it }
            fragment.isInEdit = isInEdit
            return fragment
        }
    }
}
