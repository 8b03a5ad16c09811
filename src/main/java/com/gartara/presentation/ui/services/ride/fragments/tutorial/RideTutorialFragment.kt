/*
 * Shows the onboarding screen for one RideType read from the fragment arguments, and fills its
 * image and texts from the RideCardStyle that styleFor returns. onViewCreated must run its steps
 * in order: rideType is set first because the view model and the bound content both read it, and
 * the view model is assigned before the request button's listener can use it. Tapping request
 * marks the tutorial completed, and the view model's completed event then sets RESULT_OK and
 * finishes the host activity. The toolbar's navigation button goes through the activity's back
 * handling instead.
 */
package com.gartara.presentation.ui.services.ride.fragments.tutorial

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.booking.RideCardStyle
import app.booking.styleFor
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.dpToPx
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setMargins
import com.gartara.kyc.core.extensions.visible
import java.io.IOException
import app.R
import ride.tutorial.RideTutorialViewModel

class RideTutorialFragment : BaseFragment() {

    companion object {
        /**
         * The ride type is stored under its class-name key, the key onViewCreated reads back.
         */
        fun newInstance(rideType: RideType): RideTutorialFragment {
            val fragment =
                RideTutorialFragment()
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.arguments?.putSerializable(
                "${RideType::class.java.name}",
                rideType
            )
            return fragment
        }
    }

    override fun getStatusBarColor(): Int = R.color.tutorial_status_bar
    override val screenNameForAnalytics: String = "ride_onboarding_screen"
    override fun getLayoutId(): Int = R.layout.fragment_ride_tutorial

    private lateinit var viewModel: RideTutorialViewModel
    private lateinit var rideType: RideType

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument throws IOException before the cast is reached.
        rideType = (arguments?.getSerializable("${RideType::class.java.name}")
            ?: throw IOException(
                "${this::class.java.simpleName} needs a ${RideType::class.java.simpleName} to populate"
            )) as RideType

        setupViewModel()

        bindTutorialContent()

        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(::onToolbarNavigationClick)
        // The request button is looked up inside the requestRideTutorialButtonView container, as
        // the button-title line in bindTutorialContent also does.
        requireView().findViewById<View>(R.id.requestRideTutorialButtonView)
            .findViewById<MaterialButton>(R.id.requestButton)
            .setThrottledClickListener {
                viewModel.markTutorialCompleted()
            }
    }

    private fun onToolbarNavigationClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun bindTutorialContent() {

        val rideStyle: RideCardStyle = rideType.styleFor()
        val displayMetrics = requireContext().resources.displayMetrics
        // This local rideType shadows the property and holds a drawable resource id, not a
        // RideType.
        val rideType = if (displayMetrics != null) {
            val screenWidth = displayMetrics.widthPixels.toFloat()
            val screenHeight = displayMetrics.heightPixels.toFloat()

            // Pick the image variant by the screen's height-to-width ratio
            val divisor = screenHeight / screenWidth

            // For a 1080x1920 screen the ratio is about 1.78, under 1.9, so widthIcon is used; for
            // 1080x2400 it is about 2.22, so icon is used.
            if (divisor < 1.9) rideStyle.widthIcon else rideStyle.icon

        } else {
            rideStyle.icon
        }

        requireView().findViewById<ShapeableImageView>(R.id.appCompatImageView127)
            .setImageResource(rideType)

        // Each optional text is set to its string, or to null when the style has none; visible()
        // is called only when the resource exists, so an absent text leaves the view's visibility
        // as the layout set it.
        requireView().findViewById<TextView>(R.id.sharedAppCompatImageView)
            .text = rideStyle.baseTitle?.let {
            requireView().findViewById<TextView>(R.id.sharedAppCompatImageView).visible()
            // Boda and Car styles get their own title colour; any other style keeps the layout's
            // colour.
            if (rideStyle is RideCardStyle.BodaRideCardStyle) {
                requireView().findViewById<TextView>(R.id.sharedAppCompatImageView)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.boda_tutorial_title))
            } else if (rideStyle is RideCardStyle.CarRideCardStyle) {
                requireView().findViewById<TextView>(R.id.sharedAppCompatImageView)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.car_tutorial_title))
            }
            getString(it)
        }

        requireView().findViewById<TextView>(R.id.remoteCancelReasonList)
            .text = rideStyle.mainTitle?.let {
            requireView().findViewById<TextView>(R.id.remoteCancelReasonList).visible()
            getString(it)
        }

        requireView().findViewById<TextView>(R.id.requestTextView)
            .text = rideStyle.mainSubtitle?.let {
            requireView().findViewById<TextView>(R.id.requestTextView).visible()
            if (rideStyle is RideCardStyle.BodaRideCardStyle) {
                // Boda styles indent the subtitle by 8dp on the left, converted to pixels; Car
                // styles reset all margins to zero.
                requireView().findViewById<TextView>(R.id.requestTextView).setMargins(
                    8.dpToPx(requireContext().resources.displayMetrics),
                    0,
                    0,
                    0
                )
            } else if (rideStyle is RideCardStyle.CarRideCardStyle) {
                requireView().findViewById<TextView>(R.id.requestTextView).setMargins(0, 0, 0, 0)
            }
            getString(it)
        }

        // The top and bottom texts change only their text, never their visibility.
        requireView().findViewById<TextView>(R.id.requestTutorialTitleTextView)
            .text = rideStyle.topTitle?.let {
            getString(it)
        }

        requireView().findViewById<TextView>(R.id.requestTutorialSubtitleTextView)
            .text = rideStyle.topSubtitle?.let {
            getString(it)
        }

        requireView().findViewById<TextView>(R.id.infoTextView)
            .text = rideStyle.bottomTitle?.let {
            getString(it)
        }

        requireView().findViewById<TextView>(R.id.infoSubtitleTextView)
            .text = rideStyle.bottomSubtitle?.let {
            getString(it)
        }

        // buttonTitle is read without a null check, unlike the optional texts above.
        requireView().findViewById<View>(R.id.requestRideTutorialButtonView)
            .findViewById<MaterialButton>(R.id.requestButton)
            .text = getString(rideStyle.buttonTitle)

    }

    private fun setupViewModel() {
        // The provider scopes the view model to this fragment, and setRideType runs on every
        // onViewCreated, including after the view is recreated.
        val viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(RideTutorialViewModel::class.java).also {
            it.setRideType(rideType)
        }

        observeNonNull(viewModel.completed) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        // The remaining live events are handed to launcher helpers bound to this fragment.
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        this.viewModel = viewModel
    }
}
