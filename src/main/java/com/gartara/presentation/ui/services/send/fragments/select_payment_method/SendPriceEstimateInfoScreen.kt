/*
 * Shows an informational bottom sheet from the price_estimate_info layout, which the user can only
 * close. onCreateView inflates and stores the binding, then onViewCreated attaches listeners to
 * two buttons, each of which just dismisses the sheet.
 */
package com.gartara.presentation.ui.services.send.fragments.select_payment_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.PriceEstimateInfoBinding
import app.R
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment

class SendPriceEstimateInfoScreen : BaseBottomSheetDialogFragment() {

    companion object Factory {
        /**
         * Takes no arguments, since the sheet needs nothing from the caller.
         */
        fun create(): SendPriceEstimateInfoScreen {
            return SendPriceEstimateInfoScreen()
        }
    }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override val layoutResId: Int get() {
        return screenLayoutResId
    }

    private var screenName = SendPriceEstimateInfoScreen::class.java.simpleName

    private var screenLayoutResId = R.layout.price_estimate_info

    /**
     * Assigned in onCreateView; as a lateinit it throws if read earlier, so setupListeners must
     * run after inflation.
     */
    private lateinit var binding: PriceEstimateInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val _binding = PriceEstimateInfoBinding.inflate(inflater, container, false)
        binding = _binding
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
    }

    private fun setupListeners() {
        // Both buttons have the same effect, and no separate confirm action exists.
        binding.gotItButton.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        binding.closeButton.setOnClickListener(View.OnClickListener {
            dismiss()
        })
    }
}
