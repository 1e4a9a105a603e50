/*
 * Drives a repeating notification cycle that runs only while every chat message comes from
 * chatUserId. A message from any other user cancels pending renew callbacks and ends the cycle.
 * Otherwise, the first run pauses on a wait dialog and later runs emit and reschedule.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ChatMessageVO
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

internal class ChatFragmentCreateSocketRunnable(val fragment: ChatFragment) : Runnable
{
    override fun run()
    {
        // A missing or empty adapter counts as 0 items, so nothing runs and nothing is
        // rescheduled.
        if (fragment.adapterChat?.itemCount ?: 0 > 0)
        {
            var do30Seconds = true
            fragment
                .adapterChat
                ?.messages!!
                .forEach {
                    // The id is compared as a string against chatUserId; any mismatch means the
                    // other side has written.
                    if (it.user.id.toString() != fragment.chatUserId)
                    {
                        do30Seconds = false
                        // Both removals cancel any pending renew, so no further notification is
                        // queued from here.
                        fragment.handlerToRenew.removeCallbacks(ChatFragmentCreateSocketNoopRunnable)
                        fragment.handlerToRenew.removeCallbacks(fragment.renewRunnable)
                        fragment.isFirstMessage = false
                        // return@forEach only leaves this lambda call, so the remaining messages
                        // are still visited.
                        return@forEach
                    }
                }

            // This is still true only if no foreign message was found. The dialog pauses the cycle
            // until its button restarts it through ChatFragmentCreateSocketClickListener.
            if (fragment.isFirstMessage)
            {
                fragment.isFirstMessage = false
                (fragment.activity!! as BaseActivity).showMessageDialog("", fragment.activity!!.resources.getString(R.string.txt_wait), false, null, true, ChatFragmentCreateSocketClickListener(this))
                return
            }

            // Example: three own messages and isFirstMessage already false means one emit, then
            // renewRunnable runs again after 30000 ms.
            if (do30Seconds)
            {
                fragment.mSocket?.emit("notification", fragment.userToJsonForNotification(fragment.presenter.user))
                fragment.handlerToRenew.postDelayed(fragment.renewRunnable, 30000)
            }
        }
    }
}
