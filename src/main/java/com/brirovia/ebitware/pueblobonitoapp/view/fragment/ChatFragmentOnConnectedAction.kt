/*
 * Context callback whose invoke does nothing; calling it has no effect.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context

internal object ChatFragmentOnConnectedAction : (Context) -> Unit
{
    override fun invoke(context: Context)
    {

    }
}
