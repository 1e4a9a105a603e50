/*
 * Declares what a screen offers to the code that drives it: toast messages, a progress indicator,
 * message and error dialogs, back navigation and closing, and access to its resources and to
 * whether the app is in the foreground.
 */
package com.brirovia.ebitware.pueblobonitoapp.core.mvp

import android.content.res.Resources
import android.view.View

interface BaseViewInt {
    fun toastMessage(message: String)
    fun showProgress()
    fun hideProgress()
    /**
     * The defaults hide the cancel button, show the OK button and pass no listeners; the overload
     * below adds a leading title.
     */
    fun showMessageDialog(message: String?, isShowCancel: Boolean? = false, listenerCancel: View.OnClickListener? = null, isShowOk: Boolean? = true, listenerOk: View.OnClickListener? = null)
    fun showMessageDialog(title: String, message: String?, isShowCancel: Boolean? = false, listenerCancel: View.OnClickListener? = null, isShowOk: Boolean? = true, listenerOk: View.OnClickListener? = null)
    fun refreshApp()
    fun showDialogNetworkError(isFinishView: Boolean?)
    fun showDialogServiceErrorGeneric(isFinishView: Boolean?)
    fun dismissDialogMessage()
    fun onBackPressed()
    fun finish()
    val recursos: Resources
    fun isAppOnForeground(): Boolean
    fun showDialogNetworkError()
    fun showDialogTimeOutPlatform(finishView: Boolean)
}
