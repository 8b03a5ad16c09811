/*
 * Shows the unsupported-location bottom sheet of the send flow, whose buttons either step back or
 * close the activity. onCreateView inflates the binding, and then onViewCreated enables, shows and
 * tints the footer button before wiring the clicks. getStateObservable returns the sheet's
 * laid-out root height as a Single once the view has a non-zero size.
 */
package com.gartara.presentation.ui.services.send.fragments.out_of_geofence

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.databinding2.UnsupportedLocationBinding
import app.helpers.show
import io.reactivex.Single
import logging.Logger2
import app.R.color as ColorRes
import app.R.layout as ResourceIds

internal class SendOutOfDeliveryAreaFragment : SendBaseBottomSheetFragment() {

    // region Constants
    private val titleRes: Int = ResourceIds.unsupported_location
    private val screenName: String = SendOutOfDeliveryAreaFragment::class.java.simpleName
    // endregion

    // region Members
    private lateinit var binding: UnsupportedLocationBinding
    // endregion

    // region View Binding
    override fun getLayoutId(): Int = titleRes

    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UnsupportedLocationBinding.inflate(inflater, container, false)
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
    // endregion

    // region UI
    private fun setupListeners() {
        // The back button and the footer button both go through the back dispatcher, so registered
        // back callbacks run. The close button instead finishes the activity outright.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.footer.button.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupUI() {
        binding.footer.button.isEnabled = true
        binding.footer.button.show()
        // The tint is a single color for every button state, taken from button_icon_tint.
        binding.footer.button.iconTint = ColorStateList.valueOf(resources.getColor(ColorRes.button_icon_tint))
    }
    // endregion

    override fun getStateObservable(): Single<Int> {
        // The listener is attached only when the Single is subscribed, so the binding must already
        // be inflated by then. Nothing is emitted until a layout pass gives a non-zero height.
        return Single.create { emitter ->
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = binding.root.height
                    Logger2.debug("calculateBottomSheetHeight $height")
                    // Waits for the first non-zero layout pass before reporting the height
                    if (height != 0) {
                        // Removing the listener before emitting makes the Single emit once and
                        // keeps later layout passes from calling onSuccess again.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                    }
                }
            })
        }
    }

    // region Companion Object
    companion object {
        fun create() = SendOutOfDeliveryAreaFragment()
    }
    // endregion
}
