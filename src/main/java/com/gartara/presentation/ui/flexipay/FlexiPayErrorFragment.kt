/*
 * Shows a FlexiPay error as a bottom sheet whose message comes from a private enum stored in the
 * fragment's arguments. Each companion factory writes one ErrorType under the enum's class name,
 * and onViewCreated reads it back under that same key. It then sets the message text and makes
 * both buttons dismiss the sheet. Build the fragment through a factory, because a missing argument
 * makes onViewCreated throw.
 */
package com.gartara.presentation.ui.flexipay

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton
import app.helpers.findView
import app.R
import java.io.IOException

class FlexiPayErrorFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.fragment_flexi_pay_error
    override val screenNameForAnalytics: String = "flexipay_error_screen"
    /**
     * Resolved on first access, so it must not be read before the view exists.
     */
    private val messageView: MaterialTextView by lazy {
        findView<MaterialTextView>(R.id.flexiPayErrorMessage)
    }
    private val confirmButton: SBCustomButton by lazy {
        findView<SBCustomButton>(R.id.flexiPayErrorButton)
    }
    private val closeButton: MaterialButton by lazy {
        // The close button sits inside the header view, so it is found in two steps.
        findView<View>(R.id.flexiPayErrorHeader).findViewById<MaterialButton>(R.id.iconCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = "${javaClass.simpleName} needs a ${ErrorType::class.java.simpleName} to populate"
        // Missing arguments or a missing entry throw IOException, and the cast expects the stored
        // value to be an ErrorType.
        val errorType = (arguments?.getSerializable(ErrorType::class.java.name)
            ?: throw IOException(message)) as ErrorType
        messageView.text = getString(errorType.messageRes)
        confirmButton.setClickAction { dismiss() }
        closeButton.setOnClickListener { dismiss() }
    }

    companion object {

        fun createNoWalletFragment(): FlexiPayErrorFragment {
            val fragment = FlexiPayErrorFragment()
            // A new instance has no arguments, so a Bundle is created before the entry is written.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(ErrorType::class.java.name, ErrorType.NO_WALLET)
            return fragment
        }

        fun createServiceDisruptionFragment(): FlexiPayErrorFragment {
            val fragment = FlexiPayErrorFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(ErrorType::class.java.name, ErrorType.SERVICE_DISRUPTION)
            return fragment
        }
    }

    /**
     * Each constant carries the string resource shown as the message.
     */
    private enum class ErrorType(val messageRes: Int) {
        SERVICE_DISRUPTION(R.string.flexipay_service_disruption),
        NO_WALLET(R.string.flexipay_no_wallet)
    }
}
