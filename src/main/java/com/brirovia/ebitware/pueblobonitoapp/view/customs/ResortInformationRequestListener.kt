/*
 * Glide request listener that hides the progress bar inside a dialog view once an image load ends,
 * whether the load succeeds or fails.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brirovia.ebitware.pueblobonitoapp.R

class ResortInformationRequestListener(private val dialogView: View) : RequestListener<String, GlideDrawable> {

    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        // The bar is looked up by id on each call, so dialogView must contain R.id.progress.
        dialogView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        // Returning false lets Glide go on to put the drawable into the target as usual.
        return false
    }

    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
        dialogView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        // Returning false leaves failure handling, such as an error drawable, to Glide.
        return false
    }
}
