/*
 * Builds an expandable list of maintenance contracts from a pending-maintenance response. Each
 * project becomes a header row followed by one row per contract, all flattened into one list that
 * init hands to the base adapter. Header rows use item type 1000 and contract rows use
 * TYPE_ELEMENT, and the create and bind methods pick a holder by that type. Contract checkboxes
 * write their state back into the row objects, with the shared onBind flag keeping programmatic
 * restores from being recorded. getElementosSeleccionadosContratos later scans the full row list
 * and turns each checked contract into a Mantenimiento.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.innodroid.expandablerecycler.ExpandableRecyclerAdapter
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.models.Mantenimiento
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseMantenimientoPendiente

class ItemMantenimientoAdapter(context: Context,private val response: ResponseMantenimientoPendiente) : ExpandableRecyclerAdapter<ItemMantenimientoAdapter.ItemAdapter>(context) {

    companion object {
        const val TAG = "ItemMantAdapter"
        /**
         * Contract row type, 1001, which must differ from the literal 1000 used for headers in the
         * constructors, onCreateViewHolder and onBindViewHolder.
         */
        var TYPE_ELEMENT = 1001
            private set
    }
    private var context: Context = context
    private lateinit var items: ArrayList<ItemAdapter>
    /**
     * Shared by every holder and true only while bind sets the checkbox from the model, so any
     * listener that fires during that call ignores the change.
     */
    var onBind: Boolean = false
    private var listener: onClickListener? = null

    /**
     * Runs during construction, so the response must already hold its data; it also sets items,
     * which getElementosSeleccionadosContratos reads.
     */
    init {
        setItems(loadItems())
    }

    /**
     * Rebuilds items from scratch in header-then-contracts order. For example, two projects with 2
     * and 1 contracts give five rows: H, C, C, H, C. If listaContratos is null, the !! throws, the
     * exception is caught and an empty list is returned. A failure partway through keeps the rows
     * added before it.
     */
    fun loadItems(): List<ItemAdapter> {
        items = arrayListOf()
        try {
            for (item in response.listaContratos!!) {
                items.add(ItemAdapter(item.nombreProyecto, item.tipoHotel))
                for (contrato in item.contratos) {
                    items.add(ItemAdapter(
                            contrato.contrato,
                            item.nombreProyecto,
                            item.vigencia,
                            contrato.puntos,
                            contrato.cuota,
                            contrato.isSelected,
                            contrato.unidad,
                            contrato.tipo,
                            item.cveProyecto, item.idDuenio, contrato.tipoContrato
                    ))
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return items
    }

    /**
     * One row class serves both kinds. Headers fill only nombre_hotel and descripcion_hotel,
     * contracts fill the rest, and unused fields stay empty. The selection scan relies on that
     * empty no_contrato to skip headers.
     */
    class ItemAdapter : ExpandableRecyclerAdapter.ListItem {
        var nombre_hotel: String = ""
        var descripcion_hotel: String = ""
        var no_contrato: String = ""
        var hotel: String = ""
        var vigencia: String = ""
        var puntos: String = ""
        var adeudo: String = ""
        var nombre_unidad: String = ""
        var numero_unidad: String = ""
        var cveProyecto: String = ""
        var idDuenio: String = ""
        var isChecked: Boolean = false
        var tipoContrato: Int = 0


         /**
          * Header row, registered with item type 1000.
          */
         constructor(nombre_hotel: String, descripcion_hotel: String): super(1000) {
            this.nombre_hotel = nombre_hotel
            this.descripcion_hotel = descripcion_hotel
        }

        /**
         * Contract row. In loadItems, contrato.unidad arrives as nombre_uni and contrato.tipo as
         * numero_uni.
         */
        constructor(no_contrato: String, hotel: String, vigencia: String, puntos: String, adeudo: String, check: Boolean, nombre_uni: String, numero_uni: String, cveProyecto: String, idDuenio: String, tipoContrato: Int): super(TYPE_ELEMENT) {
            this.no_contrato = no_contrato
            this.hotel = hotel
            this.vigencia = vigencia
            this.puntos = puntos
            this.adeudo = adeudo
            this.isChecked = check
            this.nombre_unidad = nombre_uni
            this.numero_unidad = numero_uni
            this.cveProyecto =cveProyecto
            this.idDuenio = idDuenio
            this.tipoContrato = tipoContrato
        }
    }

    /**
     * Any view type other than 1000 falls back to the contract layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        when(viewType) {
            1000 -> {
                //Header
                view = inflate(R.layout.item_contratos_header, parent)
                return HeaderViewHolder(view)
            }
            TYPE_ELEMENT -> {
                view = inflate(R.layout.item_mantenimiento_element, parent)
                return DescriptionViewHolder(view, context)
            }
            else -> {
                view = inflate(R.layout.item_mantenimiento_element, parent)
                return DescriptionViewHolder(view, context)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            1000 -> (holder as HeaderViewHolder).bind(position)
            TYPE_ELEMENT -> (holder as DescriptionViewHolder).bind(position)
            else -> (holder as DescriptionViewHolder).bind(position)
        }
    }

    /**
     * Passes the item_arrow image to the base header holder, and bind calls super.bind before
     * setting its own texts.
     */
    inner class HeaderViewHolder(view: View) : ExpandableRecyclerAdapter<ItemAdapter>.HeaderViewHolder(view, view.findViewById(R.id.item_arrow) as ImageView) {
        internal var titulo: TextView = view.findViewById<TextView>(R.id.tv_title_header)
        internal var subtitulo: TextView = view.findViewById<TextView>(R.id.tv_subtitle_header)

        override fun bind(position: Int) {
            super.bind(position)

            // The typeface is created from the asset again on every header bind.
            titulo.typeface = Typeface.createFromAsset(context.assets, "fonts/Caslon.ttf")
            subtitulo.typeface = Typeface.createFromAsset(context.assets, "fonts/Caslon.ttf")

            // Positions index visibleItems, not items, because rows inside collapsed groups are
            // not shown.
            titulo.text = (visibleItems[position] as ItemAdapter).nombre_hotel
            subtitulo.text = (visibleItems[position] as ItemAdapter).descripcion_hotel
        }
    }

    inner class DescriptionViewHolder(view: View, context: Context): ExpandableRecyclerAdapter<ItemAdapter>.ViewHolder(view) {
        internal var no_contrato: TextView = view.findViewById<TextView>(R.id.tv_contrato_no)
        internal var nombre_hotel: TextView = view.findViewById<TextView>(R.id.tv_nombre_hotel)
        internal var vigencia: TextView = view.findViewById<TextView>(R.id.tv_vigencia)
        internal var puntos: TextView = view.findViewById<TextView>(R.id.tv_puntos_disponibles)
        internal var adeudo: TextView = view.findViewById<TextView>(R.id.tv_adeudo)
        internal var check: AppCompatCheckBox = view.findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.check_mantenimiento)
        internal var nombre_unidad: TextView = view.findViewById<TextView>(R.id.tv_nombre_unidad)
        internal var numero_unidad: TextView = view.findViewById<TextView>(R.id.tv_numero_unidad)
        var context: Context = context

        fun bind(position: Int) {
            // Labels come from string resources and are wrapped in bold tags, and the row value is
            // appended after the closing tag.
            no_contrato.text = Html.fromHtml("<b>" + context.resources.getString(R.string.txt_label_contr_num) + "</b> " + (visibleItems[position] as ItemAdapter).no_contrato)
            nombre_hotel.text = Html.fromHtml("<b>" + (visibleItems[position] as ItemAdapter).hotel +"</b>")
            vigencia.text = Html.fromHtml("<b>" + context.resources.getString(R.string.txt_label_contr_vig) + "</b> " + (visibleItems[position] as ItemAdapter).vigencia)
            puntos.text = Html.fromHtml("<b>" + context.resources.getString(R.string.txt_label_contr_puntos) + "</b> " + (visibleItems[position] as ItemAdapter).puntos)
            // The debt line is plain text with a line break, not HTML.
            adeudo.text = (context.resources.getString(R.string.txt_label_adeudo) + " \n " +  (visibleItems[position] as ItemAdapter).adeudo)
            // The nombre_unidad view receives the numero_unidad field, and the numero_unidad view,
            // on the next line, shows nombre_unidad under the unit label.
            nombre_unidad.text  = (visibleItems[position] as ItemAdapter).numero_unidad
            numero_unidad.text = Html.fromHtml("<b>" + context.resources.getString(R.string.txt_unidad) + "</b> " + (visibleItems[position] as ItemAdapter).nombre_unidad)
            // Keeps the checkbox listener from reacting while the state is being restored
            onBind = true
            check.isChecked = (visibleItems[position] as ItemAdapter).isChecked
            onBind = false
            // Contract type 3 hides both unit views. The else branch restores them, because a
            // recycled holder may still have them hidden from an earlier row.
            if ((visibleItems[position] as ItemAdapter).tipoContrato == 3) {
                nombre_unidad.visibility = View.GONE
                numero_unidad.visibility = View.GONE
            } else {
                nombre_unidad.visibility = View.VISIBLE
                numero_unidad.visibility = View.VISIBLE
            }
            // The listener is replaced on every bind, so a recycled holder writes only to the row
            // it now shows. The row object captured here is the one from this bind.
            val boundItem = visibleItems[position] as ItemAdapter
            check.setOnCheckedChangeListener { _, isChecked ->
                if (!onBind) {
                    boundItem.isChecked = isChecked
                    // Rebinds every row. During that rebind the onBind guard keeps restored
                    // checkbox states from being written back.
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface onClickListener {
        fun onClickElement(category: ItemAdapter)
    }

    /**
     * Keeps a single listener, and a later call replaces the earlier one.
     */
    fun setListener(listener: onClickListener) {
        this.listener = listener
    }

    /**
     * Scans items rather than visibleItems, so checked contracts inside collapsed groups are still
     * returned. Each checked contract yields its own Mantenimiento holding one contract number.
     * Two checked contracts of one project therefore give two objects with the same cveProyecto
     * and idDuenio. The result is empty when nothing is checked.
     */
    fun getElementosSeleccionadosContratos(): ArrayList<Mantenimiento> {
        var mants = ArrayList<Mantenimiento>()
        items.forEach {
            if (it.no_contrato.isNotEmpty() && it.isChecked) {
                var mant = Mantenimiento()
                mant.cveProyecto = it.cveProyecto
                mant.idDuenio = it.idDuenio
                mant.contratos.add(it.no_contrato)
                // Logs each selected contract and its resulting object at error level.
                Log.e(TAG, "it ${it.no_contrato} ${it.cveProyecto} ${it.idDuenio}")
                Log.e(TAG, "it $mant")
                mants.add(mant)
            }
        }
        return mants
    }
}
