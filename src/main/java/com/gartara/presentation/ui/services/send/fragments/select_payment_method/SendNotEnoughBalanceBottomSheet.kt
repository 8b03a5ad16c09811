/*
 * Shows a bottom sheet, built from the image_button layout, that either sends the user to top up
 * or simply closes. onCreateView inflates and stores the binding, and onViewCreated then wires the
 * two click handlers, which both dismiss the sheet first.
 */
package com.gartara.presentation.ui.services.send.fragments.select_payment_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ImageButtonBinding
import app.R
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.topup.TopUpLauncherActivity

class SendNotEnoughBalanceBottomSheet : BaseBottomSheetDialogFragment() {
    companion object Factory {

    }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override val layoutResId: Int get() {
        return screenLayoutResId
    }

    private var screenName = SendNotEnoughBalanceBottomSheet::class.java.simpleName

    private var screenLayoutResId = R.layout.image_button


    /**
     * Assigned in onCreateView; as a lateinit it throws if read earlier, so listeners are attached
     * only after inflation.
     */
    private lateinit var binding: ImageButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val _binding = ImageButtonBinding.inflate(inflater, container, false)
        binding = _binding
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
    }

    private fun setupListeners(){

        // Dismisses the sheet, then opens the top-up activity; requireContext throws if the
        // fragment has no context.
        binding.actionButton.setOnClickListener(View.OnClickListener {
            dismiss()
            startActivity(
                TopUpLauncherActivity.newIntent(context = requireContext())
            )
        })

        // The icon only closes the sheet, with no top-up.
        binding.icon.setOnClickListener(View.OnClickListener {
            dismiss()
        })

    }

}
