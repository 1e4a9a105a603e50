/*
 * Declares a fragment that plays the view role of FragmentSelectWeekPbMemberContract, supplying
 * the BaseFragment hooks for dependency injection and view setup plus the contract's move to the
 * shopping cart.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.view.View

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentSelectWeekPbMemberContract

class FragmentSelectWeekNOSEUSA: BaseFragment(), FragmentSelectWeekPbMemberContract.View {

    override fun injectDependencies(
        application: BriroViaApplication,
        applicationComponent: ApplicationComponent
    ) {
        TODO("not implemented")
    }

    override fun initView(v: View) {
        TODO("not implemented")
    }

    override fun goToShoppingCart() {
        TODO("not implemented")
    }
}
