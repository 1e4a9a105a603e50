package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.github.nkzawa.emitter.Emitter
import org.jetbrains.anko.runOnUiThread

internal class ChatFragmentOnNewMessageListener(val fragment: ChatFragment) : Emitter.Listener
{
    /*
    This method is used to handle the events thrown by socket.
    @params by socket's server
    @doReturns void
    */
    override fun call(vararg args: Any?)
    {
        // Passes the raw socket args to the UI thread, where the action touches the adapter and
        // RecyclerView.
        fragment.contexto!!.runOnUiThread(ChatFragmentOnNewMessageAction(this, args))
    }
}
