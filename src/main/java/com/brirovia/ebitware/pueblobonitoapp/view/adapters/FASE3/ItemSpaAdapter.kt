/*
 * Builds an expandable spa list. getItems runs once from init and flattens the response into one
 * list, where each category becomes a header item followed directly by one element item per
 * service. That list goes to the base adapter through setItems. onCreateViewHolder picks the
 * header or element layout by view type, and both holders' bind methods read their item from
 * visibleItems by position. Tapping a service row's reserve button passes that row's ItemAdapter
 * to the onClickListener stored by setListener.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.innodroid.expandablerecycler.ExpandableRecyclerAdapter
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa

class ItemSpaAdapter(private var context: Context, private val response: ResponseGetCategorySpa) : ExpandableRecyclerAdapter<ItemSpaAdapter.ItemAdapter>(context) {

    private lateinit var listener:onClickListener

    init {

        // The response is read only here, at construction, so it must already be filled in, and
        // later changes to it do not reach the list.
        setItems(getItems())
    }//constructor

    interface onClickListener{
        fun  onClickCategoriaSpa(category: ItemAdapter)
    }//interface


    /////////////////////////////////////////////////////////////////////////////
    class ItemAdapter: ListItem {

        lateinit var categoria_id:String
        lateinit var descripcion:String
        lateinit var urlImagenCategoria:String
        lateinit var servicio_id:String
        lateinit var precio:String
        lateinit var urlImagenServicio:String
        lateinit var duracion:String


        /**
         * Header constructor: only categoria_id, descripcion and urlImagenCategoria are set, so
         * reading any service field of a header item throws UninitializedPropertyAccessException.
         */
        constructor(categoria_id:String,descripcion:String,urlImagenCategoria:String): super(TYPE_HEADER){
        this.categoria_id=categoria_id
        this.descripcion=descripcion
        this.urlImagenCategoria=urlImagenCategoria
        }//constructor

        /**
         * Element constructor: categoria_id and urlImagenCategoria stay unset, so code that
         * receives a service item, such as the click listener, may read only descripcion and the
         * service fields.
         */
        constructor(servicio_id:String,descripcion:String, precio:String,urlImagenServicio:String,duracion:String): super(TYPE_ELEMENT) {
        this.servicio_id=servicio_id
        this.descripcion=descripcion
        this.precio=precio
        this.urlImagenServicio=urlImagenServicio
        this.duracion=duracion
        }//constructor

    }//ItemAdapter

    ///////////////////////////////////////////////////////////////////////////////

    private fun getItems(): ArrayList<ItemAdapter> {

        // Order matters, because each header is followed by its own services. For example,
        // category A with services s1 and s2, then category B with s3, gives [A, s1, s2, B, s3].
        val list= ArrayList<ItemAdapter>()

        try
        {
                val listaCategoria= response.listaCategoria
                for (categoria in listaCategoria){

                val categoria_id = categoria.categoria_id
                val descripcion = categoria.descripcion
                val urlImagenCategoria = categoria.urlImagenCategoria
                list.add(ItemAdapter(categoria_id,descripcion,urlImagenCategoria))


                    val listaServicios= categoria.listaServicios
                    for (servicio in listaServicios){

                            val servicio_id = servicio.servicio_id
                            val descripcionServicio = servicio.descripcion
                            val precio = servicio.precio
                            val urlImagenServicio = servicio.urlImagenServicio
                            val duracion = servicio.duracion
                            list.add(ItemAdapter(servicio_id,descripcionServicio,precio,urlImagenServicio,duracion))

                    }


                }


        }catch (e: Exception)
        {
            // Any exception while reading the response ends the loops here, and the items added
            // before it are still returned.
            e.printStackTrace()
        }

        return list



    }




    inner class PersonViewHolder(view: View, context: Context): ViewHolder(view){
        internal var name: TextView = view.findViewById(R.id.tv_servicio_spa)
        internal var btn_reservar_spa: LinearLayout = view.findViewById(R.id.btn_reservar_spa)

        var context: Context = context


        fun bind(position: Int){
            // position indexes visibleItems, the rows currently shown, not the full list built by
            // getItems.
            name.text = (visibleItems[position] as ItemAdapter).descripcion
            btn_reservar_spa.setOnClickListener (object : View.OnClickListener{
                override fun onClick(p0: View?) {

                    // Throws if setListener has not been called before the first click. Uses the
                    // row's current adapter position.
                    val current = adapterPosition
                    // adapterPosition is -1 when the holder is no longer bound to a row, and the
                    // check also drops a click on a row past the end of the list, so the cast
                    // below only sees a real item. Reading it at click time instead of keeping the
                    // bind position matters because rows shift when headers expand or collapse.
                    if (current < 0 || current >= visibleItems.size) return
                    listener.onClickCategoriaSpa(visibleItems[current] as ItemAdapter)

                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (viewType == TYPE_HEADER) {
            val view = inflate(R.layout.item_spa_header, parent)
            return HeaderViewHolder(view)
        }else if (viewType == TYPE_ELEMENT) {
            val view = inflate(R.layout.item_spa_element, parent)
            return PersonViewHolder(view, context)
        }

        // Any view type other than the two known ones also gets the service layout, which matches
        // the else branch in onBindViewHolder.
        val view = inflate(R.layout.item_spa_element, parent)
        return PersonViewHolder(view, context)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder cast depends on onCreateViewHolder having built the holder class that matches
        // the same view type.
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as HeaderViewHolder).bind(position)
            TYPE_ELEMENT -> (holder as PersonViewHolder).bind(position)
            else -> (holder as PersonViewHolder).bind(position)
        }
    }

    inner class HeaderViewHolder(view: View) : ExpandableRecyclerAdapter<ItemAdapter>.HeaderViewHolder(view, view.findViewById(R.id.item_arrow)){
        internal var image: ImageView = view.findViewById(R.id.img_icon)
        internal var name: TextView = view.findViewById(R.id.text_header)



        override fun bind(position: Int){
            // The base header bind runs first, then this row's own image and text are set.
            super.bind(position)

            // Glide loads the category image from its URL and shows the spa1 drawable if the load
            // fails.
            Glide.with(context)//de la url a imageview
                    .load((visibleItems[position] as ItemAdapter).urlImagenCategoria)
                    .error(R.drawable.spa1)
                    .into(image)
            name.text = (visibleItems[position] as ItemAdapter).descripcion
        }
    }


    /**
     * Must be called before the first reserve tap, because listener is lateinit.
     */
    fun setListener(listener: onClickListener){
        this.listener=listener
    }

    companion object {

        /**
         * Must differ from the base adapter's TYPE_HEADER, or onCreateViewHolder and
         * onBindViewHolder would treat service rows as headers.
         */
        val TYPE_ELEMENT = 1001
    }



}//ItemSpaAdapter
