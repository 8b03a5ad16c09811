/*
 * Shows a bottom sheet that reports an insufficient wallet balance. The header icon always
 * dismisses it. The action button runs a callback that defaults to dismiss, and newInstance
 * replaces that default when a caller supplies one. The binding comes from a viewBinding delegate,
 * and dependencies are injected in onCreate before super runs.
 */
package com.gartara.wallet_to_mobile_money.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.binding2.DialogHeaderBinding as FragmentWalletToMobileMoneyInsufficientWalletBalanceDialogBinding
import mobilemoney.ComponentHolder

class InsufficientWalletBalanceDialogFragment : BaseBottomSheetDialogFragment() {

    private var screenName = ""
    /**
     * The callback lives in a field rather than the arguments, so a fragment that the system
     * recreates falls back to dismiss.
     */
    private var onDismissCallback: (() -> Unit) = ::dismiss

    companion object {
        fun newInstance(callback: (() -> Unit)? = null): InsufficientWalletBalanceDialogFragment {
            return InsufficientWalletBalanceDialogFragment().apply {
                // A null callback keeps the default, so the action button then behaves like the
                // header icon.
                if (callback != null) { this.onDismissCallback = callback }
            }
        }
    }

    /**
     * The delegate inflates the layout, so onCreateView only returns its root.
     */
    private val _binding by viewBinding(
        FragmentWalletToMobileMoneyInsufficientWalletBalanceDialogBinding::inflate
    )

    private fun attachListeners() {
        _binding.apply {
            iconStart.setOnClickListener {
                dismiss()
            }
            actionButton.setOnClickListener {
                // ConfirmationFragment passes onBackPressed here, so from that screen this button
                // leaves the screen instead of closing only the sheet.
                onDismissCallback()
            }
        }
    }

    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects dependencies through the factory bound for this class
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[InsufficientWalletBalanceDialogFragment::class.java] as AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", InsufficientWalletBalanceDialogFragment::class.qualifiedName))
        // Injection happens in onCreate here, unlike the other fragments in this package, which
        // inject in onAttach; it still runs before the super call.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }
}
