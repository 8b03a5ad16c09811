/*
 * Shows the onboarding screen of the auth flow. The primary button sends Input.Boarded to the
 * injected state machine, and header taps are counted by OnboardingFragmentClickListener. A
 * consent result arriving on the child fragment manager moves on to the login screen. Dependencies
 * are injected in onCreate before super.onCreate, while the view model and listeners are set up in
 * onViewCreated once the view exists. Because the consent listener is bound to the view lifecycle,
 * it is registered again for each new view.
 */
package com.gartara.auth.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider

import ui.binding.viewBinding

import app.wallet10.WalletDependencies

import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthOnboardingBinding
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.FlowStep
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment
import com.gartara.auth.presentation.login.LoginFragment

import dagger.android.AndroidInjector

import javax.inject.Inject

import com.google.android.material.transition.MaterialFadeThrough

class OnboardingFragment : BaseFragment(), FlowStep {

    private val _binding: FragmentAuthOnboardingBinding by viewBinding(FragmentAuthOnboardingBinding::inflate)

    override fun getScreenNameForAnalytics(): String = "login_boarding"
    override var statusBarColor = R.color.white

    /**
     * Header tap counter shared with OnboardingFragmentClickListener, which increments it and
     * resets it to 0 on the fifth tap; it is internal so that class can reach it.
     */
    internal var _clickCount = 0

    /**
     * Read by the click listener, whose uiInteractor builds the intent started on the fifth tap.
     */
    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    @Inject
    lateinit var stateMachine: StateMachine

    private var _viewModel: OnboardingViewModel? = null

    /**
     * ViewModelProvider scoped to this fragment returns the same instance while its ViewModelStore
     * lives, so calling this on each new view does not restart the consent observation.
     */
    private fun setupViewModel() {
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get(OnboardingViewModel::class.java)
    }

    /**
     * Same injector lookup as the other auth screens: a missing factory throws, naming this class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((LibManager.get().androidInjectors.get() as Map<*, *>)[this::class.java] as AndroidInjector.Factory<Fragment>?)
            ?.create(this)
            ?.inject(this)
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    this::class.qualifiedName
                )
            )

        super.onCreate(savedInstanceState)

        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created before listeners are attached, and both depend on the view
        // existing.
        setupViewModel()
        attachListeners()
    }

    private fun attachListeners() {
        with(_binding.btnPrimary) {
            setOnClickListener {
                // The state machine decides the next step; this click does not navigate by itself.
                stateMachine.sendInput(Input.Boarded)
            }
        }

        // The counter lives on the fragment rather than in the listener, so a new listener for a
        // new view keeps the count.
        _binding.ivHeaderFill.setOnClickListener(OnboardingFragmentClickListener(this))

        // Only results set through this fragment's child manager arrive here, and
        // viewLifecycleOwner removes the listener when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_COLLECT_CONSENT,
            viewLifecycleOwner,
            FragmentResultListener { requestKey, bundle ->
                if (requestKey != REQUEST_KEY_COLLECT_CONSENT) return@FragmentResultListener

                // Only a positive consent pushes LoginFragment; a refusal leaves the user on this
                // screen.
                if (CollectConsentBottomSheetDialogFragment.didConsent(bundle)) {
                    pushStack(LoginFragment.newInstance())
                }
            })
    }

    companion object {

        /**
         * Request key under which the consent result is listened for.
         */
        private const val REQUEST_KEY_COLLECT_CONSENT = "OnboardingFragment.CollectConsent"

        fun newInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }
}
