/*
 * Shows a list of ItemService entries as cards, each with the service name and a remote image that
 * Glide loads while a progress spinner is visible. onCreateViewHolder inflates card_services.
 * onBindViewHolder fills the views through ViewHolder.bind, starts the image request and the entry
 * animation, and passes image taps to the OnClickItem listener. lastPosition and animation are
 * shared across binds, so the animation is reloaded only when a higher position than any before is
 * bound.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils

class ServicesAdapter(val items: ArrayList<ItemService>, val context: Context,
                      val listener: OnClickItem): RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {

    /**
     * Highest position bound so far; -1 means nothing has been bound yet, so the first bind at
     * position 0 counts as new.
     */
    private var lastPosition = -1
    /**
     * Last loaded animation; it is assigned only in setAnimation when a new highest position is
     * bound, and reused otherwise.
     */
    private lateinit var animation: Animation

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The spinner is shown again on every bind because a recycled holder may still have it
        // hidden from an earlier load.
        holder.progress.visibility = View.VISIBLE
        // The error image depends on the device language: the ISO3 code "spa" picks
        // imagen_no_disponible, and any other code picks imagenotaviable.
        Glide.with(context)
                .load(items[position].url)
                .listener(object : RequestListener<String, GlideDrawable> {
                    // Returning false lets Glide still put the drawable into the target; the
                    // listener only hides the spinner.
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        holder.progress.visibility = View.GONE
                        return false
                    }

                    // Returning false here lets Glide go on to show the error drawable set below.
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        holder.progress.visibility = View.GONE
                        return false
                    }
                })
                .error(
                        when(MyUtils.getLenguageDeviceISO3(context)) {
                        "spa" -> R.drawable.imagen_no_disponible
                        else -> R.drawable.imagenotaviable
                        }
                )
                .into(holder.imageView)
        setAnimation(holder.itemView, position)
        // The handler reads items[position] using the position captured when this holder was
        // bound.
        holder.imageView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                listener.onClickItem(items[position])
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_services, parent, false)
        return ViewHolder(view)
    }

    /**
     * For example, binding positions 0, 1 and 2 loads a fresh animation each time. Going back to 1
     * while lastPosition is 2 replays the stored one, and lastPosition drops to 1, so binding 2
     * again reloads it.
     */
    private fun setAnimation(viewToAnimate: View?, position: Int){
        if (position > lastPosition){
            animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
        }
        viewToAnimate?.startAnimation(animation)
        lastPosition = position
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        lateinit var textViewName: TextView
        lateinit var imageView: ImageView
        lateinit var progress: ProgressBar

        /**
         * The three lateinit views are looked up on every call, and onBindViewHolder uses progress
         * and imageView only after bind has set them.
         */
        fun bind(item: ItemService){
            textViewName = itemView.findViewById(R.id.service_name)
            imageView = itemView.findViewById(R.id.bkg_service)
            progress = itemView.findViewById(R.id.progress_service)
            textViewName.text = item.serviceName
        }

    }

    /**
     * Implemented by the owner to receive the ItemService whose image was tapped.
     */
    interface OnClickItem {
        fun onClickItem(item: ItemService)
    }

}
