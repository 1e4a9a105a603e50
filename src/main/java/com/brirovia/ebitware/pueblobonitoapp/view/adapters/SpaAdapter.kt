/*
 * Binds a list of spa entries to rows of the node_spa layout, setting each name and loading its
 * image from a URL with Glide while a progress bar is visible. Row taps go to an onClickListener
 * that the caller must register through setListener before rows are bound, because the listener is
 * lateinit. When the list holds exactly one entry, binding that row simulates a tap, so the
 * listener receives it without any user action.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetListaSpa

import java.util.ArrayList

class SpaAdapter(private val items: ArrayList<ResponseGetListaSpa.ListaSpa>, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback the hosting screen implements to receive the spa entry behind a tapped or
     * auto-selected row.
     */
    interface onClickListener{
        fun onClickSpa(spa : ResponseGetListaSpa.ListaSpa)
    }

    /**
     * Read on every row tap and on the single-item auto-select, so reading it before setListener
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: onClickListener

    override fun getItemCount(): Int {
       return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SpaViewHolder {
        return SpaViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.node_spa, viewGroup, false),viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SpaViewHolder
        holder.textViewNombreSpa.text = items[position].nombre_spa
        // The handler captures the bind-time position, so a tap reports the entry that sat at that
        // index when the row was last bound.
        holder.linearLayoutSpa.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                listener.onClickSpa(items[position])
            }
        })
        (holder as SpaViewHolder).progress.visibility = View.VISIBLE
        // The progress bar is shown before the request and hidden in both listener callbacks, so
        // it disappears whether the image loads or fails.
        val requestBuilder = Glide.with(context).load(items[position].urlImagen)
                .listener(object : RequestListener<String , GlideDrawable>{
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        (holder as SpaViewHolder).progress.visibility = View.GONE
                        // Returning false lets Glide go on and place the error drawable into the
                        // ImageView.
                        return false
                    }
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        (holder as SpaViewHolder).progress.visibility = View.GONE
                        // Returning false lets Glide set the loaded drawable on the target itself.
                        return false
                    }
                })
        // Fallback image matching the device language
        if(MyUtils.getLenguageDeviceISO3(context) == "spa") {
            // The error drawable is attached before into(), because into() starts the request and
            // any later builder changes would not apply to it.
            requestBuilder.error(R.drawable.imagen_no_disponible).into(holder.imageView)
        }else{
            requestBuilder.error(R.drawable.imagenotaviable).into(holder.imageView)
        }
        // A single spa is selected right away
        if(items.size == 1){
            // This runs on every bind of that row, so each rebind, such as after scrolling or a
            // data refresh, calls the listener again.
            holder.linearLayoutSpa.callOnClick()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Looks up the row's views once when the layout is inflated, so binding only changes their
     * content.
     */
    class SpaViewHolder(v: View, viewType : Int): RecyclerView.ViewHolder(v){

        var textViewNombreSpa: TextView
        var progress: ProgressBar
        var imageView : ImageView
        var linearLayoutSpa : LinearLayout

        init {
            textViewNombreSpa = v.findViewById(R.id.textViewNombreSpa)
            progress = itemView.findViewById(R.id.progress) as ProgressBar
            imageView = itemView.findViewById(R.id.imageViewSpa)
            linearLayoutSpa = itemView.findViewById(R.id.linearLayoutSpa)
        }
    }

    /**
     * Replaces any earlier listener, and the last call wins.
     */
    fun setListener(listener: onClickListener){
        this.listener = listener
    }
}
