/*
 * Shows the active-SOS screen with a wave animation and offers a slider that asks
 * CancelSosViewModel to check the active SOS for the host's trip. When the view model reports the
 * SOS cancelled, the activity finishes. Back, the car icon and a cancellation all close the
 * activity rather than returning to an earlier fragment. Loading hides the slider behind a
 * progress bar, and failures show a snackbar.
 */
package com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_received

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.databinding2.SliderIconBinding
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.injection.flow.CancelSosViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.SosActivity

class SosReceivedFragment : BaseFragment() {
    override fun getLayoutId(): Int = ResourceIds.slider_ripple

    override val screenNameForAnalytics: String = SosReceivedFragment::class.java.simpleName

    /**
     * Inflated in onCreateView and read by the lifecycle callbacks, the observers and the
     * listeners that run after it.
     */
    lateinit var binding: SliderIconBinding

    private lateinit var viewModel: CancelSosViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SliderIconBinding.inflate(inflater, container, false)
        // Started here and restarted in onResume, so the animation resumes after the screen
        // returns from the background.
        binding.waveAnimationView.startRippleAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops the animation while the screen is not visible. It runs before super so the view is
        // still in its resumed state.
        binding.waveAnimationView.stopRippleAnimation()
        super.onPause()
    }

    override fun onResume() {
        binding.waveAnimationView.startRippleAnimation()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created first because the slide-complete listener calls
        // viewModel.checkActiveSos.
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(CancelSosViewModel::class.java)
            .apply {
                observeNonNull(failureLive) {
                    showSnackbar(it.message ?: getString(StringRes.generic_error), "")
                }
                // Hiding the slider during loading blocks a repeated check while a request is
                // pending.
                observeNonNull(loadingLive) { isLoading ->
                    binding.slider.setVisibleOrGone(!isLoading)
                    binding.progressBar.setVisibleOrGone(isLoading)
                }
                // Only a true value closes the flow. A false value leaves the screen open so the
                // user can slide again.
                observeNonNull(getSosCancelled()) { if (it) requireActivity().finish() }
                observeNonNull(progressLive, StartWithToastLauncher(this@SosReceivedFragment))
                observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SosReceivedFragment))
                observeNonNull(houstonLive, StartActivityOnEvent(this@SosReceivedFragment))
            }
    }

    private fun setupListeners() {
        // The callback is tied to the view's lifecycle on the activity's dispatcher, so while the
        // view lives back finishes the activity instead of popping fragments.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        binding.carIcon.setOnClickListener(::onCloseClick)
        binding.slider.setOnSlideComplete {
            // With no SosActivity host or no trip id, the slide completes without calling the view
            // model.
            val tripId = (activity as? SosActivity)?.getTripId()
            tripId?.let { viewModel.checkActiveSos(tripId) }
        }
    }

    private fun onCloseClick(view: View) {
        // Closes the whole activity, the same as back on this screen.
        requireActivity().finish()
    }

    companion object {
        fun newInstance(): SosReceivedFragment = SosReceivedFragment()
    }
}
