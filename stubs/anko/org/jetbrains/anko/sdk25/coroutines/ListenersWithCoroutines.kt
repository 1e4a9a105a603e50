// Stand-in for Anko's coroutine listeners (org.jetbrains.anko; not served), on kotlinx.coroutines 1.x:
// the handler starts at once on the thread of the click (the main thread).
package org.jetbrains.anko.sdk25.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(
        context: CoroutineContext = Dispatchers.Unconfined,
        handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) { handler(v) }
    }
}
