/*
 * Shows a bottom sheet built from the status-success layout, where the close icon and the confirm
 * button both just dismiss it. Both views are looked up and wired in onViewCreated after the
 * superclass call. Nothing is reported to any listener or caller.
 */
package com.gartara.presentation.ui.airtel.dialogs.mandate_status_success

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.findView
import app.R

class AirtelMandateStatusFailedFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.persi_airtel_dialog_status_success
    override val screenNameForAnalytics: String = AirtelMandateStatusFailedFragment::class.java.simpleName

    companion object {
        fun newInstance(): AirtelMandateStatusFailedFragment { return AirtelMandateStatusFailedFragment() }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        findView<ImageView>(R.id.popup_mandate_success_iv_close).setOnClickListener { onCloseClick(it) }
        findView<Button>(R.id.popup_mandate_success_btn_confirm).setOnClickListener { onConfirmClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Confirm behaves exactly like close, and no listener is consulted, unlike in the mandate
        // dialog.
        dismiss()
    }

}
