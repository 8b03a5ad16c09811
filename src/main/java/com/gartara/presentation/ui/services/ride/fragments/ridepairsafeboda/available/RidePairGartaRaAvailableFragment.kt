/*
 * Shows the bottom-sheet step for a paired ride that is available, with the tier's display name as
 * the title, an action-bar button and a back button. When the view is created, the tier details
 * are bound from the controller's summary, and then PairRideViewModel is observed. The observers
 * toggle loading state, show or handle failures, and start screens on progress, session-expiry and
 * support events. The sheet height is reported once the container has been laid out. A CALL_PHONE
 * permission request runs whenever a request-code result arrives.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.available

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import app.R
import databinding.SelectedSummaryState
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.fromHtml
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showFailure
import app.inject.fragments.ComponentData
import app.ride2.PairRideViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import io.reactivex.Single
import logging.Logger2

class RidePairGartaRaAvailableFragment : RideBaseBottomSheetFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_ride_show_safe_boda_available

    /**
     * Each subscription adds its own layout listener. The listener ignores passes where the
     * container is still zero pixels high, so a container that never grows never emits. On the
     * first non-zero height, say 480, it removes itself and emits 480 exactly once.
     */
    override val heightObservable: Single<Int>
        get() = Single.create { emitter ->
            binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = binding.container.height
                    Logger2.log("calculateBottomSheetHeight $height")
                    if (height != 0) {
                        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        emitter.onSuccess(height)
                    }
                }
            })
        }

    private lateinit var binding: SelectedSummaryState

    private lateinit var pairRideViewModel: PairRideViewModel

    companion object {
        fun newInstance() = RidePairGartaRaAvailableFragment()
    }

    override val screenNameForAnalytics: String get() {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the parameter. Setting the
        // lifecycle owner lets LiveData bound in the layout update the views.
        binding = SelectedSummaryState.inflate(layoutInflater)

        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTierDetails()
        observeViewModel()
    }

    private fun observeViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(PairRideViewModel::class.java)

        with(viewModel) {
            observeNonNull(loadingLive) { loading ->
                if (loading) toggle.enable() else toggle.disable()
            }

            // A DriverNotFound failure unlocks the ride through the controller instead of showing
            // an error, and it does nothing if there is no controller.
            observeNonNull(failureLive) { failure ->
                if (failure is Failure.DriverNotFound) controller?.setRideLocked(false)
                else showFailure(failure)
            }

            observeNonNull(progressLive, StartWithToastLauncher(this@RidePairGartaRaAvailableFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@RidePairGartaRaAvailableFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@RidePairGartaRaAvailableFragment))

        }

        pairRideViewModel = viewModel
    }

    private fun bindTierDetails() {
        // The force unwrap makes a non-null rideType a precondition, otherwise this throws.
        val tierCompanion = when (rideType!!) {
            RideType.BODA -> TierType.Companion
            RideType.CAR -> TierType.Companion
        }

        val summary = controller?.findSummaryByTier()
        val tierData = summary?.tierData
        // Only a vehicle subtype equal to CAR_COMFORT's, ignoring case (for example
        // "car_comfort"), wraps the name in the vehicle format as well.
        val parseFromServerText = tierData?.vehicleSubtype.equals(TierType.CAR_COMFORT.vehicleSubtype, ignoreCase = true)

        // A missing summary, tier data or display name leaves a blank title name.
        var titleText = tierData?.displayName ?: ""
        if (parseFromServerText) {
            titleText = getString(R.string.vehicleNameFormat, titleText)
        }
        // The name passes through titleFormat and is then parsed as HTML, so markup in the format
        // strings is rendered.
        binding.title.text = getString(R.string.titleFormat, titleText).fromHtml()

        // The action-bar entry and the back button both lead to onBackPressed.
        with(binding.actionBar) {
            add(ComponentData(getString(R.string.actionLabel), {
                onBackPressed()
            }, true))
        }

        binding.backButton.view.show()

        binding.backButton.view.setThrottledClickListener {
            onBackPressed()
        }
    }

    override fun onRequestCodeResult() {
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            onApproved = {},
            onDenied = ::permissionDenied)
    }

    private fun permissionDenied(deniedPermissions: List<String>, dontAskAgain: Boolean) {
        // The dialog's trailing lambda calls onRequestCodeResult, so it requests CALL_PHONE again
        // after a denial.
        showInfoDialog(
            title = getString(R.string.permissionDeniedTitle),
            message = getString(R.string.permissionDeniedMessage)
        ) {
            onRequestCodeResult()
        }
    }
}
