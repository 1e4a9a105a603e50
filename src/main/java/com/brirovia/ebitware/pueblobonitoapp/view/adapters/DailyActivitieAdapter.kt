/*
 * Shows a list of daily activities as RecyclerView rows, each with a Glide-loaded image and the
 * activity name. Tapping an image opens a full-screen ZGallery holding just that image. Binding
 * only reads the list it was given. The context passed in must be an Activity, and in fact a
 * BaseActivity, because the click handler casts it to both.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelneto.zgallery.ZGallery
import com.pelneto.zgallery.entities.ZColor
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetDailyActivities
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

import org.jetbrains.anko.sdk25.coroutines.onClick

class DailyActivitieAdapter(private val items: List<ResponseGetDailyActivities.Activitie>, private val mcontext: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DailyActivitieViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.node_daily_activitie, viewGroup, false)
        return DailyActivitieViewHolder(view, i)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DailyActivitieViewHolder).apply {
            // Both listener callbacks return false, so Glide still handles display itself: it sets
            // the loaded drawable on success and the error drawable on failure. The error drawable
            // depends on the device language code: "spa" picks imagen_no_disponible, and any other
            // code picks imagenotaviable.
            Glide.with(mcontext)
                .load(items[position].urlImagen)
                .listener(object : RequestListener<String, GlideDrawable> {
                    override fun onException(
                        e: Exception?,
                        model: String?,
                        target: Target<GlideDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                    override fun onResourceReady(
                        resource: GlideDrawable?,
                        model: String?,
                        target: Target<GlideDrawable>?,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .error(when(MyUtils.getLenguageDeviceISO3(mcontext)){
                "spa" -> R.drawable.imagen_no_disponible
                else -> R.drawable.imagenotaviable
                }).into(imageView)
            // The handler reads items[position] with the position from this bind, so the gallery
            // gets the URL of the row that was bound here.
            imageView.onClick {
                // A one-element list means the gallery shows only this row's image, so the
                // selected position passed below is always 0.
                val list = ArrayList<String>()
                list.add(items[position].urlImagen)
                // Both casts throw ClassCastException if the adapter was built with a non-Activity
                // context or with an Activity that is not a BaseActivity.
                ZGallery.with(mcontext as Activity, list)
                    .setToolbarTitleColor(ZColor.WHITE)
                    .setGalleryBackgroundColor(android.R.color.black)
                    .setToolbarColorResId(R.color.colorPrimary)
                    .setTitle((mcontext as BaseActivity).resources.getString(R.string.app_name2))
                    .setSelectedImgPosition(0)
                    .show()
            }
            nombre.text = items[position].nombre
        }
    }

    /**
     * Looks up the image and name views once per inflated row, so each bind only sets content on
     * them.
     */
    class DailyActivitieViewHolder(v: View, i: Int) : RecyclerView.ViewHolder(v) {
        var imageView: ImageView = itemView.findViewById(R.id.image_view_daily_activitie)
        var nombre: TextView = itemView.findViewById(R.id.tv_name_activities)
    }
}
