/*
 * Dismisses the promo dialog on click, then asks the presenter to generate a wallet coupon for the
 * promo this listener was built with.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs

import android.app.Dialog
import android.view.View
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseQRPromo
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentPromotionsContract

internal class QRPromoInfoClickListener(
    private val dialog: Dialog,
    private val presenter: FragmentPromotionsContract.Presenter,
    private val info: ResponseQRPromo
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        // The coupon id is converted with toInt before the call, and the flag is passed as true.
        presenter.generateWalletCoupon(true, info.cuponId.toInt())
    }
}
