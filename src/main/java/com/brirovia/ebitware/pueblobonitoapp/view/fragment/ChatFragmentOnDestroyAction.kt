/*
 * Runs on the UI thread when the server ends the chat. If the fragment's contexto is a
 * BaseActivity, it calls off() and shows the admin_cancel dialog, whose button finishes that
 * activity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

internal class ChatFragmentOnDestroyAction(val listener: ChatFragmentOnDestroyListener) : (Context) -> Unit
{

    override fun invoke(context: Context)
    {
        // Any other context type leaves the chat untouched.
        if (listener.fragment.contexto is BaseActivity)
        {
            listener.fragment.off()
            (listener.fragment.contexto!! as BaseActivity).showMessageDialog(listener.fragment.contexto!!.resources.getString(R.string.admin_cancel), false, null, true, View.OnClickListener { (listener.fragment.contexto!! as BaseActivity).finish() })
        }
    }
}
