/*
 * Shows the outcome of the user's KYC verification in a dialog. It injects itself, gets its view
 * model and observes the view model's state, rendering a title, description and button setup for
 * each status. The proceed button reads the view model's current state rather than the last
 * rendered one. When the document was rejected, it dismisses the dialog and reopens document
 * collection with the introduction skipped. Injection must run in onCreate before the view model
 * is requested in onViewCreated.
 */
package com.gartara.kyc.presentation.verificationstatus

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.extensions.collapse
import com.gartara.kyc.core.extensions.visible
import com.gartara.kyc.core.presentation.BaseDialogFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.DialogVerificationStatusBinding
import com.gartara.kyc.presentation.main.CollectDocumentActivity
import com.gartara.kyc_api.domain.KYCStatus
import com.gartara.kyc_api.domain.VerificationStatus
import dagger.android.AndroidInjector

internal class VerificationStatusDialog : BaseDialogFragment() {

  companion object {
    fun newInstance(): DialogFragment = VerificationStatusDialog()
  }

  /**
   * The binding is built from the inflater by the viewBinding delegate, and onCreateView returns
   * its root.
   */
  private val _binding: DialogVerificationStatusBinding by viewBinding { inflater ->
    DialogVerificationStatusBinding.inflate(inflater)
  }

  /**
   * This is assigned in onViewCreated before the click listeners are set, so the listeners can
   * read it.
   */
  private lateinit var _viewModel: VerificationStatusViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection goes through the library's own injector map instead of the host app's graph
    @Suppress("UNCHECKED_CAST")
    val injectorFactory = LibManager.androidInjectors.get()[VerificationStatusDialog::class.java]
      as AndroidInjector.Factory<VerificationStatusDialog>?
      ?: throw Exception(
        String.format("%s not bound in the graph", VerificationStatusDialog::class.qualifiedName)
      )
    // This runs before super.onCreate, so injected fields such as viewModelFactory are ready
    // before the base class's creation logic.
    injectorFactory.create(this).inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = _binding.root

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The provider is scoped to this fragment, so a recreated view gets the same view model
    // instance back.
    val vm = ViewModelProvider(
      this,
      viewModelFactory.get()
    ).get(VerificationStatusViewModel::class.java)
    // Observing with viewLifecycleOwner stops rendering once the dialog's view is destroyed.
    vm.state.observe(viewLifecycleOwner) { render(it) }
    _viewModel = vm

    _binding.btnProceed.setOnClickListener {
      // If kycStatus is null, a click does nothing and the dialog stays open.
      _viewModel.currentState.kycStatus?.let { kycStatus ->
        dismiss()
        // For any non-rejected document status, the click only dismisses the dialog.
        if (kycStatus.documentStatus.status is VerificationStatus.Rejected) {
          startActivity(CollectDocumentActivity.newIntent(requireContext(), skipIntroduction = true))
        }
      }
    }

    _binding.btnCancel.setOnClickListener {
      dismiss()
    }
  }

  private fun render(state: VerificationStatusViewModel.ViewState) {
    state.kycStatus?.let {
      // NotVerified and MustConsentProfileChanges are rendered by their document status. Verified
      // shows the success text. Any other status leaves the views unchanged.
      when (it) {
        is KYCStatus.NotVerified,
        is KYCStatus.MustConsentProfileChanges -> {
          // Any document status other than Verified or Rejected throws IllegalStateException from
          // error().
          when (it.documentStatus.status) {
            is VerificationStatus.Verified -> {
              _binding.btnCancel.collapse()
              _binding.tvTitle.text = getString(R.string.kyc_verification_status_verified_title)
              _binding.tvDescription.text = getString(R.string.kyc_verification_status_verified_subtitle)
            }
            is VerificationStatus.Rejected -> {
              _binding.btnCancel.visible()
              _binding.tvTitle.text = getString(R.string.kyc_verification_status_denied_title)
              _binding.btnProceed.text = getString(R.string.kyc_verification_status_negative_proceed_action)
              // A null rejection reason becomes an empty string before it is formatted into the
              // subtitle.
              val rejectionReason = it.documentStatus.status.rejectionReason.orEmpty()
              val spannableString = SpannableStringBuilder(getString(R.string.kyc_verification_status_denied_subtitle, rejectionReason))
              // The bold span starts at the first place the reason appears in the formatted
              // subtitle. For example, "Blurry" found at index 20 is bolded from 20 to 26.
              val startIndex = spannableString.indexOf(rejectionReason)
              spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + rejectionReason.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
              LibManager.Log.d("Bolding text starting from $startIndex till ${startIndex + rejectionReason.length}")
              _binding.tvDescription.text = spannableString
            }
            else -> error("Active document must be closed in order to show this screen.")
          }
        }
        is KYCStatus.Verified -> {
          _binding.btnCancel.collapse()
          _binding.tvTitle.text = getString(R.string.kyc_verification_status_verified_title)
          _binding.tvDescription.text = getString(R.string.kyc_verification_status_verified_subtitle)
        }
        else -> {
        }
      }
    }
  }
}
