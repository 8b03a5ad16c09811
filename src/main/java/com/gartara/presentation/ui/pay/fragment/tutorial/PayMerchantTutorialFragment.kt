/*
 * Merchant-payment version of the pay tutorial. It gives PayTutorialFragment its layout, analytics
 * name, toolbar and proceed button, plus PAY_MERCHANT, so the shared PIN-check flow leads into the
 * merchant beneficiary search.
 */
package com.gartara.presentation.ui.pay.fragment.tutorial

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import kotlinx.android.synthetic.main.fragment_pay_merchant_tutorial.*
import pay.ui2.PayType
import app.R

class PayMerchantTutorialFragment : PayTutorialFragment() {
  companion object {
    fun create() = PayMerchantTutorialFragment()
  }

  override val screenNameForAnalytics = "merchant_onboarding_screen"

  override fun getLayoutId(): Int = R.layout.fragment_pay_merchant_tutorial

  override val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
  override val actionButton: Button get() = btnProceed
  override fun getPayType(): PayType = PayType.PAY_MERCHANT
}
