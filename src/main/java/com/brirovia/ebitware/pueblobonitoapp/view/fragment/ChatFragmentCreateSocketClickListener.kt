package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

internal class ChatFragmentCreateSocketClickListener(val runnable: ChatFragmentCreateSocketRunnable) : View.OnClickListener
{
    // Resumes the cycle paused by the wait dialog: closes the dialog, sends one notification, then
    // runs the fragment's renewRunnable again after 30000 ms (30 s).
    override fun onClick(view: View?)
    {
        (runnable.fragment.activity!! as BaseActivity).dialogConfirm?.dismiss()
        runnable.fragment.mSocket?.emit("notification", runnable.fragment.userToJsonForNotification(runnable.fragment.presenter.user))
        runnable.fragment.handlerToRenew.postDelayed(runnable.fragment.renewRunnable, 30000)
    }
}
