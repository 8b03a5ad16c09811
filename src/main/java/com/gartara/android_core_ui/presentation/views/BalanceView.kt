/*
 * Shows a balance card whose amount stays masked until the user passes a PIN dialog, then writes
 * the amount and balance and can switch to a pending style. One of the three host setters must run
 * before the value view is tapped, because the PIN flow dereferences uiHost. The PIN dialog is
 * shown through the host fragment when one is set, or else through customShowDialog. A confirmed
 * result from the dialog calls confirmPending, which feeds refreshAmounts; setBalance feeds the
 * same method.
 */
package com.gartara.android_core_ui.presentation.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import com.gartara.android_core_ui.presentation.BaseFragment
import app.binding3.ActionItemBinding
import app.binding3.ToggleCardBinding
import app.ui.helpers.setAmountText
import app.ui.helpers.setMaskedText
import app.R
import ui.sheet.ThemedBottomSheetDialog
import app.wallet10.WalletDependencies

class BalanceView(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
  private var fragment: BaseFragment? = null
  /**
   * Dereferenced with !! in showPinDialog and in its result callback, so it must be set before the
   * value view is clicked.
   */
  private var uiHost: WalletDependencies? = null
  private var currencyCode: String = ""
  private var amount: Double = 0.0
  private var balance: Double = 0.0
  /**
   * setHost clears this, while the two other host setters copy their flag into it; refreshAmounts
   * applies the pending style only when it is true.
   */
  private var pendingEnabled: Boolean = false
  /**
   * Set only in confirmPending and never cleared here, so after the first confirmation, taps on
   * the value view no longer open the PIN dialog.
   */
  private var pendingShown: Boolean = false
  private var defaultVisibility: Boolean = false
  /**
   * Parsed only inside applyPendingColor, so a string that Color.parseColor rejects throws when
   * the pending style is applied, not when it is stored.
   */
  private var pendingColor: String = "#EFEFEF"
  val binding: ToggleCardBinding = ToggleCardBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * The default ignores the dialog, so with no fragment and no setCustomDialogHost call, the PIN
   * dialog is never shown.
   */
  var customShowDialog: (DialogFragment) -> Unit = NoOpDialogShower

  // Allow custom request key for PIN confirmation
  var pinConfirmationRequestKey: String = "WALLET_PIN_CONFIRMATION"

  /**
   * A fragment set through setHost takes priority; setCustomDialogHost does not clear it, so the
   * custom shower is used only while fragment is still null.
   */
  private val showDialogAction: (DialogFragment) -> Unit = { pinDialog ->
    if (fragment != null) {
      fragment!!.showDialog(pinDialog)
    } else {
      customShowDialog(pinDialog)
    }
  }

  init {
    binding.subtitleView.setMaskedText()
    binding.setThirdFlag(true)
    setupClickListeners()
    // binding is created by its property initializer before this block runs, so every step here
    // can already use the inflated views.
    setupStyle(attrs)
  }

  private fun showPinDialog() {
    val pinDialog = uiHost!!.uiInteractor.createRequestDialog(pinConfirmationRequestKey)
    showDialogAction(pinDialog)
    // Confirms only when handleDeepLink returns true for the result bundle; any other result
    // leaves the card masked.
    pinDialog.setFragmentResultListener(pinConfirmationRequestKey) { _, bundle ->
      if (uiHost!!.uiInteractor.handleDeepLink(bundle)) {
        confirmPending()
      }
    }
  }

  private fun setupClickListeners() {
    binding.valueView.setOnClickListener {
      if (!pendingShown) onPinRequested()
    }

    binding.image.setOnClickListener {
      showOptionsDialog()
    }
  }

  private fun onPinRequested() {
    showPinDialog()
  }

  private fun showOptionsDialog() {
    val dialog = ThemedBottomSheetDialog(context)

    val sheetBinding = ActionItemBinding.inflate(LayoutInflater.from(context), null, false)
    sheetBinding.icon.setOnClickListener { dialog.dismiss() }
    sheetBinding.actionButton.setOnClickListener { dialog.dismiss() }

    dialog.setContentView(sheetBinding.root)
    dialog.show()
  }

  private fun confirmPending() {
    // Set before refreshAmounts, which returns early while this flag is false.
    pendingShown = true
    binding.setFirstFlag(true)
    refreshAmounts()
  }

  private fun showPendingState() {
    defaultVisibility = true
    binding.setSecondFlag(true)
    applyPendingColor()
  }

  private fun applyPendingColor() {
    binding.constraintRoot.setBackgroundColor(Color.parseColor(pendingColor))
  }

  /**
   * Example: with pendingEnabled true and balance 12.5, the amounts are written and the pending
   * style is applied; with balance 0, only the amounts are written.
   */
  private fun refreshAmounts() {
    if (!pendingShown) return
    binding.subtitleView.setAmountText(amount = amount, currency = currencyCode)
    binding.footerView.setAmountText(amount = balance, currency = currencyCode)
    if (pendingShown && pendingEnabled && balance > 0) {
      showPendingState()
    }
  }

  private fun setupStyle(attrs: AttributeSet?) {
    // A null attrs skips all styling, so the layout's own text sizes and padding stay in effect.
    attrs?.let {
      val attributes = context.obtainStyledAttributes(attrs, R.styleable.BalanceView)
      val titleTextSize =
        attributes.getDimensionPixelSize(R.styleable.BalanceView_titleTextSize, 0)
      // 0 is the default when the attribute is missing, so text size changes only for an explicit
      // positive value.
      if (titleTextSize > 0) {
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
      }
      val subtitleTextSize =
        attributes.getDimensionPixelSize(R.styleable.BalanceView_subtitleTextSize, 0)
      if (subtitleTextSize > 0) {
        binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
      }
      // The default of 8 is in pixels, so padding is applied even without these attributes;
      // setting either one to 0 leaves the layout padding untouched.
      val paddingHorizontal = attributes.getDimensionPixelSize(R.styleable.BalanceView_paddingHorizontal, 8)
      val paddingVertical = attributes.getDimensionPixelSize(R.styleable.BalanceView_paddingVertical, 8)
      if (paddingHorizontal > 0 && paddingVertical > 0) {
        binding.constraintRoot.setPadding(
          paddingHorizontal,
          paddingVertical,
          paddingHorizontal,
          paddingVertical,
        )
      }
      attributes.recycle()
    }
  }

  fun setHost(
    fragment: BaseFragment,
    uiHost: WalletDependencies,
  ) {
    this.fragment = fragment
    this.uiHost = uiHost
    pendingEnabled = false
  }

  fun setHostWithPendingFlag(
    fragment: BaseFragment,
    uiHost: WalletDependencies,
    pendingShown: Boolean,
  ) {
    this.fragment = fragment
    this.uiHost = uiHost
    pendingEnabled = pendingShown
  }

  fun setCustomDialogHost(
    uiHost: WalletDependencies,
    pendingShown: Boolean,
    showDialog: (DialogFragment) -> Unit,
  ) {
    customShowDialog = showDialog
    this.uiHost = uiHost
    pendingEnabled = pendingShown
  }

  /**
   * Values are always stored, but they only reach the views once the card has been confirmed.
   */
  fun setBalance(
    currencyCode: String,
    amount: Double,
    balance: Double,
  ) {
    this.currencyCode = currencyCode
    this.amount = amount
    this.balance = balance
    refreshAmounts()
  }

  /**
   * Takes effect only on the next showPendingState call, not on a card already in the pending
   * style.
   */
  fun setBackgroundColorOnPendingShown(color: String) {
    pendingColor = color
  }

  fun setCheckTransactionTvVisibility(show: Boolean) {
    binding.setThirdFlag(show)
  }

  fun setDefaultVisibility(shown: Boolean) {
    defaultVisibility = shown
    binding.setFirstFlag(shown)
    // Runs confirmPending only when shown is true, so only then does the card reach the confirmed
    // state.
    if (shown) confirmPending()
  }
}
