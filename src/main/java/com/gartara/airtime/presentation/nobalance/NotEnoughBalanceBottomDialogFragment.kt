/*
 * Shows a fixed bottom sheet for the low-balance case, with close and dismiss buttons that both
 * just dismiss it. Unlike the limit dialog, it takes no arguments and shows no passed message, so
 * newInstance only wraps the constructor. It also overrides the base class's
 * trackOnScreenFirstOpen flag to false.
 */
package com.gartara.airtime.presentation.nobalance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.NotEnoughBalanceBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import app.AppGraph
import dagger.android.AndroidInjector

/**
 * A bottom dialog needs to be shown when user is too low on balance.
 */
class NotEnoughBalanceBottomDialogFragment : BaseBottomSheetDialogFragment() {
    private var screenName: String = ""
    /**
     * Set to false here, while the limit dialog keeps the base class's value.
     */
    override val trackOnScreenFirstOpen = false
    private lateinit var binding: NotEnoughBalanceBinding

    /**
     * Reads and replaces the private screenName, which this class sets nowhere except its initial
     * value.
     */
    override var screenNameForAnalytics: String
        get() = this.screenName
        set(screenName) {
            this.screenName = screenName
        }

    override fun onAttach(context: Context) {
        // Looks up this screen's injector factory in the app graph
        val injectorFactory =
            AppGraph.getInstance()!!.androidInjectors.get()[NotEnoughBalanceBottomDialogFragment::class.java] as AndroidInjector.Factory<NotEnoughBalanceBottomDialogFragment>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        NotEnoughBalanceBottomDialogFragment::class.simpleName
                    )
                )
        // Injection runs before super.onAttach, so injected members are ready before the base
        // class's attach step runs.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotEnoughBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Both buttons do the same thing, so either one closes the sheet with no other effect.
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(): NotEnoughBalanceBottomDialogFragment =
            NotEnoughBalanceBottomDialogFragment()
    }
}
