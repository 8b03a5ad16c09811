/*
 * Shows a deposit result as a bottom sheet chosen by transaction status, and opens the mobile
 * money deposit screen on start. attach first fills in a status-based message where needed, then
 * calls one of four sheet builders. Each builder inflates its own layout, sets the text, wires its
 * buttons to dismissAll and records the dialog in the shared sheets list. Each dialog's dismiss
 * listener removes it from that list, so the list tracks sheets still showing, and stop closes
 * whatever is left.
 */
package app.deposit.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.databinding4.ButtonPanelBinding
import app.databinding4.ExitSheetBinding
import app.databinding4.ListItemBinding2
import app.databinding4.RowItemBinding
import legacy.DepositStatusEvent
import app.account2.TransactionStatus
import app.providers.ProviderInteractor
import app.ui2.isAmount
import app.ui2.withStatusMessage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity

class StatusBottomSheetPresenter : ProviderInteractor {

    /**
     * Holds the open dialogs, each added after show and removed by its own dismiss listener;
     * dismissAll and stop act on this list.
     */
    private val sheets = mutableListOf<BottomSheetDialog>()

    /**
     * Dismissing triggers each sheet's dismiss listener, which also removes that sheet from the
     * list; clearing again afterwards is harmless.
     */
    private fun dismissAll() {
        sheets.forEach { it.dismiss() }
        sheets.clear()
    }

    /**
     * Uses the ListItemBinding2 layout; both the icon and the action button close every tracked
     * sheet, not only this one.
     */
    private fun showExpiredSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = ListItemBinding2.inflate(LayoutInflater.from(context), null, false)
        binding.subtitleText.setText(message)
        binding.iconImage.setOnClickListener { dismissAll() }
        binding.actionButton.setOnClickListener { dismissAll() }
        // A sheet closed by back or swipe removes only itself, so other open sheets stay tracked.
        dialog.setOnDismissListener { sheets.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        // The dialog is added only after show; the listener set above removes it again when it
        // closes.
        sheets.add(dialog)
    }

    /**
     * Follows the same steps as the expired sheet, but with the RowItemBinding layout.
     */
    private fun showFailedSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = RowItemBinding.inflate(LayoutInflater.from(context), null, false)
        binding.subtitleText.setText(message)
        binding.iconImage.setOnClickListener { dismissAll() }
        binding.actionButton.setOnClickListener { dismissAll() }
        dialog.setOnDismissListener { sheets.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        sheets.add(dialog)
    }

    /**
     * Uses ExitSheetBinding: the text goes into messageText, and both confirm and cancel close all
     * sheets.
     */
    private fun showPendingSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = ExitSheetBinding.inflate(LayoutInflater.from(context), null, false)
        binding.messageText.setText(message)
        binding.confirmButton.setOnClickListener { dismissAll() }
        binding.cancelButton.setOnClickListener { dismissAll() }
        dialog.setOnDismissListener { sheets.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        sheets.add(dialog)
    }

    /**
     * Uses ButtonPanelBinding, which puts the message into its title instead of a subtitle.
     */
    private fun showSuccessSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = ButtonPanelBinding.inflate(LayoutInflater.from(context), null, false)
        binding.title.setText(message)
        binding.icon.setOnClickListener { dismissAll() }
        binding.actionButton.setOnClickListener { dismissAll() }
        dialog.setOnDismissListener { sheets.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        sheets.add(dialog)
    }

    /**
     * Closes every sheet still in the list, for example when the host stops this interactor.
     */
    override fun stop() {
        dismissAll()
    }

    override fun attach(context: Context, event: DepositStatusEvent) {
        // Use a status-based message when the event's text is empty, just the status name, or an amount
        val current = if (
            event.message.isEmpty() ||
            event.status.name == event.message ||
            event.message.isAmount()
        ) {
            event.withStatusMessage(context)
        } else {
            event
        }
        // Only these four statuses get a sheet, and any other status shows nothing. Example: a
        // PENDING event whose message is "PENDING" matches its status name, so withStatusMessage
        // supplies the text before the pending sheet opens.
        when (current.status) {
            TransactionStatus.SUCCESS -> showSuccessSheet(context, message = current.message)
            TransactionStatus.FAILED -> showFailedSheet(context, message = current.message)
            TransactionStatus.PENDING -> showPendingSheet(context, message = current.message)
            TransactionStatus.EXPIRED -> showExpiredSheet(context, message = current.message)
            else -> Unit
        }
    }

    /**
     * Points at MobileMoneyDepositActivity; start launches it with the caller's context.
     */
    fun createIntent(context: Context): Intent {
        return Intent(context, MobileMoneyDepositActivity::class.java)
    }

    override fun start(context: Context) {
        context.startActivity(createIntent(context))
    }
}
