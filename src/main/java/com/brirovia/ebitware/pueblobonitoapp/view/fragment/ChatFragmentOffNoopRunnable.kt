/*
 * Runnable with an empty run body; executing it has no effect.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

internal object ChatFragmentOffNoopRunnable : Runnable
{
    override fun run()
    {
        // Nothing
    }
}
