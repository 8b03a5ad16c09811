/*
 * Shows a static dialog saying verification is still in progress, with one button that closes it.
 * It reads no state and, unlike the other two dialogs, never calls LibManager.inject, since it
 * uses no injected member.
 */
package com.gartara.kyc.presentation.verificationstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.kyc.core.presentation.BaseDialogFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.DialogKycVerificationStatusInProgressBinding

class InProgressDialog : BaseDialogFragment() {

    companion object {
        fun newInstance() = InProgressDialog()
    }

    private val _binding by viewBinding(DialogKycVerificationStatusInProgressBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissing is the only action; it does not reopen document collection.
        _binding.btnProceed.setOnClickListener {
            dismiss()
        }
    }
}
