/*
 * Feeds a RecyclerView with category rows. Each row shows the entry's description and an image
 * that Glide loads from the entry's URL, with a progress bar visible until Glide reports success
 * or failure. A tap on the row layout goes to the listener installed by setListener. That call
 * must come before the first tap because the field is lateinit. The fallback image on a failed
 * load depends on whether the language code from MyUtils is "spa".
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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetCategorySpa

class CategoryAdapter(private val items: ArrayList<ResponseGetCategorySpa.ListaCategoria>,
                             private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through setListener. A tap before that throws UninitializedPropertyAccessException
     * because the field has no default.
     */
    private lateinit var listener : onClickListener

    /**
     * Interfaz para controlar el click del item.
     */
    interface onClickListener {
        fun onClickCategory(category: ResponseGetCategorySpa.ListaCategoria)
    }

    fun setListener(listener: onClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
            return items.size
    }

    /**
     * All rows share the node_spa layout, so the view type argument does not change the inflated
     * view.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CategoryHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.node_spa, viewGroup, false)
        return CategoryHolder(v, i)
    }

    class CategoryHolder : RecyclerView.ViewHolder {
        var textViewNombreSpa: TextView
        var progress: ProgressBar
        var imageView: ImageView
        var linearLayoutSpa: LinearLayout

        constructor(v: View, i: Int) : super(v) {
            textViewNombreSpa = v.findViewById(R.id.textViewNombreSpa)
            progress = v.findViewById(R.id.progress)
            imageView = v.findViewById(R.id.imageViewSpa)
            linearLayoutSpa = v.findViewById(R.id.linearLayoutSpa)
        }
    }

    /**
     * Binding refills the recycled holder from scratch: the text, the click handler and the image
     * request are all replaced, so nothing from the item it showed before survives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder as CategoryHolder

        view.textViewNombreSpa.text = item.descripcion

        // The handler captures this position's item, so a tap reports the category currently bound
        // to the row.
        view.linearLayoutSpa.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onClickCategory(item)
            }
        })


        // Shown again on every bind because an earlier load may have hidden it in this recycled
        // holder; both listener callbacks hide it.
        view.progress.visibility = View.VISIBLE
        Glide.with(context)
            .load(item.urlImagenCategoria)
            .listener(object: RequestListener<String, GlideDrawable> {
                override fun onException(
                    e: Exception?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    var view = (holder as CategoryHolder)
                    view.progress.visibility = View.GONE
                // Returning false leaves the failure to Glide's normal handling, which displays
                // the error drawable chosen below.
                return false
                }
                 override fun onResourceReady(
                     resource: GlideDrawable?,
                     model: String?,
                     target: Target<GlideDrawable>?,
                     isFromMemoryCache: Boolean,
                     isFirstResource: Boolean
                 ): Boolean {
                     var view = (holder as CategoryHolder)
                     view.progress.visibility = View.GONE
                     return false
                }
             })
            .error (
                 when(MyUtils.getLenguageDeviceISO3(context)) {
                     "spa" -> { R.drawable.imagen_no_disponible }
                     else -> R.drawable.imagenotaviable
                 }
             )
            .into(view.imageView)
    }
}
