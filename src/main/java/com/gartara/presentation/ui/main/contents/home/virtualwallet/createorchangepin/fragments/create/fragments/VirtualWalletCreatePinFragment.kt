/*
 * Collects a new four-digit PIN and its confirmation, enables submit only when both match, and
 * sends them to CreateWalletPinViewModel together with an optional feature. onViewCreated binds
 * the view model before the submit button, because the click handler reads viewModel. Rx text
 * streams from the two PIN fields drive focus, error text and the button state. When the view
 * model reports success, a result bottom dialog is shown, and its secondary action routes onward
 * according to the feature given to newInstance. Loading, failure, progress, session-expiry and
 * houston events from the view model go to the local handlers and launchers.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment
import com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity
import dialogs.DialogConfig
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showFailure
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showKeyboard
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.android.synthetic.main.boda_pin_view.view.*
import kotlinx.android.synthetic.main.create_wallet_pin.*
import app.cache.di.TextDialogListener
import pay.ui2.PayType
import app.R
import app.di.settings.CreateWalletPinViewModel

class VirtualWalletCreatePinFragment : BaseFragment() {
  companion object {
    fun newInstance(feature: FeatureName?) =
        VirtualWalletCreatePinFragment().apply {
          // A null feature leaves the arguments untouched, so the lazy read below yields null.
          if (feature != null) {
            arguments =
                (arguments
                    ?: Bundle()).apply {
                  putParcelable(FeatureName::class.java.name, feature)
                }
          }
        }
  }

  /**
   * This is read once. Missing arguments or a missing entry raise an IOException, which is caught
   * and turned into null, so navigateByFeature then just finishes the activity.
   */
  private val feature: FeatureName? by lazy {
    try {
      arguments?.getParcelable<FeatureName>(FeatureName::class.java.name)
          ?: throw IOException("${javaClass.simpleName} needs a ${FeatureName::class.java.simpleName} to populate")
    } catch (e: Exception) {
      null
    }
  }
  private lateinit var viewModel: CreateWalletPinViewModel

  override fun getLayoutId(): Int = R.layout.create_wallet_pin
  override val screenNameForAnalytics: String get() =
      "sbwallet_pin_new_screen"

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindViewModel()
    bindSubmitButton()
    observePinInput()
  }

  private fun clearError() {
    error.text = ""
    error.setInvisible()
  }

  /**
   * Swaps the button and the progress bar so that only one of them is shown while a request runs.
   */
  private fun handleLoadingState(isLoading: Boolean) {
    when (isLoading) {
      true -> {
        button.setInvisible()
        progressbar.show()
      }
      false -> {
        button.show()
        progressbar.setInvisible()
      }
    }
  }

  /**
   * ONSITE_PAYMENT and WITHDRAW open beneficiary selection with different PayType values and then
   * finish this activity, with WITHDRAW also turning off the transition animation. P2P clears the
   * stack and pushes the share beneficiary fragment. A null feature or any other value finishes
   * the activity.
   */
  private fun navigateByFeature(feature: FeatureName?) {
    when (feature) {
      FeatureName.ONSITE_PAYMENT -> {
        activity?.let {
          it.startActivity(SelectPayBeneficiaryActivity.newIntent(it, PayType.PAY_MERCHANT))
          it.finish()
        }
      }
      FeatureName.WITHDRAW -> {
        activity?.let {
          startActivity(SelectPayBeneficiaryActivity.newIntent(it, PayType.AGENT_WITHDRAWAL))
          it.overridePendingTransition(0, 0)
          it.finish()
        }
      }
      FeatureName.P2P -> {
        context?.let {
          clearStackAndPush(ShareActivity.createBeneficiaryFragment())
        }
      }
      else -> activity?.finish()
    }
  }

  private fun bindSubmitButton() {
    toolbar.setNavigationOnClickListener {
      onNavigationClick(it)
    }

    button.setThrottledClickListener {
      // The raw text of both fields is sent as it stands, and feature may be null here.
      viewModel.createPin(
          et_pin.tv_pin.text.toString(),
          et_confirm_pin.tv_pin.text.toString(),
          feature
      )
    }
  }

  private fun onNavigationClick(v: View) {
    activity?.onBackPressed()
  }

  private fun observePinInput() {
    et_pin.requestFocus()
    this.showKeyboard()
    val pinObservable = et_pin.tv_pin.textChanges()
        .map { it.toString() }
    val confirmObservable = et_confirm_pin.tv_pin.textChanges()
        .map { it.toString() }

    // As soon as the first field holds four digits, focus jumps to the confirmation field.
    pinObservable.filter { isValidPin(it) }.subscribe { et_confirm_pin.requestFocus() }
        .addTo(disposables)

    confirmObservable.filter { isValidPin(it) }.subscribe()
        .addTo(disposables)

    // RxBinding textChanges emits the current text on subscribe, so this runs at once with two
    // empty strings and starts the button disabled. After that it re-runs validatePins on every
    // edit to either field.
    Observable.combineLatest(
        pinObservable, confirmObservable,
        BiFunction<String, String, Boolean> { first, second ->
          validatePins(first, second)
        }
    )
        .subscribe {
          updateSubmitEnabled(it)
        }.addTo(disposables)
  }

  private fun updateSubmitEnabled(enabled: Boolean) {
    button.apply {
      isEnabled = enabled
      // When the button becomes enabled, focus also moves to it.
      if (enabled) requestFocus()
    }
  }

  private fun bindViewModel() {
    viewModel =
        ViewModelProvider(this, viewModelFactory.get()).get(CreateWalletPinViewModel::class.java)
    // Each non-null pinCreated emission shows a fresh dialog, and navigation happens only through
    // that dialog's secondary action.
    observeNonNull(viewModel.pinCreated) {
      VirtualWalletPinResultBottomDialogFragment.create(
          DialogConfig.DefaultConfig
      )
          .apply {
            showDialog(this)
            setDismissListener(object : TextDialogListener {
              override fun onSecondaryAction() {
                navigateByFeature(feature)
              }
            })
          }
    }

    observeNonNull(viewModel.loadingLive, ::handleLoadingState)
    observeNonNull(viewModel.failureLive, this::showFailure)
    observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
    observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
    observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
  }

  private fun showError(errorStringResId: Int) {
    error.apply {
      show()
      text = getText(errorStringResId)
    }
  }

  /**
   * The match must cover the whole string: "1234" passes, while "123", "12345" and "12a4" fail.
   */
  private fun isValidPin(pin: String) = "([0-9]{4})".toRegex().matches(pin)
  /**
   * This runs on every combined edit and updates the UI as a side effect. For example, "1234" and
   * "1243" show the mismatch error and return false. "1234" and "1234" clear the error, hide the
   * keyboard and return true. "1234" and "12" only clear the error and return false.
   */
  private fun validatePins(pin: String, confirmPin: String): Boolean {
    val pinsMismatch = isValidPin(pin) && isValidPin(confirmPin) && pin != confirmPin
    val isValidPins = isValidPin(pin) && isValidPin(confirmPin) && pin == confirmPin

    return when {
      pinsMismatch -> {
        showError(R.string.pin_match_error_message)
        false
      }
      isValidPins -> {
        clearError()
        this.hideKeyboard()
        true
      }
      else -> {
        clearError()
        false
      }
    }
  }
}
