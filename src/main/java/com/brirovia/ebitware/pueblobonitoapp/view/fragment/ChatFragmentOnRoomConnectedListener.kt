package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.github.nkzawa.emitter.Emitter
import org.jetbrains.anko.runOnUiThread

internal class ChatFragmentOnRoomConnectedListener(val fragment: ChatFragment) : Emitter.Listener
{
    /*
    This method is used to handle the events thrown by socket.
    @params by socket's server
    @doReturns void
    */
    override fun call(vararg args: Any?)
    {
        // Hands the room payload to the UI thread, because initRecycler works on views.
        fragment.contexto!!.runOnUiThread(ChatFragmentOnRoomConnectedAction(this, args))
    }
}
