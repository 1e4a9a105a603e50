/*
 * Suspending CoroutineScope extension taking an optional view; its body is empty.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shoppingCartInitViewCoroutine(view: View?) {
}
