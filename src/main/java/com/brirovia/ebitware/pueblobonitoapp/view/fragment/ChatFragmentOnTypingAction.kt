/*
 * Updates the typing label on the UI thread from a socket event's payload.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.TextView
import com.brirovia.ebitware.pueblobonitoapp.R
import org.json.JSONObject

internal class ChatFragmentOnTypingAction(val listener: ChatFragmentOnTypingListener, val args: Array<out Any?>) : (Context) -> Unit
{
    override fun invoke(context: Context)
    {
        val data = args[0] as JSONObject?
        try
        {
            // A null payload clears the label; otherwise the payload's name fills the
            // txt_format_chat_typing format.
            if (data == null)
                listener.fragment.requireView().findViewById<TextView>(R.id.txtTyping).text = ""
            else
                listener.fragment.requireView().findViewById<TextView>(R.id.txtTyping).text = String.format(context.getString(R.string.txt_format_chat_typing), data.get("name"))


        } catch (e: Exception)
        {
            // A missing view or a payload without a name is only printed, leaving the label
            // unchanged.
            e.printStackTrace()
        }
    }
}
