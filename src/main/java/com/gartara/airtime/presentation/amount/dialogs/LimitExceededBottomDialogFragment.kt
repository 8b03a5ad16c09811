/*
 * Shows a bottom sheet with one message and a close button that dismisses it. The message is
 * passed to newInstance and stored in the fragment's arguments. onViewCreated reads it back and
 * setupUI writes it to messageText, so the sheet only shows text when it is built with newInstance
 * rather than the bare constructor.
 */
package com.gartara.airtime.presentation.amount.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.LimitExceededBottomDialogBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.AppGraph

/**
 * A bottom dialog needs to be shown when user exceeds the airtime limit.
 */
class LimitExceededBottomDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Defaults to the class's simple name. The screenNameForAnalytics setter can replace it at any
     * time.
     */
    private var screenName: String = LimitExceededBottomDialogFragment::class.java.simpleName
    /**
     * Set only in onViewCreated. It stays null if the fragment has no arguments or the key is
     * missing, and then messageText shows no text.
     */
    private var errorMessage: String? = null
    private lateinit var binding: LimitExceededBottomDialogBinding

    override var screenNameForAnalytics: String
        get() = this.screenName
        set(screenName) {
            this.screenName = screenName
        }

    override fun onAttach(context: Context) {
        // Looks up this screen's injector factory in the app graph
        val injectorFactory =
            AppGraph.getInstance()!!.androidInjectors.get()[LimitExceededBottomDialogFragment::class.java] as AndroidInjector.Factory<LimitExceededBottomDialogFragment>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        LimitExceededBottomDialogFragment::class.simpleName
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
        binding = LimitExceededBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message comes from arguments, not from a constructor field, so it is still there
        // after the system recreates the fragment.
        errorMessage = arguments?.getString(ERROR_MESSAGE_KEY)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // binding is safe to use here because onCreateView always assigns it before onViewCreated
        // calls this method.
        binding.messageText.text = errorMessage
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val ERROR_MESSAGE_KEY = "ERROR_MESSAGE"

        fun newInstance(message: String): LimitExceededBottomDialogFragment =
            LimitExceededBottomDialogFragment().apply {
                // The key is private to this class, so newInstance is the only place in this
                // document that fills the bundle that onViewCreated reads.
                arguments = bundleOf(ERROR_MESSAGE_KEY to message)
            }
    }
}
