/*
 * Binds a list of promotion responses into a RecyclerView and picks one of two card layouts per
 * item: entries whose isCupon is true get the coupon card, and the rest get the promotion card.
 * getItemViewType chooses the type. onCreateViewHolder inflates the matching layout and wires a
 * click handler that passes the tapped item to the listener. onBindViewHolder sets texts, colours
 * and a status badge from estatus_ID, tipoCupon and the language string resource. setListener has
 * to be called before any card is tapped, because the click handler reads the lateinit listener.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPromotionsByUser
import org.jetbrains.anko.textColor

/**
 * Every override reads promotions by index, so its size and order decide what each adapter
 * position shows; context supplies the strings, colours and drawables used while binding.
 */
class PromotionAdapter(private val promotions: List<ResponseGetPromotionsByUser.Promotion>,
                       private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback the adapter uses to hand the tapped promotion to its host.
     */
    interface onClickListener {

        fun onClickNotification(promotion: ResponseGetPromotionsByUser.Promotion)

    }

    /**
     * One holder class serves both layouts: type decides whether asunto, vigencia and
     * notificationResource are looked up, so they stay null for coupon cards, while
     * notificationExpired, rootView and mensaje are looked up in both layouts.
     */
    class ViewHolderPromotion(itemView: View, type: Int) : RecyclerView.ViewHolder(itemView) {

        private val PROMOTION = 1

        var notificationResource: ImageView? = if (type == PROMOTION) itemView.findViewById(R.id.notificationResource) else null
        var asunto: TextView? = if (type == PROMOTION) itemView.findViewById(R.id.asunto) else null
        var vigencia: TextView? = if (type == PROMOTION) itemView.findViewById(R.id.vigencia) else null
        var notificationExpired: ImageView = itemView.findViewById(R.id.notificationExpired)
        var rootView: RelativeLayout = itemView.findViewById(R.id.rootView)
        var mensaje: TextView = itemView.findViewById(R.id.mensaje)
        /**
         * These colours and the icon drawable are read once, as inflated, so onBindViewHolder can
         * restore them when a holder that was grayed or recoloured for one item is recycled for an
         * item with another status.
         */
        val asuntoColor = asunto?.currentTextColor
        val mensajeColor = mensaje.currentTextColor
        val vigenciaColor = vigencia?.currentTextColor
        val notificationDrawable = notificationResource?.drawable

    }

    /**
     * lateinit, so a click before setListener has run throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: onClickListener

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the holder class keeps its own copy of PROMOTION for its lookups.
     */
    private val PROMOTION = 1

    private val COUPON = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == PROMOTION) {
            holder = PromotionAdapter.ViewHolderPromotion(LayoutInflater.from(parent.context).inflate(R.layout.card_promotions, parent, false), PROMOTION)
        } else if (viewType == COUPON){
            holder = PromotionAdapter.ViewHolderPromotion(LayoutInflater.from(parent.context).inflate(R.layout.card_coupons, parent, false), COUPON)
        }
        // The position is read through adapterPosition when the tap happens, not captured here,
        // because the same holder is rebound to different items as the list scrolls.
        holder?.itemView?.setOnClickListener(View.OnClickListener {
            listener.onClickNotification(promotions[holder.adapterPosition])
        })
        return holder!!
    }

    override fun getItemViewType(position: Int): Int {
        // Gives COUPON only when isCupon is non-null and true; a null or false isCupon yields
        // PROMOTION.
        return if (promotions[position] is ResponseGetPromotionsByUser.Promotion) {
            if (promotions[position].isCupon != null && promotions[position].isCupon!!){
                COUPON
            } else {
                PROMOTION
            }
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            PROMOTION -> {
                val view = holder as PromotionAdapter.ViewHolderPromotion
                val promotion = promotions[position]
                view.asunto!!.text = promotion.nombre
                view.mensaje.text = promotion.descripcion
                view.vigencia!!.text = context.resources.getString(R.string.txt_expiration) + " " + promotion.fecha_Fin_Vigencia
                // Statuses 20, 21 and 22 gray the card out with enableGolf text and the pbgray
                // icon; since && binds tighter than ||, the null check guards only the comparison
                // with 20.
                if (promotion.estatus_ID != null && promotion.estatus_ID == 20 || promotion.estatus_ID == 21 || promotion.estatus_ID == 22) {
                    view.asunto!!.textColor = context.resources.getColor(R.color.enableGolf)
                    view.mensaje.textColor = context.resources.getColor(R.color.enableGolf)
                    view.vigencia!!.textColor = context.resources.getColor(R.color.enableGolf)
                    view.notificationResource!!.setImageDrawable(context.getDrawable(R.drawable.pbgray))
                    // When tipoCupon is 2 this block sets no badge; otherwise the language string
                    // picks the art, with 20 giving the applied or redeemed image, 21 the expired
                    // image and 22 the in-cart image, e.g. status 22 with language es shows
                    // encarrito.
                    when {
                        promotion.tipoCupon == 2 -> when {
                            promotion.estatus_ID != null && promotion.estatus_ID == 20 -> {
                            }
                            promotion.estatus_ID != null && promotion.estatus_ID == 21 -> {
                            }
                        }
                        context.getString(R.string.language) == "es" -> when {
                            promotion.estatus_ID != null && promotion.estatus_ID == 20 -> view.notificationExpired.setImageDrawable(
                                    context.getDrawable(R.drawable.propocionaplicada))
                            promotion.estatus_ID != null && promotion.estatus_ID == 21 -> view.notificationExpired.setImageDrawable(
                                    context.getDrawable(R.drawable.promocionvencida))
                            else -> view.notificationExpired
                                    .setImageDrawable(context.getDrawable(R.drawable.encarrito))
                        }
                        else -> when {
                            promotion.estatus_ID != null && promotion.estatus_ID == 20 -> view.notificationExpired
                                    .setImageDrawable(context.getDrawable(R.drawable.redeemed))
                            promotion.estatus_ID != null && promotion.estatus_ID == 21 -> view.notificationExpired.setImageDrawable(
                                    context.getDrawable(R.drawable.expired))
                            else -> view.notificationExpired
                                    .setImageDrawable(context.getDrawable(R.drawable.incart))
                        }
                    }
                } else {
                    // Only status 19 gets the hourGolf text colour. Other statuses here get the
                    // layout's colours back.
                    view.notificationResource!!.setImageDrawable(view.notificationDrawable)
                    if (promotion.estatus_ID != null && promotion.estatus_ID == 19){
                        view.asunto!!.textColor = context.resources.getColor(R.color.hourGolf)
                        view.mensaje.textColor = context.resources.getColor(R.color.hourGolf)
                        view.vigencia!!.textColor = context.resources.getColor(R.color.hourGolf)
                    } else {
                        view.asunto!!.textColor = view.asuntoColor!!
                        view.mensaje.textColor = view.mensajeColor
                        view.vigencia!!.textColor = view.vigenciaColor!!
                    }
                    // Clears any badge left from a previous binding; the status and tipoCupon
                    // checks that follow may set one again.
                    view.notificationExpired.setImageDrawable(null)
                }
                //Validación de estatus
                if (promotion.estatus_ID != null && promotion.estatus_ID == 21){
                    //Validación de idioma
                    if (context.getString(R.string.language) == "es"){
                        // This check runs after the block above, so status 21 always ends with the
                        // expired badge, even when tipoCupon is 2; for any other status, tipoCupon
                        // 2 overwrites the badge, e.g. status 20 with tipoCupon 2 shows redimir or
                        // redeem.
                        view.notificationExpired.setImageDrawable(context.getDrawable(R.drawable.promocionvencida))
                    } else {
                        view.notificationExpired.setImageDrawable(context.getDrawable(R.drawable.expired))
                    }
                } else if (promotion.tipoCupon != null && promotion.tipoCupon == 2){
                    if (context.getString(R.string.language) == "es"){
                        view.notificationExpired.setImageDrawable(context.getDrawable(R.drawable.redimir))
                    } else {
                        view.notificationExpired.setImageDrawable(context.getDrawable(R.drawable.redeem))
                    }
                }
            }
            COUPON -> {
                // Coupon cards set only mensaje and the badge. Statuses 44, 45 and 46 map to
                // redeem, redeemed and expired. Any other status shows no badge.
                val view = holder as PromotionAdapter.ViewHolderPromotion
                val promotion = promotions[position]
                view.mensaje.text = promotion.descripcion
                // Coupon text is always set to selectedGolfBrown here, so a recycled coupon holder
                // needs no captured colour restored.
                view.mensaje.textColor = context.resources.getColor(R.color.selectedGolfBrown)
                when {
                    promotion.estatus_ID != null && promotion.estatus_ID == 44 -> when {
                        context.getString(R.string.language) == "es" -> view.notificationExpired
                            .setImageDrawable(context.getDrawable(R.drawable.redimir))
                        else -> view.notificationExpired
                            .setImageDrawable(context.getDrawable(R.drawable.redeem))
                    }
                    promotion.estatus_ID != null && promotion.estatus_ID == 45 -> when {
                        context.getString(R.string.language) == "es" -> {
                            // For status 45 in Spanish, redimir is set and then replaced by
                            // propocionaplicada, so the applied image is the one shown.
                            view.notificationExpired
                                    .setImageDrawable(context.getDrawable(R.drawable.redimir))
                            view.notificationExpired
                                    .setImageDrawable(context.getDrawable(R.drawable.propocionaplicada))
                        }
                        else -> view.notificationExpired
                            .setImageDrawable(context.getDrawable(R.drawable.redeemed))
                    }
                    promotion.estatus_ID != null && promotion.estatus_ID == 46 -> when {
                        context.getString(R.string.language) == "es" -> view.notificationExpired.setImageDrawable(
                            context.getDrawable(R.drawable.promocionvencida))
                        else -> view.notificationExpired
                            .setImageDrawable(context.getDrawable(R.drawable.expired))
                    }
                    else -> view.notificationExpired.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * The row count comes straight from promotions, so each entry gets one card.
     */
    override fun getItemCount(): Int {
        return promotions.size
    }

    /**
     * The click handlers created in onCreateViewHolder read listener at tap time, so a listener
     * set or replaced later also applies to rows that already exist.
     */
    fun setListener(onClickListener: PromotionAdapter.onClickListener) {
        this.listener = onClickListener
    }
}
