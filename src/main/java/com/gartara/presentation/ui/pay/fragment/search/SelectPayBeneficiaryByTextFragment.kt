/*
 * Lets the user pick a beneficiary by text search for an agent withdrawal or a merchant payment,
 * then reacts to the result of that selection. create stores the PayType, and the partner type
 * when the PayType yields one, in the arguments, and onCreate reads the PayType back before the
 * base class runs. observeState connects SelectPayBeneficiaryViewModel: a selected partner opens
 * the amount screen, and a withdraw volume or amount limit failure opens a limit dialog. It then
 * stores that view model as viewModel, which onPartnerClick and onConfirm cast back.
 */
package com.gartara.presentation.ui.pay.fragment.search

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.pay.kyc.SelectPayBeneficiaryViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.base.Failure
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment
import com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByTextFragment
import com.gartara.presentation.ui.pay.fragment.amount.EnterPayAmountFragment
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.helpers.hideKeyboard
import partner.PartnerMapper
import partner.PartnerType
import partner.PartnerUI
import pay.ui2.PayType
import app.R
import java.io.IOException
import javax.inject.Inject

class SelectPayBeneficiaryByTextFragment : SearchPartnerByTextFragment(),
  TransactionLimitDialogFragment.Listener {

  companion object {
    fun create(payType: PayType): SelectPayBeneficiaryByTextFragment {
      return SelectPayBeneficiaryByTextFragment().apply {
        arguments = (arguments ?: Bundle()).apply {
          // The key is the PayType class name plus "PAY_TYPE", and onCreate reads the same key, so
          // both places must change together.
          putSerializable(PayType::class.java.name + "PAY_TYPE", payType)
        }
        // Added only when the pay type yields a partner type; otherwise no partner-type entry is
        // written.
        payType.getPartnerType()?.let { partnerType ->
          arguments = (arguments ?: Bundle()).apply {
            putSerializable(
              "${PartnerType::class.java.name}",
              partnerType
            )
          }
        }
      }
    }
  }

  @Inject
  lateinit var kycManager: KYCManager

  private lateinit var payType: PayType

  /**
   * payType is assigned before super.onCreate, so it is set before the base class does its setup;
   * without the argument the fragment throws rather than run with an uninitialised lateinit.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val errorMessage =
      "${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate"
    val extras = arguments
    val serializable = extras?.getSerializable(PayType::class.java.name + "PAY_TYPE")
    if (serializable != null) {
      payType = serializable as PayType
      super.onCreate(savedInstanceState)
    } else
      throw IOException(errorMessage)
  }

  /**
   * PAY has no text search screen name here and throws, so this fragment only supports the other
   * two pay types.
   */
  override fun getTextFilterScreenName(): String = when (payType) {
    PayType.AGENT_WITHDRAWAL -> "search_agent_by_text_screen"
    PayType.PAY_MERCHANT -> "search_merchant_by_text_screen"
    PayType.PAY -> throw IllegalArgumentException()
  }

  /**
   * The base handling runs first, then the view model gets the selection, and the selectedPartner
   * or selectionError observers below react to it.
   */
  override fun onPartnerClick(partnerUi: PartnerUI) {
    super.onPartnerClick(partnerUi)
    (viewModel as SelectPayBeneficiaryViewModel).selectPartner(partnerUi)
  }

  override fun observeState() {
    val selectPayBeneficiaryViewModel = ViewModelProvider(this, viewModelFactory.get())
      .get(SelectPayBeneficiaryViewModel::class.java)
    // The UI partner is mapped back to a domain partner and passed with payType to the amount
    // screen.
    observeNonNull(selectPayBeneficiaryViewModel.selectedPartner) { partnerUi ->
      pushStack(
        EnterPayAmountFragment.create(
          PartnerMapper().toPartner(partnerUi), payType
        )
      )
    }
    // Both limit flags are read as they are when the failure arrives; failures other than the two
    // limit ones show nothing here.
    observeNonNull(selectPayBeneficiaryViewModel.selectionError) { failure ->
      safeLet(
          selectPayBeneficiaryViewModel.canExceedWithdrawVolumeLimit.value,
          selectPayBeneficiaryViewModel.canExceedWithdrawAmountLimit.value
      ) { canExceedWithdrawVolumeLimit, canExceedWithdrawAmountLimit ->
        if ((failure is Failure.MaximumWithdrawVolumeExceeded || failure is Failure.MaximumWithdrawAmountExceeded)) {
          showDialogIfActive(TransactionLimitDialogFragment.newInstance(
              when {
                // Branch order matters: amount true gives the "unavailable / view all" dialog
                // whatever the volume flag is; amount false with volume false gives the
                // monthly-limit dialog; amount false with volume true gives the try-again dialog.
                canExceedWithdrawAmountLimit -> {
                  TransactionLimitDialogFragment.TransactionLimit(
                      title = getString(R.string.custody_send_money_limitExceeded),
                      iconResId = R.drawable.ic_limit_exceeded,
                      description = getString(R.string.custody_send_money_limitCurrentUnavailable),
                    positiveActionTitle = getString(R.string.custody_send_money_limitViewAll)
                  )
                }
                !canExceedWithdrawVolumeLimit -> {
                  TransactionLimitDialogFragment.TransactionLimit(
                      title = getString(R.string.custody_send_money_limitExceeded),
                      iconResId = R.drawable.ic_limit_exceeded,
                      description = getString(R.string.custody_send_money_limitCurrentMonthly),
                    positiveActionTitle = getString(R.string.custody_send_money_limitViewStatement)
                  )
                }
                else -> {
                  TransactionLimitDialogFragment.TransactionLimit(
                      title = getString(R.string.custody_send_money_limitExceeded),
                      iconResId = R.drawable.ic_limit_try_again,
                      description = getString(R.string.custody_send_money_limitTRYAGAIN),
                    positiveActionTitle = getString(R.string.custody_send_money_limitViewStatement)
                  )
                }
              }
          ))
        }
      }
    }
    observeNonNull(
      selectPayBeneficiaryViewModel.progressLive,
      StartWithToastLauncher(this)
    )
    observeNonNull(
      selectPayBeneficiaryViewModel.sessionExpiredLive,
      StartActivityLauncher(this)
    )
    observeNonNull(selectPayBeneficiaryViewModel.houstonLive, StartActivityOnEvent(this))
    // Assigned only after the observers are registered; the casts in onPartnerClick and onConfirm
    // depend on this having run.
    viewModel = selectPayBeneficiaryViewModel
    // partnerType comes from the base class and scopes the search to that partner type.
    selectPayBeneficiaryViewModel.setPartnerType(partnerType)
  }

  /**
   * Runs when the limit dialog is confirmed. Document collection starts only when the amount limit
   * can be exceeded, and only if a UI interactor is present.
   */
  override fun onConfirm() {
    if ((viewModel as SelectPayBeneficiaryViewModel).canExceedWithdrawAmountLimit.value == true) {
      kycManager.uiInteractor?.collectDocument(requireContext(), true)
    }
  }

  // Shows the dialog only while the host activity is alive and the fragment manager is usable
  private fun showDialogIfActive(fragment: DialogFragment) {
    // The keyboard is hidden before the dialog appears.
    hideKeyboard()
    val activity = activity
    if (activity != null && !activity.isFinishing) {
      val fragmentManager = childFragmentManager
      // Showing a dialog after the state is saved throws IllegalStateException. This check avoids
      // most such cases, and the catch records any that remain in Crashlytics instead of crashing.
      if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
        try {
          fragment.show(fragmentManager, fragment::class.simpleName)
        } catch (e: IllegalStateException) {
          FirebaseCrashlytics.getInstance().recordException(e)
          e.printStackTrace()
        }
      }
    }
  }
}
