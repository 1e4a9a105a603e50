/*
 * Shows a list of menu entries as swipeable pages, one per item, each with an image, a title and a
 * description. The pager asks getCount for the page total, builds each page in instantiateItem and
 * drops it in destroyItem. The page view itself is the key object that isViewFromObject compares.
 * Images load through Glide, and a progress bar is hidden once loading ends, whether it succeeds
 * or fails. Tapping an image opens a ZGallery over every entry that has an image URL, which needs
 * mContext to be an Activity because it is cast to one.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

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
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseMenu

import org.jetbrains.anko.sdk25.coroutines.onClick

class MenuPagerAdapter(private val mContext: Context, private val menuRestaurants: java.util.ArrayList<ResponseMenu.ListaMenus>) : PagerAdapter() {

    /**
     * Fetched once from the context and reused for every page.
     */
    private val layoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {

        return menuRestaurants.size
    }

    /**
     * Works because instantiateItem returns the page view itself as the key, so an identity match
     * pairs a page with its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {

        return view == `object`
    }

    /**
     * Inflates with attachToRoot false, then adds the view to the container itself before
     * returning it as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View = layoutInflater.inflate(R.layout.pager_menu_restaurant, container, false)

        val imageMenu = view.findViewById(R.id.imageMenu) as ImageView
        val progressMenu = view.findViewById(R.id.progressMenuRest) as ProgressBar
        val txtTitle = view.findViewById(R.id.txtTitle) as TextView
        val txtDescription = view.findViewById(R.id.txtDescription) as TextView

        // A null URL is passed as an empty string. With DiskCacheStrategy.NONE, nothing is cached
        // on disk, so the image is fetched again each time.
        Glide.with(mContext).load(menuRestaurants[position].urlImagen ?: "")
                // Placeholder image in the device language: Spanish or the default one
                .error(when(MyUtils.getLenguageDeviceISO3(mContext)){
                    "spa" -> R.drawable.imagen_no_disponible
                    else -> R.drawable.imagenotaviable
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<String, GlideDrawable> {
                    // Returning false lets Glide go on and set the loaded drawable on imageMenu.
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        progressMenu.visibility = View.GONE
                        return false
                    }

                    // Also hides the spinner on failure so it does not stay forever; returning
                    // false lets Glide show the error drawable.
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        progressMenu.visibility = View.GONE
                        return false
                    }
                })
                .into(imageMenu)

        // Opens a gallery with every menu image, starting at the tapped one
        imageMenu.onClick{

            val listUrls = java.util.ArrayList<String>()
            // Entries without a URL are skipped, so this list can be shorter than menuRestaurants.
            menuRestaurants.forEach { menus -> if (menus.urlImagen != null) listUrls.add(menus.urlImagen as String) }

            // The start index counts the URL-bearing entries before this page: for [url, null,
            // url], tapping page 2 gives take(2) with one URL, so the gallery opens at index 1,
            // the second image.
            ZGallery.with(mContext as Activity, listUrls)
                    .setToolbarTitleColor(ZColor.WHITE)
                    .setGalleryBackgroundColor(android.R.color.black)
                    .setToolbarColorResId(R.color.colorPrimary)
                    .setTitle((mContext as Activity).resources.getString(R.string.app_name2))
                    .setSelectedImgPosition(menuRestaurants.take(position).count { it.urlImagen != null })
                    .show()
        }
        // Null title or description is shown as empty text.
        txtTitle.text = menuRestaurants[position].titulo ?: ""
        txtDescription.text = menuRestaurants[position].descripcion ?: ""

        container.addView(view)

        return view
    }

    /**
     * Removes the same view that instantiateItem added and returned as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)
    }
}
