/*
 * Shows a bottom sheet saying that a ride location can't be served, in one of two modes set by a
 * Boolean fragment argument. In coming-soon mode it shows a generic title; otherwise it shows a
 * pick-up or drop-off title chosen by ride type. newInstance stores the flag, then onViewCreated
 * reads it in setupUI and wires the back actions. The stop type comes from the controller's
 * current state, and heightObservable reports the sheet height once layout gives it a size.
 */
package com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.R
import app.booking.RideState
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.UnsupportedLocationBinding
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import io.reactivex.Single
import java.io.IOException
import logging.AppLogWriter
import app.domain.ride.StopType

class UnsupportedLocationFragment : RideBaseBottomSheetFragment() {

    override val layoutResId = R.layout.unsupported_location

    override val screenNameForAnalytics = ""
    private lateinit var binding: UnsupportedLocationBinding

    /**
     * Maps the ride type to its drop-off title; rideType!! throws if the type is still null when
     * this runs.
     */
    private fun getDropOffTitleRes(): Int {
        return when (rideType!!) {
            RideType.BODA -> R.string.bodaDropOffTitle
            RideType.CAR -> R.string.carDropOffTitle
        }
    }

    private fun getPickUpTitleRes(): Int {
        return when (rideType!!) {
            RideType.BODA -> R.string.bodaPickUpTitle
            RideType.CAR -> R.string.carPickUpTitle
        }
    }

    /**
     * Uses the mode only when the controller's current state is ComingSoonState; any other state,
     * or a null controller, falls back to PICK_UP.
     */
    private fun getStopType(): StopType {
        return (controller?.getCurrentState() as? RideState.ComingSoonState)?.mode ?: StopType.PICK_UP
    }

    private fun showComingSoon() {
        binding.apply {
            this.icon.setImageResource(R.drawable.boda)
            this.foreground.setText(getString(R.string.unsupportedLocationTitle))
            // Coming-soon mode hides the background title view, so only the foreground title is
            // visible.
            this.backGround.setGone()
            when (getStopType()) {
                StopType.PICK_UP -> this.destination.setText(R.string.pickUpHint)
                StopType.DROP_OFF -> this.destination.setText(R.string.dropOffHint)
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            // Both the destination field and the back arrow go back through onBackPressed;
            // destination taps are throttled so quick repeated taps don't fire it twice.
            destination.setThrottledClickListener { onBackPressed() }
            bottomSheet.bottomSheetBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setupUI() {
        // The key is the boxed Boolean class name, matching what newInstance writes. If the
        // argument is missing, an IOException is thrown, so this fragment must be created through
        // newInstance.
        val isComingSoon = arguments?.getSerializable(Boolean::class.javaObjectType.name) as Boolean?
            ?: throw IOException("${this::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")
        if (isComingSoon) {
            showComingSoon()
        } else {
            binding.apply {
                when (getStopType()) {
                    StopType.PICK_UP -> {
                        this.backGround.setText(getPickUpTitleRes())
                        this.destination.setText(R.string.pickUpHint)
                    }
                    StopType.DROP_OFF -> {
                        this.backGround.setText(getDropOffTitleRes())
                        this.destination.setText(R.string.dropOffHint)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UnsupportedLocationBinding.inflate(inflater, container, false)
        // Consume all touches on the root view
        binding.root.setOnTouchListener { _, _ -> true }
        // Stored for setupUI and setupListeners, which run from onViewCreated after this method
        // returns.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    override val heightObservable: Single<Int> get() {
        // Emits the bottom sheet height once. Layout passes that report a height of 0, as before
        // the first measure, are ignored. On the first nonzero height, the listener removes itself
        // and calls onSuccess, so later layouts emit nothing. requireView throws if this is
        // subscribed before the view exists.
        return Single.create { emitter ->
            requireView().findViewById<CircularRevealLinearLayout>(R.id.bottom_sheet).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val bottomSheetHeight = requireView().findViewById<CircularRevealLinearLayout>(R.id.bottom_sheet).height
                        AppLogWriter.log("calculateBottomSheetHeight $bottomSheetHeight")

                        if (bottomSheetHeight != 0) {
                            requireView().findViewById<CircularRevealLinearLayout>(R.id.bottom_sheet).viewTreeObserver.removeOnGlobalLayoutListener(this)
                            emitter.onSuccess(bottomSheetHeight)
                        }
                    }
                }
            )
        }
    }

    companion object {
        fun newInstance(isComingSoon: Boolean): UnsupportedLocationFragment {
            val fragment = UnsupportedLocationFragment()
            // A newly constructed fragment has no arguments yet, so a Bundle is attached before
            // the flag is put.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(Boolean::class.javaObjectType.name, isComingSoon)
            return fragment
        }
    }
}
