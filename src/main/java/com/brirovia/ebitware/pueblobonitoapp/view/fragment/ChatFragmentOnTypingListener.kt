package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.github.nkzawa.emitter.Emitter
import org.jetbrains.anko.runOnUiThread

internal class ChatFragmentOnTypingListener(val fragment: ChatFragment) : Emitter.Listener
{
    /*
    This method is used to handle the events thrown by socket.
    @params by socket's server
    @doReturns void
    */
    override fun call(vararg args: Any?)
    {
        // Typing updates change a TextView, so they must run on the UI thread.
        fragment.contexto!!.runOnUiThread(ChatFragmentOnTypingAction(this, args))
    }
}
