/*
 * Renders shopping cart entries as cards that show a concept, an optional folio and a total, plus
 * a details icon whose visibility depends on the runtime type of each entry's objectData. Binding
 * fills these views and wires the icon and card taps to CallBackShoppingCartAdapter with the bound
 * position. It also plays the up_from_bottom animation on every bind, and onViewDetachedFromWindow
 * clears that animation when a card leaves the window. The listener receives only positions, so it
 * has to resolve them against the same list this adapter holds.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetShoppingCart
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ShoppingCartItemVO

import org.jetbrains.anko.sdk25.coroutines.onClick

class ShoppingCartAdapter(private var items: ArrayList<ShoppingCartItemVO>, private val context: Context,
                          private val listener: CallBackShoppingCartAdapter): RecyclerView.Adapter<ShoppingCartAdapter.HolderItemShoppingCart>() {

    /**
     * Set to the position of the most recent bind and overwritten on each call.
     */
    private var position: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItemShoppingCart {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item_shopping_cart, parent, false)
        return HolderItemShoppingCart(view)
    }

    override fun onBindViewHolder(holder: HolderItemShoppingCart, position: Int) {

        this.position = position
        // Maintenance entries show a fixed string resource in place of their own concept text.
        if(items[position].objectData is ResponseGetShoppingCart.DetalleMantenimiento) {
            holder.txtConcept?.text = context.getString(R.string.txt_maintenance)
        } else {
            holder.txtConcept?.text =items[position].concept
        }
        // INVISIBLE rather than GONE keeps the folio views' space reserved, so cards with and
        // without a folio keep the same layout.
        if(items[position].folio == null){
            holder.txtFolio?.visibility = View.INVISIBLE
            holder.txtFolioTitle?.visibility = View.INVISIBLE
        } else {
            // Both branches set the visibility because a recycled holder may have been hidden by
            // an earlier entry.
            holder.txtFolio?.visibility = View.VISIBLE
            holder.txtFolioTitle?.visibility = View.VISIBLE
        }
        // The text is assigned even when folio is null; in that case the views were hidden above.
        holder.txtFolio?.text = items[position].folio
        holder.txtTotal?.text = items[position].total
        // Reservation, promotion and promotion purchase entries hide the icon, and any other type,
        // maintenance included, shows it.
        if(items[position].objectData is ResponseGetShoppingCart.DatosReservacionPBM) {
            holder.btnDetails.visibility = View.GONE
        }else{
            if(items[position].objectData is ResponseGetShoppingCart.DatosPromociones) {
                holder.btnDetails.visibility = View.GONE
            }else{
                if(items[position].objectData is ResponseGetShoppingCart.DatosPromocionesCompra) {
                    holder.btnDetails.visibility = View.GONE
                } else {
                    holder.btnDetails.visibility = View.VISIBLE
                }
            }
        }
        // This branch runs only when objectData is an instance of both types; otherwise the
        // visibility chosen above stays.
        if(items[position].objectData is ResponseGetShoppingCart.DetalleMantenimiento &&
                (items[position].objectData is ResponseGetShoppingCart.DatosReservacionPBM &&
                items[position].objectData != null)) {
            holder.btnDetails.visibility = View.GONE
        }else{
            if(items[position].objectData is ResponseGetShoppingCart.DetalleMantenimiento &&
                    (items[position].objectData is ResponseGetShoppingCart.DatosReservacionPBM &&
                            items[position].objectData == null)) {
                holder.btnDetails.visibility = View.VISIBLE
            }
        }

        // The icon reports a delete request and the card reports a selection, both with the
        // position captured at this bind.
        holder.btnDetails.onClick {
            listener.onCLickItemShoppingCartDelete(position)
        }
        holder.cardViewCart.onClick {
            listener.onCLickItemShoppingCart(position)
        }
        setAnimation(holder.itemView,position)
    }

    /**
     * A new animation is loaded on every call, so cards animate each time they are rebound,
     * including when scrolling back.
     */
    private fun setAnimation(itemView: View?, position: Int){

        val animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
        itemView?.startAnimation(animation)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Removes any animation still attached to the card once it leaves the window, so it does not
     * carry over to the holder's next use.
     */
    override fun onViewDetachedFromWindow(holder: HolderItemShoppingCart) {
        holder.clearAnimation()
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    class HolderItemShoppingCart(itemView: View): RecyclerView.ViewHolder(itemView){
        var txtConcept: TextView = itemView.findViewById(R.id.txtConceptItemCart)
        var txtFolio: TextView = itemView.findViewById(R.id.txtFolioItemCart)
        var cardViewCart: CardView = itemView.findViewById(R.id.cardViewCart)
        var txtFolioTitle: TextView = itemView.findViewById(R.id.txtFolio)
        var txtTotal: TextView = itemView.findViewById(R.id.txtTotalItemCart)
        var btnDetails: ImageView = itemView.findViewById(R.id.btnDetailsItemCart)

        fun clearAnimation(){
            itemView.clearAnimation()
        }
    }

    /**
     * Both callbacks receive only the adapter position, not the ShoppingCartItemVO.
     */
    interface CallBackShoppingCartAdapter {
        fun onCLickItemShoppingCartDelete(position: Int)
        fun onCLickItemShoppingCart(position: Int)
    }

}
