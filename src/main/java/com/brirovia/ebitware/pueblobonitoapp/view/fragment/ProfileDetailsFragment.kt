/*
 * Shows the signed-in user's profile and, when built for editing, lets the user change the country
 * and phone. The presenter drives it: onCreateView binds the presenter, and initView starts it. In
 * edit mode, initView also asks for countries and unlocks the phone field. The presenter then
 * calls back setDataUser, setCountries, actionOnUpdate and actionOnGetUpdate. The isInEdit flag,
 * fixed in newInstance, picks which layouts and buttons appear. Saving, confirming and re-fetching
 * all end in goBack, which reopens the read-only profile.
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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels.ListaHotel
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPaises.ListaPaises
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentProfileDetailsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.MaskWatcher
import kotlinx.android.synthetic.main.fragment_profile_details.*
import org.apache.commons.lang3.StringUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.text.Collator
import javax.inject.Inject

class ProfileDetailsFragment : BaseFragment(), FragmentProfileDetailsContract.View {

	companion object {
		/**
		 * The values are stored in fields, not in an arguments bundle. A null hotel leaves
		 * hotelDetail null, and that null is still sent as the KEY_HOTEL_COLORS extra.
		 */
		fun newInstance(hotel: ListaHotel?, isInEdit: Boolean): ProfileDetailsFragment {
			val fragment = ProfileDetailsFragment()
			if (hotel != null) {
				fragment.hotelDetail = hotel
			}
			fragment.isInEdit = isInEdit
			return fragment
		}
	}

	@Inject lateinit var presenter: FragmentProfileDetailsContract.Presenter
	private var hotelDetail: ListaHotel? = null
	private var isInEdit: Boolean = false
	/**
	 * Compares the user's country text with spinner entries in initCountrySpinner. Its strength is
	 * set in onCreateView, before any country list can arrive.
	 */
	val collator: Collator = Collator.getInstance()

	override fun setDataUser(user: Usuario?){
		txtNameProfile.setText(user?.name ?: "")
		txtLastNameProfile.setText(user?.lastName ?: "")
		txtMailProfile.setText(user?.email ?: "")
		txtCountryProfile.setText(user?.pais ?: "")
		txtPhoneProfile.setText(user?.phone ?: "")
		txtAdressProfile.setText(user?.direccion ?: "")
		// Only "M" shows male. Any other value, including a null user or gender, shows female.
		txtGenderProfile.setText(getString(if (user?.gender?.toString() == "M") R.string.txt_spinner_male else R.string.txt_spinner_female))
		// A tipo of "H" counts as hotelero: the change-data button shows, and the address and
		// gender fields hide.
		viewControlsAndEvents("H" == user?.tipo)
	}

	override fun setCountries(response: ResponseGetPaises?) {
		// A null response throws here at the !! operator.
		val countries = response!!.listaPaises
		initCountrySpinner(countries)
	}

	override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
		applicationComponent.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_profile_details, container, false)
		// Bound before the view is returned, but start runs later in initView, so presenter
		// callbacks that touch the views come after they exist.
		presenter.bind(this)
		collator.strength = Collator.NO_DECOMPOSITION
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView(view)
	}

	override fun initView(v: View) {
		presenter.start()
		changeIcons()
	}


	override fun onDestroyView() {
		// Unbinds before the super call, so the presenter stops reaching into views that are being
		// torn down.
		presenter.unbind()
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Home is consumed only in edit mode. Otherwise false lets the activity handle it.
		if (isInEdit) {
			when (item.itemId) {
				android.R.id.home -> {
					goBack()
					return true
				}
			}
		}
		return false
	}

	private fun viewControlsAndEvents(isHotelero: Boolean) {
		btnChangeData.visibility = if (isHotelero) View.VISIBLE else View.GONE
		txtAddressLayoutProfile.visibility = if (isHotelero) View.GONE else View.VISIBLE
		txtGenderLayoutProfile.visibility = if (isHotelero) View.GONE else View.VISIBLE
		// In edit mode the plain country field hides, because changeIcons shows the spinner layout
		// instead. The basic button row is also swapped for the save/cancel row.
		txtCountryLayoutProfile.visibility = if(isInEdit) View.GONE else View.VISIBLE
		basicLayoutButton.visibility = if(isInEdit) View.GONE else View.VISIBLE
		actionLayoutButton.visibility = if(isInEdit) View.VISIBLE else View.GONE
		// Listeners are set on every setDataUser call, and each set replaces the ones before it.
		btnChangeData.onClick {
			(activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
				SecondaryActivity.TAG_FRAGMENT to "ProfileSeeMoreDetailsFragment",
				SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
				SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
				SecondaryActivity.KEY_HOTEL_COLORS to hotelDetail,
				"KEY_SHOW_PROFILE_TOOLBAR_MENU" to true
			))
		}
		btnChangePassword.onClick {
			(activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
				SecondaryActivity.TAG_FRAGMENT to "ChangePasswordFragment",
				SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
				SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
				SecondaryActivity.KEY_HOTEL_COLORS to hotelDetail
			))
		}
		btnSaveData.onClick {
			val paisSeleccionado = getCountrySelected()
			var phone = txtPhoneProfile.text.toString()
			// Removes the spaces added by the phone mask, so "55 1234 5678" is sent as
			// "5512345678". A blank phone is sent as is.
			phone = if (phone.isBlank()) phone else  phone.replace(" ","")
			// The country is read from the spinner's current selection, so setCountries must have
			// filled the spinner first.
			val datosUpdate  = RequestUpdateUserProfile(false,"",paisSeleccionado.isopais, phone)
			presenter.updateData(isOnline(),datosUpdate)
		}
		btnCancelData.onClick {
			goBack()
		}
	}

	private fun changeIcons() {
		if (isInEdit) {
			// Countries are requested only in edit mode, and the presenter answers through
			// setCountries.
			presenter.getCountries()
			txtNameProfile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.person_profile, 0, 0, 0)
			txtNameProfile.setTextColor(resources.getColor(R.color.grayLight))
			txtLastNameProfile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.person_profile, 0, 0, 0)
			txtLastNameProfile.setTextColor(resources.getColor(R.color.grayLight))
			txtMailProfile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email_profile, 0, 0, 0)
			txtMailProfile.setTextColor(resources.getColor(R.color.grayLight))
			txtPhoneProfile.isEnabled = true
			// Formats the phone as the user types, grouping digits 2-4-4 to match the pattern.
			txtPhoneProfile.addTextChangedListener(MaskWatcher("## #### ####"))
			layoutCountryProfile.visibility = View.VISIBLE
			this.setHasOptionsMenu(true)
		}

	}

	private fun initCountrySpinner(countries: List<ListaPaises>)
	{

		val adapter = object : ArrayAdapter<ListaPaises>(context, R.layout.country_spinner_item, countries) {
			override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

				return super.getView(position, convertView, parent)
			}

			override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
				val view = super.getDropDownView(position, convertView, parent)
				// Opening or redrawing the dropdown clears any error shown on the country layout.
				layoutSpinnerCountry.error = null
				return view
			}
		}

		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
		spinnerCountryProfile.adapter = adapter
		// Preselects the entry whose name matches the country text set by setDataUser. This works
		// only if user data arrived first. With blank text or no match, the spinner keeps its
		// default selection.
		if (StringUtils.isNotBlank(txtCountryProfile.text.toString())) {
			val itemCount = spinnerCountryProfile.count
			for (i in 0 until itemCount) {
				val item = spinnerCountryProfile.getItemAtPosition(i) as ListaPaises
				val nombrePais = item.nombrePais
				// The comparison uses the collator, not plain string equality, so matching follows
				// its settings rather than exact characters.
				if (collator.compare(nombrePais, txtCountryProfile.text.toString()) == 0) {
					spinnerCountryProfile.setSelection(i)
					break
				}
			}
		}
	}

	override fun actionOnUpdate(message: String){
		showMessageDialog(message, listenerOk = object : View.OnClickListener {
			override fun onClick(view: View?) {
				// After the user taps OK, fresh data is requested. The presenter then calls
				// actionOnGetUpdate, which leaves the screen.
				presenter.getUpdatedData(isOnline())
				dismissDialogMessage()
			}
		})
	}

	override fun actionOnGetUpdate() {
		goBack()
	}

	fun getCountrySelected(): ListaPaises {
		// Casts the selected item, so the spinner must hold ListaPaises entries.
		return spinnerCountryProfile.getSelectedItem() as ListaPaises
	}

	/**
	 * Starts a new SecondaryActivity showing the profile in read-only mode and finishes the
	 * current one, so the edit screen is not left on the back stack.
	 */
	private fun goBack() {
		(activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
			SecondaryActivity.TAG_FRAGMENT to "ProfileDetailsFragment",
			SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to false,
			SecondaryActivity.KEY_SHOW_FOOTER_MENU to false,
			SecondaryActivity.KEY_HOTEL_COLORS to hotelDetail,
			"KEY_SHOW_PROFILE_TOOLBAR_MENU" to true,
			"KEY_IS_EDIT_PROFILE_DATA" to false,
			"KEY_WHO_HAVE_THE_CONTROL_BACK" to "ACTIVITY"
		))
		(activity as Activity).finish()
	}

}
