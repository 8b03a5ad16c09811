/*
 * A tutorial screen for sending. onCreateView inflates a view binding, then onViewCreated wires
 * the buttons and sets up a fragment-scoped view model. The view model marks the tutorial
 * completed as soon as the view is created. Its progress, session-expired and "houston" streams
 * are each routed to a launcher bound to this fragment. The next button replaces the tutorial's
 * activity with NewSendActivity.
 */
package com.gartara.presentation.ui.services.send.fragments.sendtutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R.layout as ResourceIds
import app.databinding2.SendTutorialBinding
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.send.NewSendActivity
import tutorial.SendTutorialViewModel

class SendTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int = ResourceIds.fragment_send_tutorial

    private lateinit var binding: SendTutorialBinding
    private lateinit var viewModel: SendTutorialViewModel

    override val screenNameForAnalytics: String get() = "send_onboarding_screen"


    companion object {
        fun newInstance() = SendTutorialFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return SendTutorialBinding
            .inflate(inflater, container, false)
            .also {
                // The binding is stored here, and setupListeners depends on it. Reading the
                // lateinit field before onCreateView has run would throw
                // UninitializedPropertyAccessException.
                binding = it
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the view model is set up, and both run only once the
        // binding from onCreateView exists.
        setupListeners()
        setupViewModel()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            this.onBackPressed()
        }

        binding.nextButton.setThrottledClickListener {
            val activity = requireActivity()
            // finish only schedules the activity to close, so NewSendActivity can still be started
            // next. Because the tutorial is dropped from the back stack, leaving the new screen
            // does not return to it.
            activity.finish()
            startActivity(NewSendActivity.newIntent(requireContext()))
        }
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so the same view model instance comes back when
        // the view is recreated within the fragment's lifetime.
        val tutorialViewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[SendTutorialViewModel::class.java]

        // This runs on every onViewCreated, including after view recreation, so the tutorial
        // counts as completed even if the user never presses next.
        tutorialViewModel.markTutorialCompleted()

        observeNonNull(
            tutorialViewModel.progressLive,
            StartWithToastLauncher(
                fragment = this
            )
        )

        // A session-expired event is turned into an activity start by the launcher, not handled in
        // this fragment.
        observeNonNull(
            tutorialViewModel.sessionExpiredLive,
            StartActivityLauncher(
                fragment = this
            )
        )

        observeNonNull(
            tutorialViewModel.houstonLive,
            StartActivityOnEvent(
                fragment = this
            )
        )

        viewModel = tutorialViewModel
    }
}
