/*
 * Shows ride summary info in a bottom sheet and reports the sheet's content height to the base
 * class through heightObservable. The height comes from a global layout listener once the view has
 * been measured. The binding exists only between onCreateView and onDestroyView, so both the
 * height Single and the click handler assume a live view. The recalculate button switches back to
 * normal mode.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummaryinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import databinding.RideSummaryInfoBinding
import app.helpers.setThrottledClickListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.Logger2
import app.R

class RideSummaryInfoFragment : RideBaseBottomSheetFragment() {
    private var binding: RideSummaryInfoBinding? = null
    override val layoutResId: Int = R.layout.fragment_ride_summary_info
    override val screenNameForAnalytics: String = ""

    companion object {
        fun create(): RideSummaryInfoFragment {
            return RideSummaryInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RideSummaryInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.setSelectedIndex(binding!!.root.height)
        binding!!.recalculateButton.setThrottledClickListener {
            setNormalMode()
        }
    }

    /**
     * The getter builds a new Single on every access, so each subscriber registers its own layout
     * listener.
     */
    override val heightObservable: Single<Int> get() {
        return Single.create { emitter: SingleEmitter<Int> ->
            observeLayoutHeight(
                emitter
            )
        }
    }

    // Emits the content height once the layout has been measured with a non-zero height
    private fun observeLayoutHeight(emitter: SingleEmitter<Int>) {
        val root = binding!!.root
        val listener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = root.height
                Logger2.debug("TEST_RIDE_FLOW calculateBottomSheetHeight $height")
                // Layout passes can report zero before measurement, and those are skipped. The
                // first non-zero value removes the listener and emits once; for example, 0 then
                // 480 emits 480.
                if (height != 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Disposing the subscription before a non-zero height arrives detaches the listener.
        emitter.setCancellable { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}
