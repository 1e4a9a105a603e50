/*
 * Closes the confirmation dialog held by the owning fragment's BaseActivity when the bound view is
 * clicked.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

class DialogDismissListener(private val owner: ReserveClickListener): View.OnClickListener{
    override fun onClick(view: View?) {
        // The cast throws if the fragment has no activity or its activity is not a BaseActivity.
        val act = owner.fragment.activity as BaseActivity
        act.dialogConfirm?.dismiss()    }
}
