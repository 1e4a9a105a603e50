package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.github.nkzawa.emitter.Emitter
import org.jetbrains.anko.runOnUiThread

internal class ChatFragmentOnDestroyListener(val fragment: ChatFragment) : Emitter.Listener
{
    /*
    This method is used to handle the events thrown by socket.
    @params by socket's server
    @doReturns void
    */
    override fun call(vararg args: Any?)
    {
        // Moves the work to the UI thread, because the action shows dialogs. This throws if
        // contexto is null.
        fragment.contexto!!.runOnUiThread(ChatFragmentOnDestroyAction(this))
    }
}
