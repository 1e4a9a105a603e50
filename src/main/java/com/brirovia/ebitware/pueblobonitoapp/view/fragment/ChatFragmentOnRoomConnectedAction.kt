/*
 * Handles the room-joined payload by reading its messages and users arrays. It picks out the other
 * participant, and only while emitOne is set does it emit one notification and fill the recycler.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ChatFragmentOnRoomConnectedAction(val listener: ChatFragmentOnRoomConnectedListener, val args: Array<out Any?>) : (Context) -> Unit
{
    override fun invoke(context: Context)
    {
        val data = (args[0] as JSONObject).get("messages") as JSONArray
        val users = (args[0] as JSONObject).get("users") as JSONArray
        // Each user whose id differs from chatUserId overwrites otherUser, so the last such user
        // wins. Entries without an id are skipped.
        for (index in 0 until users.length())
        {
            try
            {
                if ((users.get(index) as JSONObject).getString("id") != listener.fragment.chatUserId)
                {
                    listener.fragment.otherUser = users.get(index) as JSONObject
                }
            } catch (e: JSONException)
            {

            }
        }
        try
        {
            // emitOne stops repeated room events from re-emitting and rebuilding the list.
            if (listener.fragment.emitOne)
            {
                // Cleared before the emit, so a failure below is not retried on the next event.
                listener.fragment.emitOne = false
                val notification = listener.fragment.userToJsonForNotification(listener.fragment.presenter.user)
                listener.fragment.mSocket?.emit("notification", notification)
                listener.fragment.initRecycler(data)
            }
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
