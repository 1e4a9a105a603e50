/*
 * Base for fragments in a secondary menu: on attach it takes the host as its callback, injects
 * dependencies and asks the host to show its secondary item; on detach it asks the host to hide
 * that item.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication

abstract class FragmentSecondaryMenu : BaseFragment() {

    protected var callBackFragment: CallBackFragmentMenuSecondary? = null

    interface CallBackFragmentMenuSecondary {
        fun onBackPressed()
        fun isItemSecondaryVisible(isItemSecondaryVisible: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // CallBackFragmentMenuSecondary.
        callBackFragment = context as CallBackFragmentMenuSecondary
        injectDependencies(BriroViaApplication.get(context),
            BriroViaApplication.component!!)
        callBackFragment!!.isItemSecondaryVisible(true)
    }

    override fun onDetach() {
        super.onDetach()
        callBackFragment!!.isItemSecondaryVisible(false)
    }

}
