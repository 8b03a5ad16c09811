/*
 * Base onboarding screen for pay flows. Pressing the subclass's action button asks PayViewModel to
 * check the user PIN. When pinProtected is true, the screen opens SelectPayBeneficiaryActivity for
 * the subclass's pay type and finishes the current activity. Otherwise it shows a virtual wallet
 * dialog whose secondary action starts PIN creation. Subclasses supply the toolbar, action button
 * and pay type.
 */
package com.gartara.presentation.ui.pay.fragment.tutorial

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment
import com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.cache.di.TextDialogListener
import message.ScreenMessage
import pay.ui2.PayType
import app.di.payment.PayViewModel
import toolbar.ToolbarHost

abstract class PayTutorialFragment : BaseFragment(), ToolbarHost {

  protected lateinit var viewModel: PayViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    observeViewModel()
  }

  private fun openPayActivity() {
    activity?.let { activity ->
      startActivity(SelectPayBeneficiaryActivity.newIntent(activity,
          getPayType()))
      // A zero transition and finish() swap to the pay activity without animation, and the
      // tutorial is not kept behind it.
      activity.overridePendingTransition(0, 0)
      activity.finish()
    }
  }

  private fun observeViewModel() {
    val payViewModel = ViewModelProvider(this, viewModelFactory.get())
      .get(PayViewModel::class.java)
    observeNonNull(payViewModel.pinProtected) { pinProtected ->
      if (pinProtected) {
        openPayActivity()
      } else {
        showVirtualWalletDialog()
      }
    }
    observeNonNull(payViewModel.progressLive, StartWithToastLauncher(this))
    observeNonNull(payViewModel.sessionExpiredLive, StartActivityLauncher(this))
    observeNonNull(payViewModel.houstonLive, StartActivityOnEvent(this))
    viewModel = payViewModel
  }

  /* Toolbar setup & navigation */
  private fun setupToolbar() {
    actionButton.setThrottledClickListener {
      // viewModel is assigned in observeViewModel, which onViewCreated calls right after
      // setupToolbar, so it is set before any click can reach this.
      viewModel.checkUserPin()
    }
    toolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }
  }

  abstract fun getPayType(): PayType

  /* Dialog interactions */
  private fun showVirtualWalletDialog() {
    // Only withdrawal and merchant payment map to a feature; PAY throws, so subclasses must return
    // one of the other two.
    val featureName = when (getPayType()) {
      PayType.AGENT_WITHDRAWAL -> FeatureName.WITHDRAW
      PayType.PAY_MERCHANT -> FeatureName.ONSITE_PAYMENT
      else -> throw IllegalArgumentException()
    }
    val screenMessage = ScreenMessage.DefaultScreenMessage

    val bottomDialog = VirtualWalletBottomDialogFragment.create(screenMessage)
    showDialog(bottomDialog)
    // The secondary action clears the back stack and pushes PIN creation for the matching feature.
    bottomDialog.setListener(object : TextDialogListener {
      override fun onSecondaryAction() {
        clearStackAndPush(VirtualWalletCreatePinFragment.newInstance(featureName))
      }
    })
  }

}
