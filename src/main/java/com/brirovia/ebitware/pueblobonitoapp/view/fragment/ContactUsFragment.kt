/*
 * Shows a contact screen with a phone number, an email address, opening schedules and a chat
 * button. The presenter is bound in onCreateView and asked for contact data, and the contract's
 * View methods setData, loadRecyclerSchedules and setInfo receive the results. setData shows a
 * phone chosen by the saved language and keeps every phone in listPhones; callMethod searches that
 * list by SIM country once CALL_PHONE is granted. The presenter is unbound in onDestroyView and
 * onBackPressed.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.Manifest.permission.CALL_PHONE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.interactors.SharePreferencesInteractor
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseContactService
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentContactUsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.SchedulesContactUsAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager

import java.security.SecureRandom
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_contact_us.*

import org.apache.commons.lang3.StringUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick

class ContactUsFragment : BaseFragment(), FragmentContactUsContract.View {

    /**
     * Set only through newInstance; it is passed to the presenter's data request and to the chat
     * screen as an extra.
     */
    private var hotelDetails: ResponseGetHotels.ListaHotel? = null

    @Inject
    lateinit var presenter: FragmentContactUsContract.Presenter
    /**
     * Defaults to "01" until setInfo finds an arrived, current reservation; it is sent to the chat
     * screen as its hotel extra.
     */
    private var valueHotel = "01"
    /**
     * Matched in onRequestPermissionsResult so only this fragment's call request triggers
     * callMethod.
     */
    private val PERMISSION_REQUEST_CODE_CALL: Int = 101
    /**
     * Filled by addAll on every setData call without clearing, so repeated calls duplicate
     * entries; since the last matching entry wins in callMethod, duplicates do not change the
     * number dialed.
     */
    private var listPhones: ArrayList<ResponseContactService.ListaTelefonos> = ArrayList()

    override fun setInfo(reservation: ResponseReservations?) {
        // A null reservation or an empty list leaves valueHotel at its previous value.
        reservation?.let { response ->
            if ((response.listaReservaciones?.size ?: 0) > 0) {
                // The labelled run lets return@loop stop the whole forEach at the first match; a
                // plain return@forEach would only skip to the next item.
                run loop@{
                    response.listaReservaciones?.forEach { item ->
                        if (item.statusLlegada == "1" && item.vigente == "1") {
                            valueHotel = item.cveProyecto
                            showChat()

                            return@loop
                        }
                    }
                }
            }
        }
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun loadRecyclerSchedules(detallesCheckOut: ArrayList<ResponseContactService.ListaHorarios>) {
        // activity!! throws if the fragment is no longer attached.
        val adapter = SchedulesContactUsAdapter(detallesCheckOut, activity!!)
        recyclerSchedule.adapter = adapter
    }

    override fun onBackPressed() {
        presenter.unbind()
        super.onBackPressed()
    }

    override fun setData(response: ResponseContactService?) {
        val country = MyUtils.getCountrySimOrDefault(context)
        val langDevice = MyUtils.getLenguageDeviceISO3(context)
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to the device's default language code when no language was saved.
        var langPref: String? = pref.getString(SharePreferencesInteractor.LENGUAGE_CONFIG, Locale.getDefault().language)

        // With no phone list, listPhones stays empty and callMethod never dials.
        if (response?.listaTelefonos != null) {
            println("------------------------>Country : $country")
            println("------------------------>Country : $langDevice")
            println("------------------------>Country : $langPref")
            listPhones.addAll(response.listaTelefonos)
            // Example: "en" shows the USA entry, "fr" hides the phone row; if several entries
            // match, the last one's number stays, and if none match the text from the layout is
            // kept.
            when (langPref) {
                "ES", "Es", "es" -> {
                    response.listaTelefonos.filter {
                        it.pais == "MEX"
                    }.forEach {
                        txtPhone.text = it.numero
                    }
                }
                "EN", "En", "en" -> {
                    response.listaTelefonos.filter {
                        it.pais == "USA"
                    }.forEach {
                        txtPhone.text = it.numero
                    }
                }
                else -> {
                    containerPhone.visibility = View.GONE
                }
            }

        }

        // An empty string is shown when the response is null.
        txtEmail.text = response?.email ?: ""

        // Permission is checked on each click; before Android M there are no runtime requests, so
        // nothing is asked there.
        btnCallUsContainer.onClick {
            if (checkPermissionCall()) {
                callMethod()
            } else {
                println("no tiene permisos")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Compara versión para solicitar los permisos
                    requestPermissionCall()
                }
            }

        }

        // The mail handler is attached only when an address is shown, so a blank email leaves the
        // button without a click handler.
        if (StringUtils.isNotBlank(txtEmail.text.toString())) {
            btnSendMailContainer.onClick {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", txtEmail.text.toString(), null))
                startActivity(Intent.createChooser(intent, ""))
            }
        }

        btnStartChat.onClick {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            // An empty stored value means no chat id exists yet, so one is created once and reused
            // afterwards.
            val idUserChat: String? = prefs.getString("CHAT_NOLOGIN_CONFIG", "")
            if (idUserChat == "") {
                val rnd = SecureRandom()
                // nextInt(Int.MAX_VALUE) gives 0 to Int.MAX_VALUE - 1, stored negated, e.g. 123
                // becomes "-123" and 0 stays "0".
                val number = rnd.nextInt(Int.MAX_VALUE)
                prefs.edit().putString("CHAT_NOLOGIN_CONFIG", "${-number}").apply()
            }
            (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                    SecondaryActivity.TAG_FRAGMENT to "ChatFragment",
                    ChatFragment.KEY_EXTRA_DATA to hotelDetails,
                    ChatFragment.KEY_EXTRA_DATA_HOTEL to valueHotel))
        }

        // Fonts are applied only when the host activity is a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).setTypeFaceAvenir(contactUsT)
            (activity as BaseActivity).setTypeFaceAvenir(titleAttention)
            (activity as BaseActivity).setTypeFaceAvenir(txtPhoneT)
            (activity as BaseActivity).setTypeFaceAvenir(txtPhone)
            (activity as BaseActivity).setTypeFaceAvenir(txtEmailT)
            (activity as BaseActivity).setTypeFaceAvenir(txtEmail)
            (activity as BaseActivity).setTypeFaceAvenir(txtChatT)
            (activity as BaseActivity).setTypeFaceAvenir(txtChat)
        }
    }

    private fun callMethod() {
        // The SIM country is matched in alpha-2, numeric or alpha-3 form, e.g. "840" or "USA"
        // selects the entry whose pais is "USA".
        val country = MyUtils.getCountrySimOrDefault(context)
        println("------------------------>Country : $country")
        var numberPhone: String? = null
        // Any other or null country leaves numberPhone null, so no call is started.
        if (listPhones.size > 0 && country != null) {
            when (country) {
                "US", "us", "840",
                "USA", "usa" -> {
                    listPhones.filter {
                        it.pais == "USA"
                    }.forEach {
                        numberPhone = it.numero
                    }
                }
                "CA", "ca", "124",
                "CAN", "can" -> {
                    listPhones.filter {
                        it.pais == "CAN"
                    }.forEach {
                        numberPhone = it.numero
                    }
                }
                "MX", "mx", "484",
                "MEX", "mex" -> {
                    listPhones.filter {
                        it.pais == "MEX"
                    }.forEach {
                        numberPhone = it.numero
                    }
                }
            }
        }

        // A null number ends the method silently without a message.
        numberPhone?.let {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$numberPhone")))
        }
    }

    /**
     * Fragment.requestPermissions sends the result back to this fragment's
     * onRequestPermissionsResult.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissionCall() {
        requestPermissions(arrayOf(CALL_PHONE), PERMISSION_REQUEST_CODE_CALL)
    }

    private fun checkPermissionCall(): Boolean {
        // context!! throws if the fragment is detached when the button is clicked.
        return ContextCompat.checkSelfPermission(context!!, CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_contact_us, container, false)
        // Binding comes before the data request so the presenter has a view to deliver results to.
        presenter.bind(this)
        // isOnline comes from BaseFragment and tells the presenter whether a network request can
        // be made.
        presenter.getDataContactUs(isOnline(this), hotelDetails)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after the view hierarchy exists because it uses the synthetic view
        // references.
        initView(view)
    }

    override fun onDestroyView() {
        // Unbind also runs in onBackPressed, so it can be called twice for one screen.
        presenter.unbind()
        super.onDestroyView()
    }

    fun showChat() {
        dividerChat.visibility = View.VISIBLE
        btnStartChat.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        println("RequestCode: " + requestCode)
        println("permissions: " + permissions)

        when (requestCode) {
            PERMISSION_REQUEST_CODE_CALL -> {
                // An empty grantResults, as when the request is interrupted, counts as denied and
                // shows the error dialog.
                val permissionApproved = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (permissionApproved) {
                    callMethod()
                } else if (!permissionApproved) {
                    val titlePopup = getString(R.string.txt_title_dialog_atencion)
                    showMessageDialog(titlePopup,
                            getString(R.string.txt_error_permission_call), false, null, true, null)
                }
            }
        }

    }

    override fun initView(v: View) {
        // Vertical, non-reversed layout for the schedules list.
        val mLayoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mLayoutManager.setScrollEnabled(true)
        recyclerSchedule.layoutManager = mLayoutManager
        // The chat button is made visible here regardless of reservations, so setInfo mainly
        // contributes valueHotel.
        showChat()
    }

    companion object {
        /**
         * hotelDetails is kept only in the instance field, not in the arguments bundle.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel?): ContactUsFragment = ContactUsFragment().apply {
            hotelDetails = hotel
        }
    }

}// Required empty public constructor
