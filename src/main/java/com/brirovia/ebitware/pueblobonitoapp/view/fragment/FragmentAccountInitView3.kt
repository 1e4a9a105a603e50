/*
 * Declares a private suspending function of a scope and a view, with an empty body.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope

private suspend fun fragmentAccountInitView3(scope: CoroutineScope, v: View) {
}
