package com.gartara.presentation.ui.pay.fragment.tutorial

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import kotlinx.android.synthetic.main.fragment_pay_merchant_tutorial.*
import pay.ui2.PayType
import app.R

/**
 * Merchant payment intro; proceeding leads to the PAY_MERCHANT flow.
 */
class PayMerchantTutorialFragment : PayTutorialFragment() {
  companion object {
    fun create() = PayMerchantTutorialFragment()
  }

  override val screenNameForAnalytics = "merchant_onboarding_screen"

  override var layoutResId: Int = R.layout.fragment_pay_merchant_tutorial

  override fun getToolbar(): Toolbar = toolbar
  override fun getActionButton(): Button = btnProceed
  override fun getPayType(): PayType = PayType.PAY_MERCHANT
}
