/*
 * Agent-withdrawal version of the pay tutorial. It gives PayTutorialFragment its layout, analytics
 * name, toolbar and get-code button, plus AGENT_WITHDRAWAL, so the shared PIN-check flow leads
 * into the agent beneficiary search.
 */
package com.gartara.presentation.ui.pay.fragment.tutorial

import android.widget.Button
import androidx.appcompat.widget.Toolbar
import kotlinx.android.synthetic.main.fragment_withdraw_tutorial.*
import pay.ui2.PayType
import app.R

class WithdrawTutorialFragment : PayTutorialFragment() {
  companion object {
    fun create() = WithdrawTutorialFragment()
  }

  override val screenNameForAnalytics = "withdraw_onboarding_screen"

  override fun getLayoutId(): Int = R.layout.fragment_withdraw_tutorial

  override val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
  override val actionButton: Button get() = btnGetCode
  override fun getPayType(): PayType = PayType.AGENT_WITHDRAWAL
}
