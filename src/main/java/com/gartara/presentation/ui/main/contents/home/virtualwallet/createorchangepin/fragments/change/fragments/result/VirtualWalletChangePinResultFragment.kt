/*
 * Shows the result of a PIN change using a parcelable options object passed in the fragment
 * arguments, and fills the icon, title, message and button text from it. newInstance stores the
 * options under the options class's fully qualified name, and onViewCreated reads them back under
 * the same key before filling the views and wiring the buttons. The options' subtype decides both
 * whether screen tracking runs and what the main button does.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.dialogs.DialogOptions as VirtualWalletChangePinResultUI
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.helpers.setThrottledClickListener
import java.io.IOException
import kotlinx.android.synthetic.main.virtual_wallet_change_pin_result.*
import app.R

class VirtualWalletChangePinResultFragment : BaseFragment() {
  companion object {
    fun newInstance(virtualWalletChangePinResultUI: VirtualWalletChangePinResultUI) =
        VirtualWalletChangePinResultFragment().apply {
          arguments =
              (arguments
                  ?: Bundle()).apply {
                // The key is the options class name, and it must match the key read back in
                // onViewCreated.
                putParcelable(VirtualWalletChangePinResultUI::class.java.name, virtualWalletChangePinResultUI)
              }
        }
  }

  /**
   * This is assigned in onViewCreated, and any read before that throws because it is lateinit.
   */
  private lateinit var ui: VirtualWalletChangePinResultUI
  override fun getLayoutId(): Int = R.layout.virtual_wallet_change_pin_result
  override val screenNameForAnalytics: String get() =
      "sbwallet_pin_change_success_screen"

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val message = "${javaClass.simpleName} needs a ${VirtualWalletChangePinResultUI::class.java.simpleName} to populate"
    // This throws only when the fragment was built with no arguments at all; if the arguments
    // exist but lack the entry, the failure happens at the cast below instead.
    if (arguments == null) {
      throw IOException(message)
    }
    // This is assigned before populateViews and setupButtons run, since both read ui.
    ui = arguments?.getParcelable<Parcelable>("${VirtualWalletChangePinResultUI::class.java.name}") as VirtualWalletChangePinResultUI
    super.onViewCreated(view, savedInstanceState)
    populateViews()
    setupButtons()
  }

  override fun trackScreen(isVisible: Boolean) {
    // Only the confirm variant reports the screen, so the cancel variant never reaches the base
    // tracking.
    if (ui is VirtualWalletChangePinResultUI.ConfirmDialogOptions) {
      super.trackScreen(isVisible)
    }
  }

  private fun setupButtons() {
    toolbar.setNavigationOnClickListener {
      onNavigationClick(it)
    }

    button.setThrottledClickListener {
      // Confirm closes the whole activity and Cancel goes back one step; any other subtype leaves
      // the click with no effect.
      when (ui) {
        is VirtualWalletChangePinResultUI.ConfirmDialogOptions -> {
          activity?.finish()
        }
        is VirtualWalletChangePinResultUI.CancelDialogOptions -> {
          activity?.onBackPressed()
        }
      }
    }
  }

  private fun onNavigationClick(v: View) {
    activity?.onBackPressed()
  }

  private fun populateViews() {
    // The options carry resource ids, so each is resolved here through setImageResource or
    // getText.
    image_icon.setImageResource(ui.icon)
    title_textview.text = getText(ui.titleRes)
    message_textview.text = getText(ui.message)
    button.text = getText(ui.positiveButtonTitle)
  }
}
