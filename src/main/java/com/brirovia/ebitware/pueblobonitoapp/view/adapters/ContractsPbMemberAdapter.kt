/*
 * Shows a mixed list in a RecyclerView and picks each row's kind from the item's runtime type:
 * ListaContratos items become contract cards and String items become project headers. Header text
 * comes from scanning the same list for a contract whose cveProyecto equals the string. One
 * contract at a time is selected, tracked by itemSelectedPosition and contratoSelected. A checkbox
 * change records the selection, tells the listener through a weak reference, and rebinds every
 * row. updateList swaps the list and looks up the previous selection again.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts.ListaContratos
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationPbMember

import java.lang.ref.WeakReference
import java.util.ArrayList

import org.jetbrains.anko.sdk25.coroutines.onClick

class ContractsPbMemberAdapter(
        var contratos: ArrayList<Any>,
        var listener: FragmentReservationPbMember.ChangeContractListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes returned by getItemViewType; the two values only need to
     * differ from each other and from -1.
     */
    private val CONTRACT: Int = 200
    private val DIVIDER: Int = 100
    /**
     * -1 means no row is selected. Binding compares each position against this to decide the
     * checkbox state.
     */
    var itemSelectedPosition:Int = -1
    var contratoSelected: ListaContratos? = null
    /**
     * Callbacks go through this reference, so they are skipped once the referent has been
     * collected.
     */
    val listenerRef: WeakReference<FragmentReservationPbMember.ChangeContractListener> = WeakReference(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == CONTRACT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item_contracts, parent, false)
            holder = HolderContract(view)
        } else if (viewType == DIVIDER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_header_hotels, parent, false)
            holder = ViewHolderHeader(view)
        }
        // An item that is neither ListaContratos nor String gets -1 from getItemViewType, which
        // leaves holder null, and this line then throws.
        return holder!!
    }

    override fun getItemViewType(position: Int): Int {
        val item = contratos[position]
        if (item is ListaContratos) return CONTRACT
        if (item is String) return DIVIDER
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.e("DEVLOG::30-may-19", holder.itemViewType.toString() + " ...")
        when (holder.itemViewType) {
            CONTRACT -> {
                val contract = holder as HolderContract
                val contrato = contratos[position] as ListaContratos
                contract.txtNumberContract.text = contrato.noContrato
                contract.txtExpirationDate.text = contrato.vigencia
                // Tapping anywhere in the row clicks the checkbox, which runs the checked-change
                // listener set below.
                contract.containerItem.onClick {
                    contract.checkboxSelected.performClick()
                }
                // The old listener is cleared first so that setting isChecked on a recycled holder
                // does not fire a previous row's callback and move the selection.
                contract.checkboxSelected.setOnCheckedChangeListener(null)
                // For example, with itemSelectedPosition 3, only the row at position 3 is checked
                // and every other row is unchecked.
                contract.checkboxSelected.isChecked = position == itemSelectedPosition
                // This runs on both check and uncheck. Tapping a row that is already checked still
                // marks it selected, and the rebind checks it again.
                contract.checkboxSelected.setOnCheckedChangeListener { button, isChecked ->
                    itemSelectedPosition = position
                    contratoSelected = contrato
                    listenerRef.get()?.onChangeContract(contrato)
                    // A full rebind is needed so the previously selected row is drawn unchecked.
                    notifyDataSetChanged()
                }
            }
            DIVIDER -> {
                val header = holder as ViewHolderHeader
                val projectName = contratos[position] as String
                // This is null when no contract in the list has that cveProyecto, and null is then
                // assigned as the header text.
                val nameProject = findProjectName(projectName)
                header.textView.text = nameProject
            }
        }
    }

    fun updateList(contratos: ArrayList<Any>){
        this.contratos = contratos
        // indexOf matches with equals. For example, if the selected contract now sits at index 5,
        // the selection moves to 5; if it is absent, the result is -1 and the selection is
        // cleared.
        itemSelectedPosition = contratoSelected?.let { contratos.indexOf(it) } ?: -1
        if (itemSelectedPosition == -1) contratoSelected = null
        notifyDataSetChanged()
        println("---------->updateList")

    }

    override fun getItemCount(): Int {
        return contratos.size
    }

    /**
     * The scan is linear and returns the first matching contract's project name.
     */
    private fun findProjectName(currentProject: String): String? {
        for (item in contratos){
            if (item is ListaContratos){
                if (currentProject == item.cveProyecto){
                    return item.nombreProyecto
                }
            }
        }
        return null
    }

    class ViewHolderHeader(itemView: View): RecyclerView.ViewHolder(itemView){
        var textView: TextView = itemView.findViewById(R.id.txtHeaderHotel)
    }

    class HolderContract(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtNumberContract: TextView = itemView.findViewById(R.id.txtNumberContract)
        var txtExpirationDate: TextView = itemView.findViewById(R.id.txtExpirationDate)
        var checkboxSelected: CheckBox = itemView.findViewById(R.id.checkboxSelected)
        var containerItem: LinearLayout = itemView.findViewById(R.id.containerItem)
    }
}
