/*
 * Shows a bottom sheet telling the user the wallet balance is too low and offers a way to top it
 * up. newInstance stores the balance in the arguments bundle. onViewCreated reads it back and
 * picks one of two indicator models, and attachListeners wires the close icon and the confirm
 * button. Injection in onCreate has to run first, because the confirm handler reads
 * legacyBridgeManager.
 */
package com.gartara.syberel.presentation.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.databinding.InsufficientWalletBalanceBinding
import java.io.IOException
import javax.inject.Inject
import app.wallet10.WalletDependencies
import syberel.confirmation.TitleDescriptionOption
import ui.binding.viewBinding
import app.injection3.EvdeVanComponent

class InsufficientWalletBalanceDialogFragment : BaseBottomSheetDialogFragment() {
    private var screenName: String = ""
    private val _binding by viewBinding(BindingInflater)

    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    companion object {

        /**
         * The key is the boxed Double class name, the same key onViewCreated reads back. A fresh
         * fragment has null arguments, so a Bundle is created before the balance is stored.
         */
        fun newInstance(
            walletBalance: Double
        ) = InsufficientWalletBalanceDialogFragment().apply {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putSerializable(Double::class.javaObjectType.name, walletBalance)
        }
    }

    override var screenNameForAnalytics: String
        get() = screenName
        set(name) {
            this.screenName = name
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up the injector factory registered for this class and injects fields before
        // super.onCreate, so legacyBridgeManager is set before the base class lifecycle runs. If
        // no factory is bound, it throws an exception naming the class.
        EvdeVanComponent.getInstance()!!.androidInjectors!!.get().apply {
            val injectorFactory =
                get(InsufficientWalletBalanceDialogFragment::class.java) as AndroidInjector.Factory<Any>?
                    ?: throw Exception(
                        String.format(
                            "%s not bound in the graph",
                            InsufficientWalletBalanceDialogFragment::class.simpleName
                        )
                    )
            injectorFactory.create(this@InsufficientWalletBalanceDialogFragment).inject(
                this@InsufficientWalletBalanceDialogFragment
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requiredMessages = "${InsufficientWalletBalanceDialogFragment::class.java.simpleName} needs" +
            " a ${Double::class.javaObjectType.simpleName} to populate"

        // A missing balance argument fails fast with an IOException that names the required type.
        val walletTopUpOptions =
            arguments?.getSerializable(Double::class.javaObjectType.name) as Double?
            ?: throw IOException(requiredMessages)

        // This is an exact comparison. newInstance(0.0) selects PrimaryOption, while any other
        // value, such as 12.5 or a negative balance, selects SecondaryOption.
        if (walletTopUpOptions == 0.0) {
            _binding.setIndicatorModel(TitleDescriptionOption.PrimaryOption)

        } else {
            _binding.setIndicatorModel(TitleDescriptionOption.SecondaryOption)
        }

        attachListeners()
    }

    private fun attachListeners() {
        _binding.rightIcon.setOnClickListener { dismiss() }
        // Starts the top-up screen with the intent built by the wallet dependencies' interactor,
        // then closes this sheet.
        _binding.confirmButton.setOnClickListener {
            startActivity(legacyBridgeManager.uiInteractor.createTopUpIntent(requireContext()))
            dismiss()
        }
    }

    /**
     * Inflates with no parent container. The viewBinding delegate uses it to build the binding.
     */
    private object BindingInflater : Function1<LayoutInflater, InsufficientWalletBalanceBinding> {
        override fun invoke(inflater: LayoutInflater): InsufficientWalletBalanceBinding =
            InsufficientWalletBalanceBinding.inflate(inflater)
    }
}
