/*
 * Shows a bottom sheet while a scheduled ride is rematched with another driver, playing an
 * animation that fits the ride type. Its main button lets the rider cancel: a reason dialog opens,
 * and the typed text is passed to CancelRideViewModel together with the ride. That view model's
 * progress, session-expired and houston live data are observed from the moment it is first
 * accessed. The sheet height comes from the animation container's first non-zero layout height.
 */
package com.gartara.presentation.ui.services.ride.fragments.rematching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import app.booking.RideState.ScheduledRideState
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.AnimatedActionBinding
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.R.raw as AnimationRes
import app.R.layout as ResourceIds
import velverel.CancelRideViewModel

class RematchingAnotherDriverFragment : RideBaseBottomSheetFragment() {

    companion object {
        fun newInstance() = RematchingAnotherDriverFragment()
    }

    private lateinit var binding: AnimatedActionBinding
    /**
     * Lazy, so the view model and its three observers are only created when cancelRide is first
     * called from the dialog, with this fragment as the lifecycle owner.
     */
    private val cancelRideViewModel: CancelRideViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(CancelRideViewModel::class.java).apply {
            this@RematchingAnotherDriverFragment.observeNonNull(progressLive, StartWithToastLauncher(this@RematchingAnotherDriverFragment))
            this@RematchingAnotherDriverFragment.observeNonNull(sessionExpiredLive, StartActivityLauncher(this@RematchingAnotherDriverFragment))
            this@RematchingAnotherDriverFragment.observeNonNull(houstonLive, StartActivityOnEvent(this@RematchingAnotherDriverFragment))
        }
    }
    /**
     * Read once on first use. It is null when the controller is null or its state is not a
     * ScheduledRideState, and later state changes are not seen.
     */
    private val rideState by lazy {
        (controller?.getCurrentState() as? ScheduledRideState)
    }
    override val layoutResId = ResourceIds.fragment_rematching_another_driver
    override val heightObservable: Single<Int>
        get() = Single.create {
                waitForLayout(it)
        }

    private val screenName = RematchingAnotherDriverFragment::class.simpleName ?: ""

    override val screenNameForAnalytics: String get() = screenName

    // LifeCircle --------------------------------------------------------------------------------------------------------->>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AnimatedActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or unmatched ride type keeps whatever animation the layout already has.
        when(rideState?.rideType){
            RideType.BODA ->  binding.successAnimation.setAnimation(AnimationRes.boda)
            RideType.CAR -> binding.successAnimation.setAnimation(AnimationRes.car)
            else -> {
            }
        }


        binding.apply {
            mainCTAButton.setClickAction {
                // With no scheduled ride, the tap does nothing; otherwise the dialog asks for a
                // reason for a ride not yet accepted.
                rideState?.ride?.also { ride ->
                    showServicesDialog(DialogPreset.RideReasonPreset(withReason = true, rideType = ride.type, isRideAccepted = false), object : ExtendedTextDialogListener {
                        override fun onTextInput(text: String) {
                            // rideType!! throws if it is null when the reason text arrives.
                            cancelRideViewModel.cancelRide(ride, rideType!!, text)
                        }
                    })
                }
            }
        }

        viewModel?.apply {
            // Read before layout, so this container height can still be 0.
            setSelectedIndex(binding.animationViewContainer.height)
        }
    }

    private fun waitForLayout(emitter: SingleEmitter<Int>) {
        binding.animationViewContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.animationViewContainer.height
                // The listener stays until the container has a non-zero height, then it is removed
                // and the height is emitted once.
                if (height != 0) {
                    binding.animationViewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                }
            }
        })
    }
}
