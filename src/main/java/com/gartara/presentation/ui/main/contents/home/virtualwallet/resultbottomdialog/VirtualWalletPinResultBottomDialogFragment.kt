/*
 * Bottom sheet that shows the result of setting a wallet PIN, built from a parcelable dialog
 * config passed in its arguments. create stores the config in a Bundle under the config class's
 * name, and onViewCreated reads it back under the same key. It then fills the title, icon, message
 * and button, hiding any views whose text is absent. An optional TextDialogListener receives
 * onSecondaryAction whichever way the sheet closes. Screen tracking runs only for the default
 * config.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.R
import app.cache.di.TextDialogListener
import dialogs.DialogConfig as VirtualWalletPinResultBottomDialogUI
import app.ui.helpers.gone
import app.helpers.setThrottledClickListener
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_virtual_wallet_pin_result_dialog.*
import java.io.IOException

class VirtualWalletPinResultBottomDialogFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.fragment_virtual_wallet_pin_result_dialog

    override val screenNameForAnalytics: String get() = "sbwallet_pin_new_success_screen"

    /**
     * Must be set before any call to trackScreen, since reading an unset lateinit throws.
     */
    private lateinit var uiModel: VirtualWalletPinResultBottomDialogUI

    /**
     * Held only in this field and not in the arguments.
     */
    private var dismissListener: TextDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments there is no config to draw from, so the sheet fails fast with an
        // IOException.
        if (arguments == null) {
            throw IOException("${this::class.java.simpleName} needs a ${VirtualWalletPinResultBottomDialogUI::class.java.simpleName} to populate")
        }
        // The key is the config class's full name, which is the same key create writes; uiModel is
        // set before super.onViewCreated runs.
        uiModel = arguments?.getParcelable<Parcelable>("${VirtualWalletPinResultBottomDialogUI::class.java.name}") as VirtualWalletPinResultBottomDialogUI
        super.onViewCreated(view, savedInstanceState)
        titleText.apply {
            uiModel.headerTitle?.let { text = getString(it) } ?: gone()
        }
        subtitleText.apply {
            // The subtitle is never given text here; it is only hidden, together with the title,
            // when headerTitle is null.
            if (uiModel.headerTitle == null) gone()
        }
        iconImage.apply {
            setImageResource(uiModel.icon)
        }
        messageText.apply {
            uiModel.run {
                // A string resource takes precedence over a plain title, so with both set,
                // titleRes is shown; with both null, the message view is hidden.
                when {
                    titleRes != null -> text = this@VirtualWalletPinResultBottomDialogFragment.resources.getString(titleRes)
                    title != null -> text = title
                    else -> gone()
                }
            }
        }

        actionButton.apply {
            text = this@VirtualWalletPinResultBottomDialogFragment.resources.getString(uiModel.doneButtonTitle)
            setThrottledClickListener {
                // The listener is told here and then dropped, so that onDismiss does not tell it
                // a second time.
                dismissListener?.onSecondaryAction()
                dismissListener = null
                dismiss()
            }
        }
    }

    override fun trackScreen(isTracking: Boolean) {
        // Any other config type skips the base tracking entirely.
        if (uiModel is VirtualWalletPinResultBottomDialogUI.DefaultConfig)
            super.trackScreen(isTracking)
    }

    fun setDismissListener(listener: TextDialogListener?) {
        dismissListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also runs for dismissals by swipe or back; after the action button it is already null.
        dismissListener?.onSecondaryAction()
        super.onDismiss(dialog)
    }

    companion object Factory {
        fun create(model: VirtualWalletPinResultBottomDialogUI): VirtualWalletPinResultBottomDialogFragment {
            val fragment = VirtualWalletPinResultBottomDialogFragment()
            // A newly built fragment has null arguments, so a fresh Bundle is created here.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable("${VirtualWalletPinResultBottomDialogUI::class.java.name}", model)
            return fragment
        }
    }

}
