/*
 * Feeds a ViewPager with one page per image URL. Each page is inflated from pager_item and loaded
 * by Glide, and its spinner is hidden whether loading succeeds or fails. Disk caching is turned
 * off, and the fallback image depends on the device language code returned by MyUtils. When
 * isVisualizer is true, tapping a page opens ZGallery over the whole list, starting at that page.
 * Each page view is added to the container when created, removed when destroyed, and used as its
 * own key object.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelneto.zgallery.ZGallery
import com.pelneto.zgallery.entities.ZColor
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils

import java.util.ArrayList

import org.jetbrains.anko.sdk25.coroutines.onClick

class CustomPagerAdapter(private val mContext: Context, private val mResources: ArrayList<String>, private val isVisualizer:Boolean) : PagerAdapter() {
    /**
     * Assigned in init, which runs at construction before any page is created.
     */
    private val layoutInflater: LayoutInflater
    override fun getCount(): Int {
        return mResources.size
    }
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check is enough because instantiateItem returns the inflated view itself as
        // the key.
        return view === `object`
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container explicitly at the end
        // of this method.
        val itemView = layoutInflater.inflate(R.layout.pager_item, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.hotelImage)
        val progressBar  = itemView.findViewById<ProgressBar>(R.id.progressBarCustom)
        // With DiskCacheStrategy.NONE, a page that is re-created has to fetch its image again
        // unless Glide's memory cache still holds it.
        val requestBuilder = Glide.with(mContext)
                .load(mResources[position])
                .listener(object: RequestListener<String, GlideDrawable> {
                    // Returning false lets Glide go on and set the drawable on the ImageView as
                    // usual.
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }

                    // The spinner is hidden on failure too. Returning false lets Glide show the
                    // error drawable.
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)

        // "spa" gets imagen_no_disponible; "eng" and every other code get imagenotaviable.
        when(MyUtils.getLenguageDeviceISO3(mContext)){
            "spa" -> {
                 requestBuilder.error(R.drawable.imagen_no_disponible)
                         .into(imageView)
            }
            "eng" -> {
               requestBuilder.error(R.drawable.imagenotaviable)
                        .into(imageView)
            }
            else -> {
                requestBuilder.error(R.drawable.imagenotaviable)
                        .into(imageView)
            }
        }



        if(isVisualizer) {
            imageView.onClick {

                // Casting mContext to Activity throws on tap if the adapter was built with a
                // non-Activity context. The captured position makes the gallery open at the tapped
                // image.
                ZGallery.with(mContext as Activity, mResources)
                        .setToolbarTitleColor(ZColor.WHITE) // toolbar title color
                        .setGalleryBackgroundColor(android.R.color.black) // activity background color
                        .setToolbarColorResId(R.color.colorPrimary) // toolbar color
                        .setTitle(mContext.resources.getString(R.string.app_name2)) // toolbar title
                        .setSelectedImgPosition(position) // position which image will be selected firstly
                        .show();
            }
        }

        container.addView(itemView)
        return itemView
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This removes the same view that instantiateItem added and returned.
        container.removeView(`object` as View)
    }
    init {
        layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
