/*
 * Shows a check-out summary of charges, payments and balance for the current user. onCreateView
 * binds this view to an injected presenter and requests the user's details, and the presenter
 * answers through loadRecycler and setDetailsCheckOut. onViewCreated then sets the list's layout
 * manager and a confirmation handler on the accept button. The presenter is unbound in
 * onDestroyView, so its callbacks should arrive only while the layout exists.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseCheckOut
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentCheckOutContract
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.PreCheckOutAdapter
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomLinearLayoutManager

import javax.inject.Inject

import org.jetbrains.anko.sdk25.coroutines.onClick

class CheckOutFragment : BaseFragment(),FragmentCheckOutContract.View{
    private lateinit var fManager: FragmentManager

    @Inject
    lateinit var presenter: FragmentCheckOutContract.Presenter

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        // Sets the injected presenter field, which must happen before onCreateView reads it.
        applicationComponent.inject(this)
    }

    companion object {
        fun newInstance(): CheckOutFragment {
            return CheckOutFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView =  inflater.inflate(R.layout.fragment_check_out,container,false)
        presenter.bind(this)
        // Sends the connectivity flag and the user id as text. The result comes back later through
        // the View callbacks rather than as a return value.
        presenter.getDetailCheckOut(isOnline(),presenter.getUser().id.toString())
        return fragmentView
    }

    override fun onDestroyView() {
        // Unbinding before the superclass call lets the presenter drop its reference to this view
        // before the layout is destroyed.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun loadRecycler(detallesCheckOut: ArrayList<ResponseCheckOut.ListaDetalle>) {
        // A non-empty list only gets an adapter, and the button keeps the confirmation dialog from
        // initView. An empty list hides the list, shows the explanation text, relabels the button
        // and replaces its click handler, so a tap refreshes with no dialog.
        if(detallesCheckOut.size > 0){
            var adapter = PreCheckOutAdapter(detallesCheckOut,context!!)
            requireView().findViewById<RecyclerView>(R.id.checkOutRecylcer).adapter = adapter
        }else{
            requireView().findViewById<RecyclerView>(R.id.checkOutRecylcer).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnAceptarCargos).text = context!!.resources.getString(R.string.txt_continue)
            requireView().findViewById<TextView>(R.id.txtConceptPrecheckout).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnAceptarCargos).onClick {
               refreshApp()
            }
        }
    }

    override fun setDetailsCheckOut(response: ResponseCheckOut?) {
        // A missing response or field shows as empty text, not null.
        requireView().findViewById<TextView>(R.id.txtCargosTotal).setText(response?.cargos?:"")
        requireView().findViewById<TextView>(R.id.txtAbonosTotal).setText(response?.abonos?:"")
        requireView().findViewById<TextView>(R.id.txtTotal).setText(response?.saldo?:"")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        fManager = fragmentManager!!
        var manager = CustomLinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        manager.setScrollEnabled(true)
        requireView().findViewById<RecyclerView>(R.id.checkOutRecylcer).layoutManager = manager
        // Asks for confirmation first. Only the dialog's listener dismisses the dialog and
        // refreshes the app.
        requireView().findViewById<Button>(R.id.btnAceptarCargos).onClick {
            showMessageDialog(
                getString(R.string.txt_please),
                getString(R.string.txt_dialog_congirm_check_out),null,null,null,View.OnClickListener {
                    dismissDialogMessage()
                    refreshApp()
                }
            )
        }
    }

}
