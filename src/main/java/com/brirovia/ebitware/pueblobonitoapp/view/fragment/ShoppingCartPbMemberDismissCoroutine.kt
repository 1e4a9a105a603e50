/*
 * Suspending CoroutineScope extension that dismisses the passed dialog; it also takes an optional
 * view.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Dialog
import android.view.View

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shoppingCartPbMemberDismissCoroutine(view: View?, dialogConfirm: Dialog) {
    dialogConfirm.dismiss()
}
