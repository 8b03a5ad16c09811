/*
 * Shows the captured document image passed as a navigation argument and lets the user submit it or
 * go back to retake it. onCreate injects dependencies first, then onViewCreated gets a
 * per-fragment view model (given the file, its state observed and rendered) and a shared view
 * model owned by an enclosing fragment, then binds the image and wires the buttons. Submitting
 * goes to the shared view model, while every back path (retake, toolbar, system back) goes through
 * one delayed, guarded navigateBack. render turns each ViewState into binding variables, clearing
 * error texts in any state other than Invalid.
 */
package com.gartara.kyc.presentation.collectverification.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.failures.DomainFailure
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.core.utils.OnBackPressedInterceptor
import com.gartara.kyc.databinding.FragmentVerifyDocumentBinding
import com.gartara.kyc.presentation.collectverification.CollectVerificationSharedViewModel
import com.gartara.kyc_api.domain.failure.ImageValidationFailure
import dagger.android.AndroidInjector
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Implementing OnBackPressedInterceptor routes system back presses through the same delayed
 * navigateBack as the on-screen buttons.
 */
internal class VerifyDocumentFragment : BaseFragment(), OnBackPressedInterceptor {
    private val _binding by viewBinding(FragmentVerifyDocumentBinding::inflate)
    private val _args by navArgs<VerifyDocumentFragmentArgs>()
    private lateinit var _viewModel: VerifyDocumentViewModel
    private lateinit var _sharedViewModel: CollectVerificationSharedViewModel
    /**
     * Becomes non-null once a delayed back navigation is scheduled; the shown code never resets
     * it, so later back requests on this instance do nothing.
     */
    private var _navigateBackJob: Job? = null

    /**
     * Called when the fragment is created.
     * This where we should perform Dependency Injection
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this class's injector factory in the library-wide map and throws an Exception
        // naming the class if none is bound; injection runs before super.onCreate so injected
        // fields such as viewModelFactory are set before any base setup.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ((LibManager.androidInjectors.get() as Map<*, *>)[VerifyDocumentFragment::class.java] as AndroidInjector.Factory<VerifyDocumentFragment>?)
            ?: throw Exception(String.format("%s not bound in the graph", VerifyDocumentFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Shared-element transform with a transparent scrim (0), 500 ms duration, and all
        // container colors -1, which as an ARGB int is opaque white.
        sharedElementEnterTransition = com.google.android.material.transition.MaterialContainerTransform().apply {
            setScrimColor(0)
            setDuration(500L)
            setAllContainerColors(-1)
        }
        // Entering fades over 1000 ms, while leaving back uses a much shorter 100 ms fade.
        enterTransition = com.google.android.material.transition.MaterialFadeThrough().apply {
            setDuration(1000L)
        }
        returnTransition = com.google.android.material.transition.MaterialFadeThrough().apply {
            setDuration(100L)
        }
    }

    /**
     * The root comes from the viewBinding delegate rather than the inflater arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        _binding.root

    /**
     * Called immediately when the view has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrieve the view model
        _viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(VerifyDocumentViewModel::class.java).also {
                // The file is handed to the view model before observing; observing with
                // viewLifecycleOwner stops updates once the view is destroyed.
                it.setFile(_args.file)
                it.state.observe(viewLifecycleOwner, ::render)
            }

        // Retrieve the shared view model
        _sharedViewModel = ViewModelProvider(
            if (parentFragment is NavHostFragment) {
                // This fragment is in a NavHost -> shared VM belongs to grandparent
                parentFragment?.parentFragment as BaseFragment
            } else {
                // Otherwise the shared VM belongs to the parent
                parentFragment as BaseFragment
            }, viewModelFactory.get()
        ).get(CollectVerificationSharedViewModel::class.java)

        // Runs only after both view models are assigned, since the click listeners use
        // _sharedViewModel.
        bindData()
        attachListeners()
    }

    private fun bindData() = _binding.run {
        ivResult.setImageURI(_args.file)
    }

    private fun attachListeners() = _binding.run {
        // Proceed submits the same file URI to the shared view model; this fragment does not
        // navigate on its own here.
        btnProceed.setOnClickListener {
            _sharedViewModel.submitVerification(_args.file)
        }

        btnRetake.setOnClickListener {
            navigateBack()
        }

        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    private fun navigateBack() {
        if (_navigateBackJob == null) { // Prevents navigation to be invoked multiple times
            // Launched in lifecycleScope, so if the fragment is destroyed within the 500 ms delay
            // the navigateUp call is cancelled.
            _navigateBackJob = lifecycleScope.launch {
                delay(500L)
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Renders the view model state into the layout
     *
     * @param state State to render
     */
    private fun render(state: VerifyDocumentViewModel.ViewState) {
        _binding.let {
            // Both flags are recomputed on every state, so at most one of them is true at a time.
            it.isValid = state is VerifyDocumentViewModel.ViewState.Verified
            it.isVerifying = state is VerifyDocumentViewModel.ViewState.Verifying

            when (state) {
                is VerifyDocumentViewModel.ViewState.Uploading -> {
                    // Progress is rounded and capped but not floored; for example 100.6 rounds to
                    // 101 and is shown as 100.
                    it.uploadProgress = state.progress.roundToInt().coerceAtMost(100)
                }
                is VerifyDocumentViewModel.ViewState.Invalid -> {
                    val error = state.error
                    // BlurredImage is tested first so it gets the extra details line from its
                    // resolution string resource; other DomainFailures show only their message.
                    when (error) {
                        is ImageValidationFailure.BlurredImage -> {
                            it.validationError = error.displayMessage.print(requireContext())
                            it.validationErrorDetails = getString(error.resolution)
                        }
                        is DomainFailure -> {
                            it.validationError = error.displayMessage.print(requireContext())
                            it.validationErrorDetails = null
                        }
                        else -> {
                            it.validationError = getString(R.string.unknown_error)
                            it.validationErrorDetails = null
                        }
                    }
                }
                else -> {
                    // Clearing here keeps an earlier Invalid error from staying on screen once the
                    // state moves on.
                    it.validationError = null
                    it.validationErrorDetails = null
                }
            }
        }
    }

    /**
     *  Intercepts back navigation and navigates back with a delay
     *
     *  @return Whether back has been consumed by the fragment
     */
    override fun onBackRequested(): Boolean {
        navigateBack()
        // Always consumes the back press; the actual navigation happens later in the delayed job.
        return true
    }
}
