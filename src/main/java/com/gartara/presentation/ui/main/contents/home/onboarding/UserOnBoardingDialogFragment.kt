/*
 * A dialog that plays an onboarding animation taken from the view model's country state and lets
 * the user close it with either of two controls. onViewCreated first wires the click and animation
 * listeners. It then obtains the view model and observes its streams: countryState feeds
 * configureUI, while the progress, session-expiry and houston streams go to launcher helpers built
 * with this fragment. The animation update listener is removed in onDestroyView before the base
 * teardown runs.
 */
package com.gartara.presentation.ui.main.contents.home.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.R.layout as ResourceIds
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setInvisible
import app.helpers.show
import app.setup.CountryOnboardingViewModel
import news2.UserOnBoardingUI
import com.gartara.presentation.ui.base.fragment.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_user_on_boarding.*

class UserOnBoardingDialogFragment : BaseDialogFragment(ResourceIds.dialog_user_on_boarding) {

    companion object {
        fun newInstance(): DialogFragment {
            return UserOnBoardingDialogFragment()
        }
    }

    private lateinit var viewModel: CountryOnboardingViewModel

    override val screenNameForAnalytics = "home_user_on_boarding_screen"

    private fun attachListeners() {
        closeBtn.setThrottledClickListener {
            dismiss()
        }
        closeImageView.setThrottledClickListener {
            dismiss()
        }
        userOnBoardingImage.addAnimatorUpdateListener {
            // The close button stays hidden until the animation is almost done, then fades in
            if (it.animatedFraction < 0.8f) {
                // Safe calls are used because the synthetic view lookups can return null.
                closeBtn?.setInvisible()
            } else {
                // This branch runs on every update frame at a fraction of 0.8 or more, so each
                // frame starts a Fade on closeBtn alone, lasting the platform's medium animation
                // time. beginDelayedTransition on container then animates the visibility change
                // made by show() just after it.
                val transition: Transition = Fade()
                transition.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                transition.addTarget(closeBtn)
                TransitionManager.beginDelayedTransition(container, transition)
                closeBtn?.show()
            }
        }
    }

    private fun configureUI(state: UserOnBoardingUI) {
        userOnBoardingImage.setAnimation(state.animationResId)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CountryOnboardingViewModel::class.java)
        // Each delivered country state swaps the animation resource on userOnBoardingImage.
        observeNonNull(viewModel.countryState, ::configureUI)
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }

    override fun onDestroyView() {
        // Drops the listener added in attachListeners so the callback no longer touches closeBtn
        // or container once the view is being destroyed. This happens before super runs.
        userOnBoardingImage?.removeAllUpdateListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the view model is set up, so they are already in place
        // when observed state first changes the animation.
        attachListeners()
        setupViewModel()
    }

}
