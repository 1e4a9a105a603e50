/*
 * Closes the hosting BaseActivity's confirm dialog on click, reaching the activity through the
 * fragment held by the given ReservePointsClickListener.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

class CloseDialogClickListener(private val listener: ReservePointsClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        (this.listener.fragment.activity as BaseActivity).dialogConfirm?.dismiss()
    }
}
