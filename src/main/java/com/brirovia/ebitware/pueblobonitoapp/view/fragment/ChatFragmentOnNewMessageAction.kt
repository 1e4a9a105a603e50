/*
 * Appends one socket message to the chat list on the UI thread, then scrolls to it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.R
import org.json.JSONObject

internal class ChatFragmentOnNewMessageAction(val listener: ChatFragmentOnNewMessageListener, val args: Array<out Any?>) : (Context) -> Unit
{

    override fun invoke(context: Context)
    {
        Log.i("OS_TEST", "")
        // args[0] must be a JSONObject; this cast is outside the try below.
        val data = args[0] as JSONObject
        try
        {
            // Every message handled here is passed the fixed "OUTGOING" type and true.
            val message = listener.fragment.transformToMessageAdapter(data, "OUTGOING", true)
            listener.fragment.adapterChat?.addMessage(message)


            // Scrolls to the last index: with 5 items, itemCount - 1 gives position 4.
            listener.fragment.requireView().findViewById<RecyclerView>(R.id.containerMessages).smoothScrollToPosition(listener.fragment.adapterChat?.itemCount!! - 1)
        } catch (e: Exception)
        {
            // Any failure is only printed, so later steps are skipped but earlier ones stay done.
            e.printStackTrace()
        }
    }
}
