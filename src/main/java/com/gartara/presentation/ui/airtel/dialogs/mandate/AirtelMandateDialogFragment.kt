/*
 * Shows a bottom-sheet dialog from the mandate layout and wires its close icon and confirm button
 * once the view is created. Close goes to the listener's cancel callback and confirm to its
 * secondary action, and each falls back to dismissing the dialog when no listener is set.
 */
package com.gartara.presentation.ui.airtel.dialogs.mandate

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.helpers.findView
import app.R

class AirtelMandateDialogFragment : BaseBottomSheetDialogFragment()
{

    override val layoutResId: Int = R.layout.persi_airtel_dialog_mandate
    override val screenNameForAnalytics: String = AirtelMandateDialogFragment::class.java.simpleName

    companion object {
        fun newInstance(): AirtelMandateDialogFragment { return AirtelMandateDialogFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that the views the listeners attach to are in place.
        setupListeners()
    }

    private fun setupListeners() {
        findView<ImageView>(R.id.popup_mandate_iv_close).setOnClickListener { onCloseClick(it) }
        findView<Button>(R.id.popup_mandate_btn_confirm).setOnClickListener { onConfirmClick(it) }
    }

    // Without a listener the dialog simply dismisses itself.
    private fun onCloseClick(view: View) {
        listener?.onCancel() ?: dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The confirm button maps to the listener's secondary action, not to a primary one.
        listener?.onSecondaryAction() ?: dismiss()
    }

}
