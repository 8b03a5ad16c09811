/*
 * Shows a bottom sheet saying drivers are busy, with one action button that goes back. Its height
 * reaches the base sheet through heightObservable, which waits for rootLayout's first non-zero
 * layout height. That wait reads the binding, so it depends on onCreateView having inflated it.
 */
package com.gartara.presentation.ui.services.ride.fragments.rematching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.CircularButtonBinding
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.R.layout as ResourceIds

class DriversBusyFragment : RideBaseBottomSheetFragment() {

    companion object

    private lateinit var binding: CircularButtonBinding
    override val layoutResId = ResourceIds.fragment_drivers_busy
    override val heightObservable: Single<Int>
        get() = Single.create {
                waitForLayout(it)
        }

    private val screenName = DriversBusyFragment::class.simpleName ?: ""

    override val screenNameForAnalytics: String get() = screenName

    // LifeCircle --------------------------------------------------------------------------------------------------------->>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CircularButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The action button only navigates back; it triggers no ride action.
            actionButton.setClickAction { onBackPressed() }
        }
        viewModel?.apply {
            // This height is read in onViewCreated, before any layout pass, so it can still be 0
            // here.
            setSelectedIndex(binding.rootLayout.height)
        }
    }


    private fun waitForLayout(emitter: SingleEmitter<Int>) {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.rootLayout.height
                // A height of 0 means the view is not measured yet; removing the listener first
                // makes the Single emit exactly once.
                if (height != 0) {
                    binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(height)
                }
            }
        })
    }
}
