/*
 * Turns a contracts-by-hotel response into a flat expandable list, in which each hotel becomes a
 * header item followed by one element item per contract. The list is built once in init and handed
 * to the library through setItems. The view type chooses the header or element layout and holder.
 * Both holders read their data from visibleItems at the bound position, so a position refers to
 * the rows currently shown, not to the full list.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.innodroid.expandablerecycler.ExpandableRecyclerAdapter
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.FASE3.ResponseContratosByHotel

class ItemContratosAdapter(context: Context, response: ResponseContratosByHotel) : ExpandableRecyclerAdapter<ItemContratosAdapter.ItemAdapter>(context) {

    private var response: ResponseContratosByHotel
    private var context: Context

    init{
        this.context = context
        this.response = response

        // getItems reads response, so this call must come after both assignments above.
        setItems(getItems())
    }

    /**
     * Items are added in order, each header followed by its own contracts. For example, two hotels
     * with 2 and 1 contracts give five items: H1, C, C, H2, C.
     */
    private fun getItems(): ArrayList<ItemAdapter>{

        val items = ArrayList<ItemAdapter>()
        try {

            for (hotel in response.listaContratosByHotel){
                items.add(ItemAdapter(hotel.nombreProyecto, hotel.tipoHotel))

                for (contratos in hotel.listaContratos){
                    items.add(ItemAdapter(contratos.noContrato,contratos.nombreProyecto, contratos.vigencia, contratos.puntos))
                }
            }
        }catch (ex: Exception){
            // Any exception while reading the response stops both loops, but the items already
            // added are still returned, so the list can be partial or empty.
            ex.printStackTrace()
        }

        return items
    }

    /**
     * The header type gets the header layout; TYPE_ELEMENT and every other type get the element
     * layout with a DescriptionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (viewType == ExpandableRecyclerAdapter.TYPE_HEADER){
            val view = inflate(R.layout.item_contratos_header, parent)
            return HeaderViewHolder(view)

        }else if (viewType == TYPE_ELEMENT){
            val view = inflate(R.layout.item_contratos_element, parent)
            return DescriptionViewHolder(view, context)


        }else{
            val view = inflate(R.layout.item_contratos_element, parent)
            return DescriptionViewHolder(view, context)
        }

    }

    /**
     * Each cast must match the holder that onCreateViewHolder made for the same type, or a
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val type = getItemViewType(position)
        when (type) {
            ExpandableRecyclerAdapter.TYPE_HEADER -> (holder as HeaderViewHolder).bind(position)
            TYPE_ELEMENT -> (holder as DescriptionViewHolder).bind(position)
            else -> (holder as DescriptionViewHolder).bind(position)
        }
    }



    /**
     * The item_arrow ImageView is passed to the library's header holder as its arrow view.
     */
    inner class HeaderViewHolder(view: View): ExpandableRecyclerAdapter<ItemAdapter>.HeaderViewHolder(view, view.findViewById(R.id.item_arrow) as ImageView){
        internal var titulo: TextView = view.findViewById(R.id.tv_title_header)
        internal var subtitulo: TextView = view.findViewById(R.id.tv_subtitle_header)

        override fun bind(position: Int) {
            // The library's header bind runs first; then the font is loaded from assets on every
            // bind and the text is set.
            super.bind(position)

            titulo.typeface = Typeface.createFromAsset(context.assets, "fonts/Caslon.ttf")
            subtitulo.typeface = Typeface.createFromAsset(context.assets, "fonts/Caslon.ttf")

            // The row at this visible position is the header built with the two-string
            // constructor, so only nombre_hotel and descripcion_hotel are filled.
            titulo.text = (visibleItems[position] as ItemAdapter).nombre_hotel
            subtitulo.text = (visibleItems[position] as ItemAdapter).descripcion_hotel
        }
    }

    inner class DescriptionViewHolder(view: View, context: Context): ExpandableRecyclerAdapter<ItemAdapter>.ViewHolder(view){

        internal var no_contrato: TextView = view.findViewById(R.id.tv_contrato_no)
        internal var nombre_hotel: TextView = view.findViewById(R.id.tv_nombre_hotel)
        internal var vigencia: TextView = view.findViewById(R.id.tv_vigencia)
        internal var puntos: TextView = view.findViewById(R.id.tv_puntos_disponibles)
        var context: Context = context

        fun bind(position: Int){

        // Each line is a bold resource label followed by the plain value; only the hotel name is
        // wholly bold.
        no_contrato.text = Html.fromHtml("<b>"+context.resources.getString(R.string.txt_label_contr_num)+"</b> " + (visibleItems[position] as ItemAdapter).no_contrato)
        nombre_hotel.text = Html.fromHtml("<b>"+(visibleItems[position] as ItemAdapter).hotel+"</b>")
        vigencia.text = Html.fromHtml("<b>"+context.resources.getString(R.string.txt_label_contr_vig)+"</b> " + (visibleItems[position] as ItemAdapter).vigencia)
        puntos.text = Html.fromHtml("<b>"+context.resources.getString(R.string.txt_label_contr_puntos)+"</b> " +(visibleItems[position] as ItemAdapter).puntos)

        }


    }

    /**
     * One class serves both row kinds. The constructor used sets the list type and fills only that
     * kind's fields, leaving the other fields as empty strings.
     */
    class ItemAdapter: ListItem{

        var nombre_hotel = ""
        var descripcion_hotel =""
        var no_contrato =""
        var vigencia = ""
        var puntos = ""
        var hotel = ""

        constructor(nombre_hotel: String, descripcion_hotel: String): super(TYPE_HEADER){
            this.nombre_hotel = nombre_hotel
            this.descripcion_hotel = descripcion_hotel
        }

        constructor(no_contrato:String,hotel:String, vigencia:String, puntos:String): super(TYPE_ELEMENT){
            this.no_contrato = no_contrato
            this.hotel = hotel
            this.vigencia = vigencia
            this.puntos = puntos
        }
    }

    companion object {
       const val TAG  = "ItemContratosAdapter"
        /**
         * The value is derived from the library's TYPE_HEADER, so the two types always differ; the
         * private setter keeps other code from changing it.
         */
        var TYPE_ELEMENT = TYPE_HEADER +1
            private set
    }

}
