/*
 * A Glide request listener for an image shown inside a dialog. It hides the dialog's progress bar
 * whether the load succeeds or fails.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.ProgressBar

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.brirovia.ebitware.pueblobonitoapp.R

class QRPromoInfoListener(private val dialogView: View) : RequestListener<String, GlideDrawable> {
    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        dialogView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        // Returning false lets Glide continue its default handling, so the target still receives
        // the loaded drawable.
        return false
    }

    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
        dialogView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        // Returning false here likewise leaves the failure handling to Glide's target.
        return false
    }
}
