/*
 * Shows a dialog telling the user their submitted document was rejected, with the rejection reason
 * filled into the description text. The dialog gets a VerificationStatusViewModel from the
 * injected factory once its view exists and re-renders on each state update. Proceed reopens
 * document collection and Cancel just closes the dialog.
 */
package com.gartara.kyc.presentation.verificationstatus

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.presentation.BaseDialogFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.DialogKycVerificationStatusRejectedBinding
import com.gartara.kyc.presentation.main.CollectDocumentActivity
import com.gartara.kyc_api.domain.VerificationStatus

class DocumentRejectedDialog : BaseDialogFragment() {

    companion object {
        fun newInstance() = DocumentRejectedDialog()
    }

    private val _binding by viewBinding(DialogKycVerificationStatusRejectedBinding::inflate)

    private lateinit var _viewModel: VerificationStatusViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so members such as viewModelFactory, read later in
        // onViewCreated, are set before the fragment lifecycle continues.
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

        // The provider is scoped to this fragment, so the view model lives as long as this dialog.
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get()

        // Observing with viewLifecycleOwner stops render calls once the dialog's view is
        // destroyed.
        _viewModel.state.observe(viewLifecycleOwner, this::render)

        attachListeners()
    }

    private fun attachListeners() {
        _binding.btnCancel.setOnClickListener { dismiss() }
        _binding.btnProceed.setOnClickListener {
            dismiss()
            // Relaunches the collection flow with the introduction skipped, since the user has
            // already seen it before this rejection.
            startActivity(CollectDocumentActivity.newIntent(requireContext(), skipIntroduction = true))
        }
    }

    private fun render(viewState: VerificationStatusViewModel.ViewState) {
        val kycStatus = viewState.kycStatus
        // If kycStatus or documentStatus is null, nothing happens and the description keeps its
        // layout default.
        kycStatus?.documentStatus?.apply {
            // Ensures that the document status is 'Rejected'
            if (this.status !is VerificationStatus.Rejected)
                run {
                    // Any status other than Rejected, such as an in-progress one, logs an error
                    // and closes the dialog instead of showing stale text.
                    LibManager.Log.e("Document isn't rejected")
                    dismiss()
                }
            else {
                // In this branch status is smart-cast to Rejected, which is why rejectionReason
                // can be read and put into the string resource.
                val description = SpannableStringBuilder(
                    getString(
                        R.string.kyc_document_rejected_description,
                        this.status.rejectionReason
                    )
                )
                _binding.tvDescription.text = description
            }
        }
    }
}
