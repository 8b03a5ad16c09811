/*
 * Hosts a nested navigation graph for document collection and drives it from a view model.
 * onCreate injects the fragment through a factory looked up in LibManager's injector map.
 * onViewCreated then sets up the nested NavController and back handling, obtains the view model,
 * initializes it with the navigation arguments and observes its state and errors. render turns
 * state into navigation: a verified flag opens the summary in the outer graph, and a forward step
 * change sends the nested graph to the document screen for that step. A back press goes first to
 * the shown child, then to the nested back stack, then to the activity or the outer graph.
 */
package com.gartara.kyc.presentation.collectverification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.core.utils.OnBackPressedInterceptor
import com.gartara.kyc.databinding.FragmentCollectVerificationBinding
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragment
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragmentDirections
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentFragment
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentFragmentDirections
import com.gartara.kyc.presentation.main.CollectDocumentActivity

import dagger.android.AndroidInjector

class CollectVerificationFragment : BaseFragment() {
    private val _binding by viewBinding(FragmentCollectVerificationBinding::inflate)
    private val _args: CollectVerificationFragmentArgs by navArgs()

    /**
     * Assigned in setupNavigation, which runs before the view model is observed, so render and the
     * back callback can rely on them being set.
     */
    private lateinit var _navHostFragment: NavHostFragment
    private lateinit var _navigationController: NavController
    /**
     * Stays null until onViewCreated has obtained the view model.
     */
    private var _viewModel: CollectVerificationSharedViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before the fragment is created
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = LibManager.androidInjectors.get()[CollectVerificationFragment::class.java]
            as AndroidInjector.Factory<CollectVerificationFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", CollectVerificationFragment::class.qualifiedName)
            )
        // If no factory is bound for this class, the lookup above throws with the class's
        // qualified name, so the fragment cannot start without its binding.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = _binding.root

    @SuppressLint("RestrictedApi", "FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before observing, because render and the back callback use
        // _navHostFragment and _navigationController.
        setupNavigation()
        // Scoped to this fragment. initialize runs on every view creation, with the same
        // countryCode and method arguments.
        ViewModelProvider(this, viewModelFactory.get())
            .get(CollectVerificationSharedViewModel::class.java)
            .apply {
                initialize(_args.countryCode, _args.method)
                // Observes with viewLifecycleOwner, so the observers are removed with the view and
                // added once more when it is recreated.
                state.observe(viewLifecycleOwner, this@CollectVerificationFragment::render)
                errorStream.observe(viewLifecycleOwner) { this@CollectVerificationFragment.handleFailure(it) }
            }.also { _viewModel = it }
    }

    private fun render(state: CollectVerificationSharedViewModel.ViewState) {
        // isVerified is compared with true, so a false or null value leaves the screen unchanged.
        state.isVerified.onlyIfChanged {
            if (it == true) findNavController().navigate(CollectVerificationFragmentDirections.toSummaryFragment())
        }
        state.currentStepIndex.onlyIfChanged {
            // Only forward moves navigate. A backward index change leaves the nested graph where
            // it is.
            if (!(state.isMovingForward)) return@onlyIfChanged
            // If there is no current step, or peek gives null, no navigation happens.
            state.currentStep?.peek()?.let { step ->
                // Assumes the first child fragment is the one currently shown
                val fragments = _navHostFragment.childFragmentManager.fragments
                // Each source screen has its own generated Directions action to the document
                // screen, so the type of the shown child picks the action. For example, from
                // VerifyDocumentFragment the step is passed through
                // VerifyDocumentFragmentDirections. Any other child type does nothing.
                when (val current = fragments[0] as Fragment) {
                    is InitializeVerificationFragment -> _navigationController.navigate(
                        InitializeVerificationFragmentDirections.toCollectDocumentFragment(
                            step
                        )
                    )
                    is CollectDocumentFragment -> _navigationController.navigate(
                        CollectDocumentFragmentDirections.toCollectDocumentFragment(
                            step
                        )
                    )
                    is VerifyDocumentFragment -> _navigationController.navigate(
                        VerifyDocumentFragmentDirections.toCollectDocumentFragment(
                            step
                        )
                    )
                    else -> Unit // nothing to do really
                }
            }
        }
    }

    private fun setupNavigation() {
        // The controller comes from the nested host, not from findNavController, which for this
        // fragment returns the outer graph's controller.
        _navHostFragment = childFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        _navigationController = _navHostFragment.navController
        // Created enabled, so it receives every back press while this view is alive.
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentFragment = _navHostFragment.childFragmentManager.fragments[0] as Fragment
                // The shown child may consume the back press through OnBackPressedInterceptor
                if ((currentFragment !is OnBackPressedInterceptor || !currentFragment.onBackRequested())
                    && !_navigationController.popBackStack()
                ) {
                    // The nested graph could not handle it; let the activity or the outer navigation do it
                    (this@CollectVerificationFragment.activity as? CollectDocumentActivity)?.let {
                        // If the activity takes navigation control back, the press ends here.
                        // Otherwise the outer graph navigates up. When the activity is not a
                        // CollectDocumentActivity, nothing happens.
                        if (it.regainNavigationControl()) return
                        this@CollectVerificationFragment.findNavController().navigateUp()
                    }
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and added again on
        // the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

}
