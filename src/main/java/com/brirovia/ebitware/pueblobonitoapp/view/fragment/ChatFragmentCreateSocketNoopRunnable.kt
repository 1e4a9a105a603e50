/*
 * Runnable that does nothing; its instance is removed from handlerToRenew's pending callbacks.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

internal object ChatFragmentCreateSocketNoopRunnable : Runnable
{
    override fun run()
    {

    }
}
