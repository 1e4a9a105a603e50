/*
 * Glide request listener for an image loaded into a dialog. When the load fails or succeeds it
 * hides the progress bar in the dialog view, so the spinner stops however the load ends.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brirovia.ebitware.pueblobonitoapp.R

class CodigoQrRequestListener(private val dialogView : View) :
    RequestListener<String, GlideDrawable> {
    override fun onException(
        e: Exception?,
        model: String?,
        target: Target<GlideDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        dialogView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        // Returning false leaves Glide to handle the failure itself, such as showing any error
        // drawable set on the target.
        return false
    }

    override fun onResourceReady(
        resource: GlideDrawable?,
        model: String?,
        target: Target<GlideDrawable>?,
        isFromMemoryCache: Boolean,
        isFirstResource: Boolean
    ): Boolean {
        dialogView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        // Returning false lets Glide still place the loaded drawable into the target.
        return false
    }
}
