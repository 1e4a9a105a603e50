/*
 * Shows a member's contracts grouped by project and sends the user to a reservation screen for the
 * chosen contract. onCreateView reads the hotel from the arguments, binds the presenter and wires
 * the buttons. onViewCreated asks the presenter for contracts, which come back through
 * setDataRecyclerContracts as a flat list of project-header strings, each followed by that
 * project's contracts. The list first shows only the project of the hotel in the arguments, and
 * "see more" appends the rest. The exchange button opens a dialog and requests hotels, which
 * arrive in setHotels; goToReservation then picks the next screen from the debt, contract type and
 * points.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseExchangeHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentReservationPbMemberContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.ContractsPbMemberAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reservation_pb_member.view.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

/**
 * Acts as the contract's View, so the presenter delivers results through setDataRecyclerContracts
 * and setHotels.
 */
class FragmentReservationPbMember : BaseFragment(), FragmentReservationPbMemberContract.View {

    companion object {
        /**
         * newInstance stores the hotel under this key, and onCreateView reads it back.
         */
        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_HOTEL_DETAILS"

        /**
         * A null hotel is still stored, but the non-null cast in onCreateView then throws; that
         * exception is caught and hotel stays null.
         */
        fun newInstance(hotel: ResponseGetHotels.ListaHotel?): FragmentReservationPbMember {
            val fragment = FragmentReservationPbMember()
            val bundle = Bundle()
            bundle.putSerializable(KEY_EXTRA_DATA,hotel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Passed to the adapter; the implementation in setDataRecyclerContracts enables the exchange
     * button only for a contract whose exchange equals 1.
     */
    interface ChangeContractListener{
        fun onChangeContract(contract: ResponseGetContracts.ListaContratos?)
    }

    /**
     * Filled by applicationComponent.inject in injectDependencies; onCreateView calls bind on it,
     * so injection must run before the view is created.
     */
    @Inject
    lateinit var presenter: FragmentReservationPbMemberContract.Presenter
    private lateinit var contractsPbMemberAdapter: ContractsPbMemberAdapter
    /**
     * Set only by setDataRecyclerContracts; the see-more handler checks isInitialized, and
     * goToReservation reads it once a contract is selected.
     */
    private lateinit var responseContracts: ResponseGetContracts
    /**
     * A new dialog is created on each showExchangeDialog call; setHotels and
     * getExchangeHotelSelected read this field, so hotels must arrive after that call.
     */
    private lateinit var dialog: Dialog
    /**
     * Becomes true after the first expansion, and nothing here sets it back, so a second press
     * only shows the toast.
     */
    private var isShowingAllContracts = false
    private var hotel: ResponseGetHotels.ListaHotel? = null

    /**
     * Distinct cveProyecto values in the order first seen; it is never cleared, so it keeps
     * growing across repeated contract loads.
     */
    private var headers= ArrayList<String>()
    /**
     * Mixed list of header strings and contracts; for contracts A1(P1), B1(P2), A2(P1) it becomes
     * [P1, A1, A2, P2, B1].
     */
    private var arreglo =ArrayList<Any>()

    override fun injectDependencies(application: BriroViaApplication,
                                    applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?{
        val rootView = inflater.inflate(R.layout.fragment_reservation_pb_member,
                container,
                false)
        // A missing argument bundle or a null hotel makes this throw; the catch keeps the fragment
        // usable with hotel left null.
        try {
            /* HOTEL DETAILS */
            hotel = arguments!!.getSerializable(FragmentReservationPbMember.KEY_EXTRA_DATA) as ResponseGetHotels.ListaHotel
            println("----->Hotel: $hotel")
        }catch (exception :Exception){
            exception.printStackTrace()
        }
        // Paired with unbind in onDestroyView.
        presenter.bind(this)
        initView(rootView)
        return rootView
    }

    override fun onDestroyView() {
        presenter.unbind()
        super.onDestroyView()
    }

    override fun initView(v: View) {
        // The plain button always uses the argument hotel and marks the contract as not an
        // exchange.
        v.btnNextReservePbMember.onClick {
            goToReservation(hotel, false)
        }
        v.btnCallUsPbMember.onClick {
            (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                    SecondaryActivity.TAG_FRAGMENT to "ContactUsFragment",
                    SecondaryActivity.KEY_HOTEL_COLORS to hotel
            ))
        }
        // Contracts not loaded yet gives the generic service error dialog, and no project headers
        // gives a toast; otherwise the other projects are appended.
        v.btnSeeMoreContractsPbMember.onClick {
            if (::responseContracts.isInitialized){
                if (headers.size>0) {

                    updateArrayMoreContracts(arreglo)
                }else{
                    requireActivity().toast(getString(R.string.txt_you_dont_have_more_contracts))
                }
            }else{
                showDialogServiceErrorGeneric(true)
            }
        }
        v.exchangeReservePbMember.onClick {
            showExchangeDialog()
        }
        // Fonts are applied only when the host is SecondaryActivity, because the helpers belong to
        // it.
        if (activity is SecondaryActivity){
            (activity as SecondaryActivity).apply {
                setTypeFaceAvenir(v.nombreHotel)
                setTypeFaceAvenir(v.selectcontractTV)
                v.btnSeeMoreContractsPbMember.typeface = getAvenirTP()
                v.btnNextReservePbMember.typeface = getAvenirTP()
                v.btnCallUsPbMember.typeface = getAvenirTP()
                v.exchangeReservePbMember.typeface = getAvenirTP()
            }
        }
    }
    override fun setDataRecyclerContracts(response: ResponseGetContracts){
        this.responseContracts = response
        // Collects each new project key once, keeping the order in which it first appears in the
        // response.
        response.listaContratos.forEach {
            if(!headers.contains(it.cveProyecto)) {
                Log.e("!!!",it.cveProyecto)
                headers.add(it.cveProyecto)
                // Lista de nombres de Cve proyecto
            }
        }

        println("---------------------------->HEADERS<--------------------------")
        headers.forEach { println("---------------------------->$it") }


        // arreglo is rebuilt on every call so that its groups follow headers without duplicates.
        arreglo.clear()
        headers.forEach{ nombreProyecto->

            println("nombreProyecto---------------------------->$nombreProyecto")


            arreglo.add(nombreProyecto)
            arreglo.addAll(response.listaContratos.filter { nombreProyecto == it.cveProyecto  })

        }


        val changeContractListener = object : ChangeContractListener {
            override fun onChangeContract(contract: ResponseGetContracts.ListaContratos?) {
                // Uses view!!, so a selection change after the view is destroyed would throw.
                val btn = view!!.findViewById<Button>(R.id.exchangeReservePbMember)
                btn.isEnabled= contract?.exchange != null && contract.exchange == 1
            }
        }

        // Keeps only the header and contracts whose project matches the argument hotel; with
        // arreglo [P1, A1, A2, P2, B1] and hotel P1 the adapter gets [P1, A1, A2].
        contractsPbMemberAdapter = ContractsPbMemberAdapter(
                ArrayList(
                        arreglo.filter {
                            if (it is String)
                                it == hotel?.cveproyecto
                            else if (it is ResponseGetContracts.ListaContratos)
                                it.cveProyecto == hotel?.cveproyecto
                            else
                                false
                        }
                ),
                changeContractListener
        )

        var layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        )
        // The RecyclerView gets a new layout manager and adapter on every contract load.
        view!!.findViewById<RecyclerView>(R.id.recyclerContractsPbMember).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerContractsPbMember).adapter = contractsPbMemberAdapter


    }

    /**
     * Appends every header and contract that belongs to a project other than the hotel's to the
     * adapter's list, then refreshes the adapter; continuing the example, [P1, A1, A2] becomes
     * [P1, A1, A2, P2, B1].
     */
    private fun updateArrayMoreContracts(arreglo: ArrayList<Any>) {

        if (!isShowingAllContracts) {
            var contratos: ArrayList<Any> = contractsPbMemberAdapter.contratos

            // Append the header and contracts of every other project
            contratos.addAll(
                    arreglo
                            .filter {
                                if (it is String)
                                    it != hotel?.cveproyecto
                                else if (it is ResponseGetContracts.ListaContratos)
                                    it.cveProyecto != hotel?.cveproyecto
                                else
                                    false
                            }
            )
            contractsPbMemberAdapter.updateList(
                    contratos
            )
            isShowingAllContracts = true
        } else {
            requireActivity().toast(getString(R.string.txt_you_dont_have_more_contracts))
        }
    }

    private fun goToReservation(hotel: ResponseGetHotels.ListaHotel?, isRealExchange: Boolean) {

        // Both the adapter and a selected row are required; otherwise the user is asked to pick a
        // contract.
        if (::contractsPbMemberAdapter.isInitialized && contractsPbMemberAdapter.itemSelectedPosition != RecyclerView.NO_POSITION) {
            val contratoSelected = contractsPbMemberAdapter.contratoSelected
            // Falls back to an empty number when there is no selected contract, which the debt
            // path checks before navigating.
            var contractSelectedNumber = contratoSelected?.noContrato ?: ""
            // Marks the selected contract as 1 for an exchange from the dialog or 0 for the plain
            // next button before the contracts are passed on.
            contratoSelected?.exchange = if (isRealExchange) 1 else 0

            // With a debt, the amount is shown first and navigation waits for OK; there the target
            // depends on tipoContrato being 3, while without a debt it depends on puntos being
            // non-empty.
            if (responseContracts.montoTotalAdeudo > 0) {
                showMessageDialog(
                        title = getString(R.string.title_dialog_debt),
                        message = "${responseContracts.descripcionTotalAdeudo}\n\n" +
                                "${getString(R.string.txt_total)} ${responseContracts.montoTotalAdeudo}",
                        listenerOk = View.OnClickListener {
                            if (contractSelectedNumber.isNotEmpty()){
                                 if (contratoSelected?.tipoContrato == 3 ){
                                        (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                                                SecondaryActivity.TAG_FRAGMENT to "ReservationPointsPbFragment",
                                                ReservationPointsPbFragment.KEY_EXTRA_DATA to responseContracts,
                                                ReservationPointsPbFragment.KEY_EXTRA_DATA_CONTRACT_SELECTED to contractSelectedNumber,
                                                 SecondaryActivity.KEY_HOTEL_COLORS to hotel
                                        ))
                                }else {
                                     (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                                             SecondaryActivity.TAG_FRAGMENT to "ReservationFixedOrFloatPbFragment",
                                             ReservationFixedOrFloatPbFragment.KEY_EXTRA_DATA to responseContracts,
                                             ReservationFixedOrFloatPbFragment.KEY_EXTRA_DATA_CONTRACT_SELECTED to contractSelectedNumber,
                                             SecondaryActivity.KEY_HOTEL_COLORS to hotel
                                     ))
                                 }
                                // Dismisses the debt dialog only after the next screen has been
                                // started.
                                dismissDialogMessage()
                            } else{
                                showMessageDialog(getString(R.string.txt_please_select_contract))
                            }
                        }
                )
            } else {
                // Without debt, a contract that has points opens the points reservation screen,
                // and any other opens the fixed or float screen.
                if(contratoSelected?.puntos != null && contratoSelected.puntos.isNotEmpty()) {
                    (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                            SecondaryActivity.TAG_FRAGMENT to "ReservationPointsPbFragment",
                            ReservationPointsPbFragment.KEY_EXTRA_DATA to responseContracts,
                            ReservationPointsPbFragment.KEY_EXTRA_DATA_CONTRACT_SELECTED to contractSelectedNumber,
                            SecondaryActivity.KEY_HOTEL_COLORS to hotel
                    ))
                } else {
                    (activity as Activity).startActivity((activity as Activity).intentFor<SecondaryActivity>(
                            SecondaryActivity.TAG_FRAGMENT to "ReservationFixedOrFloatPbFragment",
                            ReservationFixedOrFloatPbFragment.KEY_EXTRA_DATA to responseContracts,
                            ReservationFixedOrFloatPbFragment.KEY_EXTRA_DATA_CONTRACT_SELECTED to contractSelectedNumber,
                            SecondaryActivity.KEY_HOTEL_COLORS to hotel
                    ))
                }
            }
        } else {
            showMessageDialog(getString(R.string.txt_please_select_contract))
        }
    }

    /**
     * Builds a fresh dialog, shows it, and only then requests the hotels, so setHotels can find
     * the spinner and the policy text in it.
     */
    private fun showExchangeDialog() {
        if (::contractsPbMemberAdapter.isInitialized && contractsPbMemberAdapter.itemSelectedPosition != RecyclerView.NO_POSITION) {
            dialog = Dialog(context)
            val dialogView = context?.let {
                (it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.dialog_exchange_reservation, null)
            }
            dialog.setContentView(dialogView)
            dialogView?.findViewById<Button>(R.id.btnAcceptExchange)?.setOnClickListener {
                // Ignores the press until the spinner has an item, that is, before the hotels have
                // loaded.
                if (dialog.findViewById<Spinner>(R.id.exchangeSpinnerHotels)?.selectedItem == null) return@setOnClickListener
                // The exchange target replaces the argument hotel and carries only its project key
                // and name.
                val selectedHotel = createHotelFromSelection()
                goToReservation(selectedHotel, true)
                dialog.dismiss()
            }
            dialog.show()
            val contratoSelected = contractsPbMemberAdapter.contratoSelected
            var contractSelectedNumber = contratoSelected?.noContrato ?: ""
            // Hotels are requested for the selected contract's number, or for an empty string when
            // it has none.
            presenter.getHotels(isOnline(this), contractSelectedNumber)
        } else {
            showMessageDialog(getString(R.string.txt_please_select_contract))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Contracts are requested after the view exists, because setDataRecyclerContracts looks up
        // its views through view!!.
        presenter.getContracts(isOnline(this))

    }

    override fun setHotels(response: ResponseExchangeHotels?) {
        // The anonymous subclass overrides nothing, so each spinner row shows the hotel's
        // toString, as ArrayAdapter does by default.
        var hotelsAdapter =  object: ArrayAdapter<ResponseExchangeHotels.ExchangeHotels>(
                context,
                R.layout.simple_spinner_item_exchange_hotel,
                response?.hoteles){}
        hotelsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        dialog.findViewById<Spinner>(R.id.exchangeSpinnerHotels)!!.adapter = hotelsAdapter

        // A missing response or url leaves the link's href empty.
        var urlExchangePolicies = "${response?.url ?: ""}"
        dialog.findViewById<TextView>(R.id.txtExchangePolicies)?.isClickable = true
        val htmlString = "<a href=${urlExchangePolicies}>${resources?.getString(R.string.txt_exchange_policies)}</a>"
        // From Android N the compact-mode overload is used; older versions call the one-argument
        // form.
        val spanText = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(htmlString)) as Spannable)
        cleanHiperLink(spanText, dialog.findViewById<TextView>(R.id.txtExchangePolicies)!!)
        // LinkMovementMethod makes taps on the URLSpan open the policies link.
        dialog.findViewById<TextView>(R.id.txtExchangePolicies)?.movementMethod = LinkMovementMethod.getInstance()
    }

    // Keeps the links clickable but draws them without underline
    private fun cleanHiperLink(s: Spannable, textView: TextView) {
        // Each link span is found across the whole text, and its start and end give the range for
        // the extra span.
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        spans.forEach { span ->
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            // The added span covers the same range as the link and turns off underlining when
            // drawn, while the URLSpan stays to handle clicks.
            s.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, 0)
        }
        textView.text = s
    }

    /**
     * Copies only the project key and name of the spinner's selection into a new hotel object;
     * other fields keep their defaults.
     */
    private fun createHotelFromSelection(): ResponseGetHotels.ListaHotel {
        val exchangeHotelSelected = getExchangeHotelSelected()
        var selectedHotel = ResponseGetHotels.ListaHotel()
        selectedHotel.cveproyecto = exchangeHotelSelected.cveProyecto
        selectedHotel.nombre = exchangeHotelSelected.nombre
        return selectedHotel
    }

    /**
     * Throws if the spinner is missing or has no selection, since null cannot be cast to the
     * non-null type; the accept button checks for a selection before calling this.
     */
    private fun getExchangeHotelSelected(): ResponseExchangeHotels.ExchangeHotels {
        return dialog.findViewById<Spinner>(R.id.exchangeSpinnerHotels)!!
                .selectedItem as ResponseExchangeHotels.ExchangeHotels
    }
}
