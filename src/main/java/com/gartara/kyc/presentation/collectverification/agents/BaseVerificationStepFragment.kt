/*
 * Base for verification step screens that takes over back presses. A press first tries to pop the
 * navigation back stack and, on success, tells the shared view model a step was removed. When
 * nothing can be popped, the host activity is asked to regain navigation, and the controller
 * navigates up if it declines.
 */
package com.gartara.kyc.presentation.collectverification.agents

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import com.gartara.kyc.core.presentation.BaseFragment
import com.gartara.kyc.presentation.collectverification.CollectVerificationSharedViewModel
import com.gartara.kyc.presentation.main.CollectDocumentActivity

internal abstract class BaseVerificationStepFragment : BaseFragment() {

    /**
     * Subclasses must assign this; until they do, back presses still pop but skip onPopStep.
     */
    protected lateinit var sharedViewModel: CollectVerificationSharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps inside the graph are popped first; otherwise the host activity may take over navigation
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (findNavController().popBackStack()) {
                    if (::sharedViewModel.isInitialized) {
                        sharedViewModel.onPopStep()
                    }
                } else {
                    val docActivity = (activity as? CollectDocumentActivity)
                    // Only a CollectDocumentActivity returning false leads to navigateUp; with any
                    // other activity the null result matches neither case, so the press does
                    // nothing further.
                    if (docActivity?.regainNavigationControl() == false) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is added again when a new view is created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
