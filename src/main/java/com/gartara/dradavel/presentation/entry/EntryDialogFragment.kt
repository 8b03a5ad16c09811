/*
 * Shows a small feedback dialog with three screens, each an EntryDialogUI object, and maps button
 * taps to EntryViewModel calls. onCreate injects the fragment before super.onCreate, so the view
 * model factory is ready when onViewCreated builds the view model, starts observing its state and
 * attaches listeners, in that order. Each click branches on the current content: on TestTheWater
 * it moves the view model to another screen, and on the feedback screens it records snooze or
 * omit, then closes the dialog or opens another flow. render applies each new content with an
 * animated layout change.
 */
package com.gartara.dradavel.presentation.entry

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.gartara.android_core_ui.presentation.BaseDialogFragment
import com.gartara.dradavel.LibManager
import com.gartara.dradavel.R
import com.gartara.dradavel.databinding.FragmentEntryDialogBinding
import com.gartara.dradavel.presentation.collect.CollectFeedbackActivity
import com.gartara.dradavel.utils.review
import dagger.android.AndroidInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.binding.viewBinding

class EntryDialogFragment: BaseDialogFragment() {

    /**
     * Inflated through the viewBinding delegate; onCreateView returns its root as the dialog's
     * view.
     */
    private val _binding: FragmentEntryDialogBinding by viewBinding(FragmentEntryDialogBinding::inflate)

    /**
     * Assigned in setupViewModel during onViewCreated; reading it earlier throws, which is why
     * onCancel checks isInitialized.
     */
    lateinit var viewModel: EntryViewModel

    override var screenNameForAnalytics: String = ""

    private fun attachListeners() {
        with(_binding) {
            imvDismiss.setOnClickListener {
                viewModel.snooze()
                dismiss()
            }

            // On TestTheWater this button moves to the negative screen instead of closing; on both
            // feedback screens it snoozes and closes.
            btnNegative.setOnClickListener {
                when(viewModel.currentState.uiState.content) {
                    EntryDialogUI.NegativeFeedback -> {
                        viewModel.snooze()
                        dismiss()
                    }

                    EntryDialogUI.PositiveFeedback -> {
                        viewModel.snooze()
                        dismiss()
                    }

                    EntryDialogUI.TestTheWater  -> {
                        viewModel.onNegativeFeedback()
                    }
                }
            }

            // NegativeFeedback snoozes, opens CollectFeedbackActivity and closes; PositiveFeedback
            // calls omit and lets launchReviewFlow close the dialog; TestTheWater moves to the
            // positive screen.
            btnPositive.setOnClickListener {
                when(viewModel.currentState.uiState.content) {
                    EntryDialogUI.NegativeFeedback -> {
                        viewModel.snooze()
                        startActivity(CollectFeedbackActivity.intent(requireContext()))
                        dismiss()
                    }

                    EntryDialogUI.PositiveFeedback -> {
                        viewModel.omit()
                        GlobalScope.launch {
                            launchReviewFlow()
                        }
                    }

                    EntryDialogUI.TestTheWater -> {
                        viewModel.onPositiveFeedback()
                    }
                }
            }

            // Acts only on PositiveFeedback; on the other two screens a tap does nothing.
            btnAdditionalAction.setOnClickListener {
                when(viewModel.currentState.uiState.content) {
                    EntryDialogUI.PositiveFeedback -> {
                        viewModel.omit()
                        dismiss()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun render(state: EntryViewModel.ViewState) {
        // The block receives an EntryDialogUI, so the title size and binding below come from one
        // of the three objects.
        state.uiState.handleIfNotHandled{ event ->
            val viewGroup = view!!.findViewById(R.id.vgRoot) as ConstraintLayout
            // Started before the changes below so that the switch to the new content animates
            // inside vgRoot.
            TransitionManager.beginDelayedTransition(viewGroup, AutoTransition())

            // getDimension returns pixels, hence COMPLEX_UNIT_PX; TestTheWater uses
            // text_size_large and the two feedback screens use text_size_normal.
            _binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(event.titleSizeResId))

            _binding.ui = event
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment and built with the injected factory, which is only available
        // after injection in onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[EntryViewModel::class.java]
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // fragment may live on.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?, ) {
        // Injecting into the fragment right at its creation so that the injected fields become available in onViewCreated/onCreateView methods
        (LibManager.get().androidInjectors!!.get()[EntryDialogFragment::class.java] as AndroidInjector.Factory<EntryDialogFragment>?)?.create(this)?.inject(this) ?: run {
            throw Exception(
                String.format(
                    "%s not bound in the graph",
                    EntryDialogFragment::class.simpleName
                )
            )
        }
        super.onCreate(savedInstanceState)
    }

    // Cancelling can happen before the view model is set up in onViewCreated, hence the
    // initialization check before snoozing.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::viewModel.isInitialized) {
            viewModel.snooze()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = _binding.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        attachListeners()
    }

    /**
     * When the fragment has no activity, nothing happens: neither dismiss nor the review call.
     */
    suspend fun launchReviewFlow() {
        activity?.let {
            dismiss()
            it.review()
        }
    }

    companion object {
        /**
         * Each read of this getter creates a new fragment.
         */
        val instance: EntryDialogFragment
            get() = EntryDialogFragment()
    }
}
