/*
 * Shows a pulsing SOS screen from which the user can resend an SOS for the host activity's trip.
 * The action button calls SosViewModel.sendSos, and LiveData observers on that view model drive
 * the UI: loading swaps the button and slider for a progress bar, a failure shows a snackbar, and
 * a response clears the back stack and shows SosReceivedFragment. The binding is created in
 * onCreateView before onViewCreated wires the observers and listeners, which both use it. Sliding
 * closes the whole activity, and the image acts as back.
 */
package com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.failoed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.databinding2.SliderRippleBinding
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.profile.SosViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.SosActivity
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_received.SosReceivedFragment

class SosFailedFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. onPause, onResume and the observers all touch it, so none of them
     * may run before the view is inflated.
     */
    lateinit var binding: SliderRippleBinding
    private lateinit var viewModel: SosViewModel

    override fun getLayoutId(): Int = ResourceIds.slider_ripple

    override val screenNameForAnalytics: String = SosFailedFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SliderRippleBinding.inflate(inflater, container, false)
        // Starts the animation at inflation. onPause and onResume then stop and restart it, so it
        // runs only while the screen is in the foreground.
        binding.rippleBackground.startRippleAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        binding.rippleBackground.stopRippleAnimation()
        super.onPause()
    }

    override fun onResume() {
        binding.rippleBackground.startRippleAnimation()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model must be set up before the listeners, because the action button's handler
        // calls viewModel.sendSos.
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(SosViewModel::class.java)
            .apply {
                observeNonNull(failureLive) {
                    showSnackbar(it.message ?: getString(StringRes.generic_error), "")
                }
                // The progress bar takes the place of both inputs while loading. This stops a
                // second send or a slide during a request that is still in flight.
                observeNonNull(loadingLive) { isLoading ->
                    binding.actionButton.setVisibleOrGone(!isLoading)
                    binding.slider.setVisibleOrGone(!isLoading)
                    binding.progressBar.setVisibleOrGone(isLoading)
                }
                // Any non-null response counts as success. The stack is cleared so that back
                // cannot return to this screen.
                observeNonNull(sosResponse) {
                    replaceFragment(SosReceivedFragment.newInstance())
                }
                // The progress, session-expired and houston events are handed to shared launcher
                // helpers that start other screens from this fragment.
                observeNonNull(progressLive, StartWithToastLauncher(this@SosFailedFragment))
                observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SosFailedFragment))
                observeNonNull(houstonLive, StartActivityOnEvent(this@SosFailedFragment))
            }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener(::onSendSosClick)
        binding.image.setOnClickListener(::onBackClick)
        // Finishing the activity closes the whole SOS flow, not just this fragment.
        binding.slider.setOnSlideComplete { requireActivity().finish() }
    }

    private fun onBackClick(view: View) {
        // Delegates to the activity's dispatcher, so any registered back callbacks still run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSendSosClick(view: View) {
        // Stays null if the fragment is hosted outside SosActivity or the intent carried no trip
        // id. In that case the tap sends nothing.
        val tripId = (activity as? SosActivity)?.getTripId()
        tripId?.let { viewModel.sendSos(it) }
    }

    private fun replaceFragment(fragment: Fragment) {
        clearStackAndPush(fragment)
    }

    companion object {
        fun newInstance(): SosFailedFragment = SosFailedFragment()
    }
}
