/*
 * Shows a three-button bottom-sheet panel whose buttons either return the host to normal mode or
 * report a destination update for the pick-up or drop-off stop through the controller. The host
 * gets the sheet's height from heightObservable, which waits on layout passes of the top panel and
 * emits its first non-zero height. The binding is created in onCreateView, so the listeners and
 * the height measurement work only after that call.
 */
package com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.ButtonPanelBinding
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.Logger2 as Logger
import app.R
import app.domain.ride.StopType

class RideSimilarAddressWarningFragment : RideBaseBottomSheetFragment() {

    companion object {
        fun newInstance(): RideSimilarAddressWarningFragment =
            RideSimilarAddressWarningFragment()
    }

    override val screenNameForAnalytics: String = ""
    override val layoutResId: Int = R.layout.fragment_ride_similar_address_warning

    private lateinit var binding: ButtonPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the top panel's height, as it stands when the view is created, to the view model's
        // setSelectedIndex.
        viewModel?.setSelectedIndex(binding.topPanel.height)

        attachListeners()
    }

    private fun attachListeners() {
        binding.tertiaryButton.setClickAction {
            setNormalMode()
        }
        binding.secondaryButton.setClickAction {
            controller?.onDestinationUpdate(StopType.PICK_UP, false, false, false)
        }
        binding.primaryButton.setClickAction {
            controller?.onDestinationUpdate(StopType.DROP_OFF, false, false, false)
        }
    }

    /**
     * Each subscription builds a new Single and registers its own layout listener; the only
     * outcome the shown code produces is a single success value.
     */
    override val heightObservable: Single<Int> get() = Single.create { measureHeight(it) }

    private fun measureHeight(emitter: SingleEmitter<Int>) {
        binding.topPanel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetHeight = binding.topPanel.height
                Logger.d("calculateBottomSheetHeight " + bottomSheetHeight)
                // Zero heights from early layout passes are skipped, so the listener stays
                // registered until the panel has a size; removing it before emitting stops later
                // passes from calling back.
                if (bottomSheetHeight != 0) {
                    binding.topPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(bottomSheetHeight)
                }
            }

        })
    }
}
