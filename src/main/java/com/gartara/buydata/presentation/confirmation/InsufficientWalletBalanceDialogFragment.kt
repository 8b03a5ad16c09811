/*
 * Bottom sheet shown when the wallet cannot cover a payment, built from a wallet balance that
 * getInstance stores in the fragment arguments. onCreate injects the wallet dependencies first.
 * onViewCreated then reads the balance back, picks the Empty or InsufficientFunds UI and wires the
 * buttons. The top-up button opens the intent supplied by the wallet dependencies and closes the
 * sheet.
 */
package com.gartara.buydata.presentation.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.databinding.FragmentInsufficientWalletBalanceDialogBinding
import ui.binding.viewBinding
import java.io.IOException
import javax.inject.Inject

class InsufficientWalletBalanceDialogFragment : BaseBottomSheetDialogFragment() {
    override var screenNameForAnalytics: String = ""

    @Inject lateinit var legacyBridgeManager: WalletDependencies

    private val binding by viewBinding { FragmentInsufficientWalletBalanceDialogBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so legacyBridgeManager is set before the base
        // class or the top-up listener can reach it.
        injectFragment()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage =
            "${InsufficientWalletBalanceDialogFragment::class.java.simpleName} needs a ${Double::class.javaObjectType.simpleName} to populate"
        // The wallet balance is stored under the boxed Double class name
        val walletBalance = arguments?.getSerializable("" + Double::class.javaObjectType.name) as Double?
            ?: throw IOException(errorMessage)
        // Only a balance of exactly 0.0 selects Empty. For example, 0.0 gives Empty, while 12.5 or
        // any negative value gives InsufficientFunds.
        binding.source = if (walletBalance == 0.0) InsufficientBalanceUI.Empty else InsufficientBalanceUI.InsufficientFunds
        attachListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun injectFragment() {
        // The factory is looked up by this class in the library's injector map. A missing entry
        // casts to null and ends in the thrown Exception.
        val injector = LibManager.get().androidInjectors.get()[InsufficientWalletBalanceDialogFragment::class.java] as dagger.android.AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment>?
            ?: throw Exception("${InsufficientWalletBalanceDialogFragment::class.simpleName} not bound in the graph")

        injector.create(this).inject(this)
    }

    private fun attachListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnTopUp.setOnClickListener {
            startActivity(legacyBridgeManager.uiInteractor.createTopUpIntent(requireContext()))
            dismiss()
        }
    }

    companion object {
        /**
         * The key written here must match the one onViewCreated reads, or the sheet throws when
         * its view is created.
         */
        fun getInstance(walletBalance: Double): InsufficientWalletBalanceDialogFragment {
            return InsufficientWalletBalanceDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("" + Double::class.javaObjectType.name, walletBalance)
                }
            }
        }
    }
}
