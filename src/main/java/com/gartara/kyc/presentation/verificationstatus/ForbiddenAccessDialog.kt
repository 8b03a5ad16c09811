/*
 * Shows a simple dialog that tells the user access is forbidden and offers a single button that
 * closes it. It has no view model and no state; the view comes from view binding and only the
 * proceed button gets a listener.
 */
package com.gartara.kyc.presentation.verificationstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.presentation.BaseDialogFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.DialogForbiddenAccessBinding

class ForbiddenAccessDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): DialogFragment = ForbiddenAccessDialog()
    }

    private val _binding by viewBinding(DialogForbiddenAccessBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, matching the other dialogs that share
        // BaseDialogFragment.
        LibManager.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Proceed only dismisses; it starts no other screen.
        _binding.btnProceed.setOnClickListener { dismiss() }
    }
}
