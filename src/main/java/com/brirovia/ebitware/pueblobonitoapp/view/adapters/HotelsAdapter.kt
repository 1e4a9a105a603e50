/*
 * Renders a mixed list as a RecyclerView in which String entries become section headers and
 * ResponseGetHotels.ListaHotel entries become hotel cards. getItemViewType classifies each entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Hotel cards load
 * their first image with Glide, show a spinner until that load ends, and pass image taps to the
 * listener. setListener must be called before any hotel is bound. lastPosition is shared across
 * binds, so each item slides in only the first time scrolling reaches it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.MainActivity

/**
 * hotels may hold headers and hotels in any order; hotelToSelect is compared with each hotel's
 * cveproyecto; typeCard 0 picks card_hotels and any other value picks card_hotels_small.
 */
class HotelsAdapter(private val hotels: ArrayList<out Any?>,
                    private val hotelToSelect: String,
                    private val context: Context, private val typeCard: Int = 0)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val HEADER = 2
    private val HOTEL = 1
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private var lastPosition = -1
    /**
     * Read on every tap and on the preselect click during binding, so it throws
     * UninitializedPropertyAccessException if setListener has not been called.
     */
    private lateinit var listener: onClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == HEADER) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_header_hotels, parent, false)
            holder = ViewHolderHeader(view)
        } else if (viewType == HOTEL) {

            if (typeCard == 0) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_hotels, parent, false)
                holder = ViewHolderHotel(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_hotels_small, parent, false)
                holder = ViewHolderHotel(view)
            }


        }
        // An entry that is neither a String nor a ListaHotel gets view type -1, leaves holder
        // null, and makes this throw.
        return holder!!
    }

    /**
     * Classification is by runtime type, e.g. ["Header", hotelA, hotelB] yields [HEADER, HOTEL,
     * HOTEL].
     */
    override fun getItemViewType(position: Int): Int {
        val `object` = hotels[position]

        if (`object` is ResponseGetHotels.ListaHotel) {
            return HOTEL
        } else if (`object` is String) {
            return HEADER
        }
        return -1
    }

    override fun onBindViewHolder(pHolderRaw: RecyclerView.ViewHolder, position: Int) {

        // Loaded from the assets folder on each bind and applied to both hotel text views.
        val tf = Typeface.createFromAsset(context.assets, "Caslon.ttf")

        if (pHolderRaw.itemViewType == HOTEL) {
            val holderHotel = pHolderRaw as ViewHolderHotel
            val hotel = hotels[position] as ResponseGetHotels.ListaHotel

            holderHotel.textView.text = hotel.nombre
            holderHotel.textView.setTypeface(tf)
            holderHotel.textView2.text = hotel.tipo
            holderHotel.textView2.setTypeface(tf)
            val drawable: Drawable?

            drawable = if (hotel.cveproyecto != null) {

                // Maps the project code to its title image, e.g. "03" gives rose_txt; any unlisted
                // code such as "08" falls back to emeraldbay, the same image used when the code is
                // null.
                when (hotel.cveproyecto) {
                    "01" -> context.resources.getDrawable(R.drawable.mazatlan_txt)
                    "02" -> context.resources.getDrawable(R.drawable.loscabos_txt)
                    "03" -> context.resources.getDrawable(R.drawable.rose_txt)
                    "04" -> context.resources.getDrawable(R.drawable.emeraldbay_txt)
                    "05" -> context.resources.getDrawable(R.drawable.sunsetbeach_txt)
                    "06" -> context.resources.getDrawable(R.drawable.montecristo_states_txt)
                    "07" -> context.resources.getDrawable(R.drawable.pacofica_txt)
                    "09" -> context.resources.getDrawable(R.drawable.emeraldstates_txt)
                    else -> context.resources.getDrawable(R.drawable.emeraldbay)
                }

            } else {

                context.resources.getDrawable(R.drawable.emeraldbay)

            }

            holderHotel.imageView2.setImageDrawable(drawable)

            // Only the first image of the hotel is shown.
            val image: String = if (hotel.urlImagenes.size > 0) {
                hotel.urlImagenes[0].urlImagen
            } else {
                ""
            }

            // Shown before each load because a recycled holder may have hidden it; both listener
            // callbacks hide it again.
            holderHotel.progress.visibility = View.VISIBLE
            Glide.with(context)
                    .load(image)
                    .listener(object : RequestListener<String, GlideDrawable> {

                        override fun onResourceReady(resource: GlideDrawable?,
                                                     model: String?,
                                                     target: Target<GlideDrawable>?,
                                                     isFromMemoryCache: Boolean,
                                                     isFirstResource: Boolean): Boolean {

                            (pHolderRaw as ViewHolderHotel).progress.visibility = View.GONE
                            // Returning false lets Glide still put the loaded drawable into the
                            // ImageView.
                            return false
                        }

                        override fun onException(e: Exception?, model: String?,
                                                 target: Target<GlideDrawable>?,
                                                 isFirstResource: Boolean): Boolean {

                            (pHolderRaw as ViewHolderHotel).progress.visibility = View.GONE
                            // Returning false lets Glide go on to show the error drawable chosen
                            // below.
                            return false
                        }

                    })
                    .error(
                            // Placeholder image localized to the device language
                            when (MyUtils.getLenguageDeviceISO3(context)) {
                                "spa" -> R.drawable.imagen_no_disponible
                                else -> R.drawable.imagenotaviable
                            }
                    ).into(holderHotel.imageView)

            // Runs for hotels and headers alike, so both share the single lastPosition counter.
            setAnimation(pHolderRaw.itemView, position)

            holderHotel.imageView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {

                    // Passes the hotel captured at this bind, so a recycled holder reports the
                    // hotel it currently shows.
                    listener.onClick(hotel)

                }
            })

            // Any habilitado value other than 1 shows the disabled overlay. Both branches set
            // visibility because a recycled holder keeps its previous state.
            if (hotel.habilitado != 1) {

                holderHotel.layoutItemDisabled.visibility = View.VISIBLE
            } else {
                holderHotel.layoutItemDisabled.visibility = View.GONE
            }
            // Preselect the requested hotel by simulating a click on it
            if (hotel.cveproyecto == hotelToSelect) holderHotel.imageView.callOnClick()


        } else if (pHolderRaw.itemViewType == HEADER) {
            val holder = pHolderRaw as ViewHolderHeader
            val header = hotels[position] as String
            holder.textView.text = header
            // Only a MainActivity context applies its Avenir typeface; any other context keeps the
            // layout's font.
            if (context is MainActivity) {
                context.setTypeFaceAvenir(holder.textView)
            }

            setAnimation(holder.itemView, position)
        }

    }

    /**
     * Animates only positions beyond the furthest one reached so far. Binding 0, 1 and 2 animates
     * each, but scrolling back and rebinding 1 does not, since 1 > 2 is false.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {

        if (position > lastPosition) {

            val fromBottom = AnimationUtils.loadAnimation(this.context, R.anim.up_from_bottom)
            viewToAnimate.startAnimation(fromBottom)
            lastPosition = position
        }
    }

    override fun getItemCount(): Int {
        return this.hotels.size
    }

    /**
     * Must be called before the first hotel binds, because binding can trigger the preselect click
     * at once.
     */
    fun setListener(onClickListener: onClickListener) {
        this.listener = onClickListener
    }

    /**
     * Looks up its views once per holder, so both hotel card layouts must contain all six ids.
     */
    class ViewHolderHotel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById<View>(R.id.hotelResource) as ImageView
        var textView: TextView = itemView.findViewById<View>(R.id.hotelName) as TextView
        var textView2: TextView = itemView.findViewById<View>(R.id.hotelTypeRoom) as TextView
        var imageView2: ImageView = itemView.findViewById<View>(R.id.imageHotelTitle) as ImageView
        var progress: ProgressBar = itemView.findViewById<View>(R.id.progressImgHotel) as ProgressBar
        var layoutItemDisabled: LinearLayout = itemView.findViewById<View>(R.id.layoutItemDisabled) as LinearLayout
    }

    class ViewHolderHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<View>(R.id.txtHeaderHotel) as TextView
    }

    /**
     * Receives the hotel whose image was tapped, or the hotel that was preselected during binding.
     */
    interface onClickListener {
        fun onClick(hotelSelected: ResponseGetHotels.ListaHotel)
    }


}
