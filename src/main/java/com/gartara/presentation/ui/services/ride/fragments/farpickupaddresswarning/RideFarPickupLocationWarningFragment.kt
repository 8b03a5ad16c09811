/*
 * Bottom sheet that inflates ChooseAccountBinding, reports its content height to the view model
 * and wires two buttons. The secondary button sends a pick-up update to the ride controller, and
 * the primary button returns routing to normal mode.
 */
package com.gartara.presentation.ui.services.ride.fragments.farpickupaddresswarning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.gartara.presentation.R
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.ChooseAccountBinding
import io.reactivex.Single
import app.domain.ride.StopType

class RideFarPickupLocationWarningFragment : RideBaseBottomSheetFragment() {
    companion object {
        fun newInstance() = RideFarPickupLocationWarningFragment()
    }

    override val layoutResId = R.layout.ride_far_pickup_warning_sheet

    override val screenNameForAnalytics: String get() = ""

    private var binding: ChooseAccountBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChooseAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is not laid out yet, so this height is normally 0. The measured height arrives
        // later through heightObservable.
        viewModel?.setSelectedIndex(binding!!.contentLayout.height)
        attachListeners()
    }

    // Emits the content height once the layout has been measured.
    override val heightObservable: Single<Int> get() = Single.create { emitter ->
        binding!!.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding!!.contentLayout.height
                // Layout passes that report zero height are skipped. The listener is removed
                // before emitting, so the Single succeeds once and later layouts are ignored.
                if (height != 0) {
                    binding!!.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun attachListeners() {
        binding!!.secondaryButton.setClickAction {
            // Sends StopType.PICK_UP with all three flags false, and does nothing when the
            // controller is null.
            rideController?.onDestinationUpdate(StopType.PICK_UP, false, false, false)
        }
        binding!!.primaryButton.setClickAction {
            setNormalMode()
        }
    }
}
