/*
 * Renders a list of restaurant records as cards that share the hotel card layout, one card per
 * record. Each card shows the name, an optional hotel name in an asset font, and the record's
 * first image loaded through Glide, with a tinted spinner until the load ends. Tapping the image
 * passes the bound record to the caller's listener. updateList replaces the backing list and
 * rebinds every row. Each bind also plays an entry animation, which is cleared when the row
 * detaches, and asks the host to hide its progress indicator, so the context must be a
 * BaseActivity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRestaurants
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity

import java.util.ArrayList

/**
 * The restaurants list is a var so updateList can swap in a filtered list without building a new
 * adapter.
 */
class RestaurantsAdapter(
    private var restaurants: ArrayList<ResponseGetRestaurants.ListaRestaurante>,
    private val selectedRes: ResponseGetRestaurants.ListaRestaurante?,
    private val context: Context,
    private val listener: onClickListener
) : RecyclerView.Adapter<RestaurantsAdapter.ViewHolderRestaurants>() {
    private val TYPE_ITEM: Int = 1
    private var TYPE_HEADER: Int = 0
    private var lastPosition: Int = -1


    /**
     * Every row inflates the same card layout whatever viewType is passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderRestaurants {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.card_hotels, parent, false)
        return ViewHolderRestaurants(view)
    }

    override fun onBindViewHolder(holder: ViewHolderRestaurants, position: Int) {
        // The secondary-names block is hidden on every bind, so recycled cards never show it.
        holder.otherNames.visibility = View.GONE
        holder.name.text = restaurants.get(position).nombre
        holder.name.visibility = View.VISIBLE
// The Avenir typeface is applied only under SecondaryActivity, and other hosts keep the layout's
// font.
if (context is SecondaryActivity)context.setTypeFaceAvenir(holder.name)
        holder.progress.visibility = View.VISIBLE
        // The spinner is tinted with the app's primary color, and the safe call skips tinting when
        // the bar has no indeterminate drawable.
        holder.progress.indeterminateDrawable?.setColorFilter(
            MyUtils.fetchPrimaryColor(context),
            PorterDuff.Mode.MULTIPLY
        )
        // Only the first image URL is used, and a record with no images keeps the empty string.
        var urlImagen = ""
        if (restaurants.get(position).urlImagenes.size > 0)
            urlImagen = restaurants.get(position).urlImagenes[0].urlImagen
        // The hotel label is shown only for a non-null, non-empty name, and it is set GONE
        // otherwise so a recycled card can't keep a previous hotel's name.
        if (restaurants[position].nombreHotel != null && restaurants[position].nombreHotel.length != 0) {
            holder.nombreHotel.visibility = View.VISIBLE
            holder.nombreHotel.text = restaurants[position].nombreHotel
            // The Caslon typeface is read from assets again on every bind of a row with a hotel
            // name.
            holder.nombreHotel.setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "fonts/Caslon.ttf"
                )
            )
        } else holder.nombreHotel.visibility = View.GONE


        // Both callbacks hide the spinner and return false, so Glide still puts the loaded image
        // or the error drawable into the target. Disk caching is turned off for these loads.
        val builder = Glide.with(context).load(urlImagen)
            .listener(object : RequestListener<String?, GlideDrawable> {
                override fun onException(
                    e: java.lang.Exception?,
                    model: String?,
                    target: Target<GlideDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progress.visibility = View.GONE

                    return false
                }

                override fun onResourceReady(
                    resource: GlideDrawable?,
                    model: String?,
                    target: Target<GlideDrawable?>?,
                    isFromMemoryCache: Boolean,
                    isFirstResource: Boolean
                ): Boolean {

                    holder.progress.visibility = View.GONE
                    return false
                }
            })


            .diskCacheStrategy(DiskCacheStrategy.NONE)

        // The placeholder depends on the device's ISO3 language code: "spa" gives the Spanish
        // image, and any other code, such as "eng", gives the default image.
        val errorImage: Int

        // Spanish devices get the Spanish "image not available" placeholder
        errorImage = when (MyUtils.getLenguageDeviceISO3(context)) {
            "spa" -> R.drawable.imagen_no_disponible
            else -> R.drawable.imagenotaviable

        }


        // The load starts only here, after the listener, cache policy and error image are set on
        // the builder.
        builder.error(errorImage)
            .into(holder.image)

        // The animation runs on every bind, including rebinds of rows scrolled back into view.
        setAnimation(holder.itemView, position)

        // The click handler reads the list at the position captured when the row was bound.
        holder.image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onClick(restaurants[position])
            }

        })
        (context as BaseActivity).hideProgress()
    }

    /**
     * The animation is loaded fresh on each call, and the row's position is stored in
     * lastPosition.
     */
    private fun setAnimation(itemView: View, position: Int) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
        itemView.startAnimation(animation)
        lastPosition = position
    }

    override fun getItemCount(): Int {
        return restaurants.size
    }


    /**
     * Clearing the animation on detach stops it from running on a view that has left the screen.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolderRestaurants) {
        holder.clearAnimation()
    }

    /**
     * The child views are looked up once per inflated card, and the holder is reused on rebinds.
     */
    class ViewHolderRestaurants(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.hotelResource)
        var name: TextView = itemView.findViewById(R.id.hotelName2)
        var progress: ProgressBar = itemView.findViewById(R.id.progressHotels)
        var otherNames: LinearLayout = itemView.findViewById(R.id.otherNames)


        var nombreHotel: TextView =
            itemView.findViewById(R.id.txt_nombre_hotel)

        fun clearAnimation() {
            itemView.clearAnimation()
        }
    }

    /**
     * The caller implements this to receive the tapped restaurant record.
     */
    public interface onClickListener {
        fun onClick(restaurantes: ResponseGetRestaurants.ListaRestaurante)
    }

    /**
     * This keeps the passed list itself rather than a copy, and notifyDataSetChanged rebinds all
     * visible rows.
     */
    fun updateList(restaurantsFilter: ArrayList<ResponseGetRestaurants.ListaRestaurante>) {
        restaurants = restaurantsFilter
        notifyDataSetChanged()
    }
}
