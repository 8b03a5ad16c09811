/*
 * Shows an SOS request screen with a ripple animation, a close icon and two sliders. Completing
 * the second slider reads the trip id from the hosting SosActivity and passes it to
 * CreateSosViewModel, while the close icon or the first slider finishes the activity. The view
 * model's live data then drive the screen: loading swaps the sliders for a progress bar, and a
 * failure or a result hands the failed or received fragment to clearStackAndPush. The binding must
 * be set in onCreateView before onViewCreated, onPause or onResume use it.
 */
package com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.SosActivity
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.failoed.SosFailedFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_received.SosReceivedFragment
import app.databinding2.SliderRippleBinding3 as SliderRippleBinding
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityLauncher
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setVisibleOrGone
import app.R
import app.sos2.CreateSosViewModel

class SosRequestFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.slider_ripple
    override val screenNameForAnalytics: String = SosRequestFragment::class.java.simpleName
    private lateinit var viewModel: CreateSosViewModel
    private lateinit var binding: SliderRippleBinding

    companion object {
        fun newInstance(): SosRequestFragment = SosRequestFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SliderRippleBinding.inflate(inflater, container, false)
        binding.rippleBackground.startRippleAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // The animation stops while paused and restarts in onResume, so it runs only while the
        // fragment is resumed.
        binding.rippleBackground.stopRippleAnimation()
        super.onPause()
    }

    override fun onResume() {
        binding.rippleBackground.startRippleAnimation()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener {
            requireActivity().finish()
        }

        binding.secondSlider.setOnSlideComplete {
            // A request is sent only when the host is a SosActivity and it returns a non-null id;
            // otherwise the slide does nothing.
            val sosMessage = (activity as? SosActivity)?.getTripId()
            sosMessage?.let {
                viewModel.requestSos(it)
            }
        }

        binding.firstSlider.setOnSlideComplete {
            requireActivity().finish()
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and built with the factory supplied by
        // BaseFragment.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CreateSosViewModel::class.java)
        observeNonNull(viewModel.failureLive) {
            clearStackAndPush(SosFailedFragment.newInstance())
        }
        observeNonNull(viewModel.loadingLive) { loading ->
            binding.secondSlider.setVisibleOrGone(!loading)
            binding.firstSlider.setVisibleOrGone(!loading)
            binding.progressBar.setVisibleOrGone(loading)
        }
        observeNonNull(viewModel.sosResult) {
            clearStackAndPush(SosReceivedFragment.newInstance())
        }

        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

}
