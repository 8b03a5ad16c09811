/*
 * Shows a top-up request as a bottom sheet with a ticking seconds counter, then replaces it with a
 * result sheet once a final status arrives. newInstance stores the request in the arguments, and
 * onViewCreated reads it back, creates the view model, passes it the id and starts observing. The
 * view model's message stream drives the counter text, and its status stream drives showResult,
 * which stops the timer and opens one of four sheets. Dismissing any result sheet resets the view
 * model and finishes the host activity. onDestroyView detaches that listener before closing an
 * open sheet.
 */
package com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.confirmation

import legacy.DepositStatusEvent
import app.account2.TransactionStatus
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cache2.ConfirmingTopUpViewModel
import app.cache2.TopUpRequest as ConfirmingTopUpBottomDialogUI
import app.core.MainApplication
import app.databinding4.ButtonPanelBinding
import app.databinding4.ExitSheetBinding
import app.databinding4.ListItemBinding as FragmentConfirmationDialogBinding
import app.databinding4.ListItemBinding2
import app.databinding4.RowItemBinding
import app.ui2.isAmount
import app.ui2.observeNonNullData
import app.ui2.withStatusMessage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import java.io.IOException
import ui.binding.viewBinding

class ConfirmationDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * onCreateView returns this binding's root, so it is the view the sheet displays.
     */
    private val binding: FragmentConfirmationDialogBinding by viewBinding(FragmentConfirmationDialogBinding::inflate)
    /**
     * Set in initViewModel during onViewCreated; it must not be read before then.
     */
    private lateinit var viewModel: ConfirmingTopUpViewModel
    private lateinit var dialogUi: ConfirmingTopUpBottomDialogUI
    private var screenName: String = ""
    /**
     * Holds the most recent result sheet so onDestroyView can close it; each show method
     * overwrites it before calling show.
     */
    private var resultSheet: BottomSheetDialog? = null
    private fun showResult(event: DepositStatusEvent) {
        // Fall back to a status-based message when the received one is empty, just the status name or an amount
        val mEvent = if (event.message.isEmpty() || event.status.name == event.message || event.message.isAmount()) {
            // For example, status SUCCESS with message "SUCCESS" matches the status name, so the
            // context-based text is used instead.
            event.withStatusMessage(requireContext())
        } else {
            event
        }

        // Every status follows the same order: stop the countdown, then show the result sheet; the
        // state is reset when the sheet is dismissed so the same status is not shown again.
        when (mEvent.status) {
            TransactionStatus.SUCCESS -> {
                viewModel.stopTimer()
                showSuccessSheet(requireContext(),mEvent.message)
            }

            TransactionStatus.FAILED -> {
                viewModel.stopTimer()
                showFailedSheet(requireContext(),mEvent.message)
            }

            TransactionStatus.PENDING -> {
                viewModel.stopTimer()
                showPendingSheet(requireContext(),mEvent.message)
            }

            TransactionStatus.EXPIRED -> {
                viewModel.stopTimer()
                showExpiredSheet(requireContext(),mEvent.message)
            }
            else -> Unit
        }
    }

    private fun setupCloseButton() {
        binding.avatar.setOnClickListener {
            // Finishing the activity also ends this fragment's flow.
            activity?.finish()
        }
    }

    private fun observeState() {
        viewModel.errorStream.observeNonNullData(this, ::handleFailure)
        viewModel.status.observeNonNullData(this, ::showResult)

        viewModel.message.observeNonNullData(this) {
           // Each emitted value is shown with a suffix, so 30 becomes "30 Sec".
           binding.primaryText.text = "$it Sec"
        }
    }
    private fun showSuccessSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val successBinding = ButtonPanelBinding.inflate(LayoutInflater.from(context), null, false)
        val closeButton = successBinding.icon
        successBinding.title.text = message
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        successBinding.actionButton.setOnClickListener {
            dialog.dismiss()
        }
        // The listener runs for the close icon, the action button and any other dismissal, so
        // every path resets state and finishes the activity.
        dialog.setOnDismissListener {
            viewModel.resetState()
            requireActivity().finish()
        }
        resultSheet = dialog
        dialog.setContentView(successBinding.root)
        dialog.show()
    }
    private fun showFailedSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val failedBinding = RowItemBinding.inflate(LayoutInflater.from(context), null, false)
        failedBinding.subtitleText.text = message
        val closeButton = failedBinding.iconImage
        // Same teardown as the success sheet: reset the status so it is not replayed, then finish
        // the activity.
        dialog.setOnDismissListener {
            viewModel.resetState()
            requireActivity().finish()
        }
        resultSheet = dialog
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        failedBinding.actionButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(failedBinding.root)
        dialog.show()
    }
    private fun showExpiredSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val expiredBinding = ListItemBinding2.inflate(LayoutInflater.from(context), null, false)
        expiredBinding.subtitleText.text = message
        val closeButton = expiredBinding.iconImage
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        expiredBinding.actionButton.setOnClickListener {
            dialog.dismiss()
        }
        // Expired results end the flow in the same way as success and failure.
        dialog.setOnDismissListener {
            viewModel.resetState()
            requireActivity().finish()
        }
        resultSheet = dialog
        dialog.setContentView(expiredBinding.root)
        dialog.show()
    }
    private fun showPendingSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val pendingBinding = ExitSheetBinding.inflate(LayoutInflater.from(context), null, false)
        pendingBinding.messageText.text = message
        // Both buttons only dismiss, so the dismiss listener decides what happens next for a
        // pending result.
        pendingBinding.confirmButton.setOnClickListener {
            dialog.dismiss()
        }
        pendingBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            viewModel.resetState()
            requireActivity().finish()
        }
        resultSheet = dialog
        dialog.setContentView(pendingBinding.root)
        dialog.show()
    }
    override var screenNameForAnalytics: String
        get() = screenName
        set(name) {
            screenName = name
        }

    override fun onAttach(context: Context) {
        (MainApplication.getInstance().androidInjectors!!.get()[ConfirmationDialogFragment::class.java] as AndroidInjector.Factory<ConfirmationDialogFragment>?)?.create(this)?.inject(this)
                ?: throw Exception(String.format("%s not bound in the graph", ConfirmationDialogFragment::class.simpleName))
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroy() {
        // Stops the countdown so it does not keep running after the fragment is gone.
        viewModel.stopTimer()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request must come through newInstance; without arguments the sheet cannot be filled,
        // so it fails with the class names in the message.
        if (arguments == null) {
            throw IOException("${ConfirmationDialogFragment::class.java.simpleName} needs a ${ConfirmingTopUpBottomDialogUI::class.java.simpleName} to populate")
        }
        // Uses the same fully qualified class name key as newInstance; the stored value must be
        // present and of this type for the cast to succeed.
        dialogUi = arguments?.getParcelable<Parcelable>("${ConfirmingTopUpBottomDialogUI::class.java.name}") as ConfirmingTopUpBottomDialogUI
        // The view model must exist before observeState subscribes to its streams.
        initViewModel()
        setupCloseButton()
        observeState()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ConfirmingTopUpViewModel::class.java)
        // The id is passed only when it is not null.
        dialogUi.id?.run {
            viewModel.setTopUpId(this)
        }
    }

    override fun onDestroyView() {
        // The listener is removed first so that closing the sheet during view teardown does not
        // reset the view model or finish the activity.
        resultSheet?.setOnDismissListener(null)
        resultSheet?.dismiss()
        resultSheet = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closing this confirmation sheet itself also closes the host activity.
        activity?.finish()
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(confirmingTopUpBottomDialogUI: ConfirmingTopUpBottomDialogUI) =
            ConfirmationDialogFragment().apply {
                // Reuses any existing arguments bundle and adds the request under the class-name
                // key that onViewCreated reads.
                arguments = (arguments ?: Bundle()).also {
                    it.putParcelable(
                        "${ConfirmingTopUpBottomDialogUI::class.java.name}",
                        confirmingTopUpBottomDialogUI
                    )
                }
            }
    }
}
