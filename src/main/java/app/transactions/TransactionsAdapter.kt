/*
 * Binds wallet transaction items into list rows and feeds pages of them to a StateAdapter. The
 * bindItem lambda is the binder the base adapter calls for each row. It first lets
 * bindTransactionView reset the status, note and currency views by item kind, then fills the
 * amount, date, currency, icon and click handler. submitTransactions prepends a disabled header
 * text to a page before setItems. The headerShown flag ties it to clearItems, so the settled-items
 * header appears once per cleared list. countryCode is read at bind time by every reason label, so
 * it should be set before items are submitted.
 */
package app.transactions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import app.di.presenters2.WalletKind
import app.helpers.formatTime
import app.helpers.setAmountText
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import app.helpers.transactionReasonLabel
import app.transaction.ui.TransactionItem
import app.transaction.ui.TransactionItem.BankTransactionUI as BankTransactionItem
import app.transaction.ui.TransactionItem.BeneficiaryTransactionItem
import app.transaction.ui.TransactionItem.MobileMoneyTransactionUI as MobileMoneyTransactionItem
import app.transaction.ui.TransactionItem.RecipientUI as RecipientTransactionItem
import app.transaction.ui.TransactionItem.SenderUI as SenderTransactionItem
import app.transaction.ui.TransactionSource
import app.transaction.ui.TransactionStatus
import app.ui.state.TextObject
import app.ui.state.ViewState
import app.ui.stateadapter.StateAdapter
import com.google.android.material.card.MaterialCardView
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.transaction.Transaction
import java.io.IOException

class TransactionsAdapter(
    transactionsType: WalletKind,
    private val onTransactionClick: (TransactionItem) -> Unit
) : StateAdapter<TransactionItem>() {

    /**
     * Becomes true once the settled-items header branch has run, even when resources() was null
     * and no header was added.
     */
    var headerShown = false

    /**
     * Only rows with these reasons forward clicks to onTransactionClick.
     */
    private val creditReasons = listOf(Transaction.Reason.PAY_BILL, Transaction.Reason.BILL, Transaction.Reason.DATA)

    /**
     * For these two withdrawal reasons the amount text is given the item's currency; their fee
     * reasons and all other reasons pass null.
     */
    private val businessReasons = listOf(Transaction.Reason.BANK_WITHDRAWAL, Transaction.Reason.MOBILE_MONEY_WITHDRAWAL)

    /**
     * Defaults to Uganda's code and is passed to transactionReasonLabel for every row; rows
     * already bound keep their label until rebound.
     */
    var countryCode = CountryIso2AlphaCode.UGANDA.code

    val titleResId: Int = R.layout.f4
    val subtitleResId: Int = R.layout.g4
    /**
     * The when covers every WalletKind. The chosen layout is what itemLayout returns, so one
     * adapter instance serves one wallet kind.
     */
    val iconResId: Int = when (transactionsType) {
        WalletKind.CREDIT -> R.layout.j3
        WalletKind.BUSINESS -> R.layout.a3
    }
    val hasFooter: Boolean = true
    val columns: Int = 4

    override fun itemLayout() = iconResId
    override fun itemBinder() = bindItem
    override fun placeholderCount() = columns
    override fun hasHeaderPlaceholder() = hasFooter

    /**
     * The order matters: bindTransactionView resets the amount colour and view visibility before
     * the amount text is set. The second setAmountText argument is false only for pending items.
     * For example, a pending bank withdrawal passes false and its currency.
     */
    val bindItem: (View, TransactionItem) -> Unit = { view, transaction ->
        bindTransactionView(view, transaction)
        view.findViewById<TextView>(R.id.U).setAmountText(
            transaction.amount,
            transaction.status != TransactionStatus.PENDING,
            if (businessReasons.contains(transaction.reason)) transaction.currency else null
        )
        val date = transaction.createdAt.formatTime(view.resources)
        view.findViewById<TextView>(R.id.R3).text = date
        view.findViewById<TextView>(R.id.K3).text = transaction.currency
        val icon = resolveIconRes(transaction)
        view.findViewById<ImageView>(R.id.ai).setImageResource(icon)
        // Only bill and data transactions open a detail view
        view.setOnClickListener {
            if (creditReasons.contains(transaction.reason)) onTransactionClick(transaction)
        }
    }

    /**
     * The when is the return value, so it must cover every Transaction.Reason; a new reason needs
     * a branch here.
     */
    private fun resolveIconRes(transaction: TransactionItem): Int {
        return when (transaction.reason) {
            Transaction.Reason.TRIP, Transaction.Reason.GARTARA_TRIP -> R.drawable.A
            Transaction.Reason.CAR_TRIP -> R.drawable.moto_b
            Transaction.Reason.SEND -> R.drawable.arrow_top_right_square
            Transaction.Reason.TOP_UP -> R.drawable.A0
            // The icon follows the sign of the amount: -2000 gives B0, while 500 and 0 both give
            // A0.
            Transaction.Reason.P2P, Transaction.Reason.S2P -> when {
                transaction.amount < 0 -> R.drawable.B0
                transaction.amount > 0 -> R.drawable.A0
                else -> R.drawable.A0
            }
            Transaction.Reason.KYAKULYA, Transaction.Reason.CHAKULA, Transaction.Reason.LILIANS_BREAKFAST,
            Transaction.Reason.KAFFE_KAFFE, Transaction.Reason.MEAT_GUY, Transaction.Reason.MUSANA_CARTS,
            Transaction.Reason.HQ_DRINKS, Transaction.Reason.FOOD -> R.drawable.l2
            Transaction.Reason.AIRTIME -> R.drawable.p
            // Bill refunds and bills share the KCCA and URA icons but differ for OTHER sources:
            // refunds use z1, bills use D.
            Transaction.Reason.BILL_REFUND -> when (transaction.source) {
                TransactionSource.KCCA -> R.drawable.t0
                TransactionSource.URA -> R.drawable.C2
                TransactionSource.OTHER -> R.drawable.z1
            }
            Transaction.Reason.AIRTIME_REFUND, Transaction.Reason.OTHER -> R.drawable.z1
            Transaction.Reason.PAY_BILL, Transaction.Reason.BILL -> when (transaction.source) {
                TransactionSource.KCCA -> R.drawable.t0
                TransactionSource.URA -> R.drawable.C2
                TransactionSource.OTHER -> R.drawable.D
            }
            Transaction.Reason.DATA -> R.drawable.H
            Transaction.Reason.BANK_WITHDRAWAL, Transaction.Reason.BANK_WITHDRAWAL_FEES -> R.drawable.y
            Transaction.Reason.MOBILE_MONEY_WITHDRAWAL, Transaction.Reason.MOBILE_MONEY_WITHDRAWAL_FEES -> R.drawable.z0
        }
    }

    /**
     * Returns the status string and colour resource as a pair; only mobile money and bank rows use
     * it.
     */
    private fun statusTextAndColor(status: TransactionStatus): Pair<Int, Int> {
        return when (status) {
            TransactionStatus.PENDING -> R.string.cd to R.color.U
            TransactionStatus.SUCCESS -> R.string.ad to R.color.S
            TransactionStatus.FAILED -> R.string.bd to R.color.T
            TransactionStatus.UNKNOWN -> R.string.dd to R.color.m
        }
    }

    /**
     * Each branch sets the visibility of Sf, K3 and u9 on its own so that a recycled row carries
     * nothing over from another kind. The status card shows only for pending items.
     */
    private fun bindTransactionView(view: View, transaction: TransactionItem) {
        val statusCardView = view.findViewById<MaterialCardView>(R.id.gb)
        statusCardView.setVisibleOrGone(transaction.status == TransactionStatus.PENDING)
        view.findViewById<TextView>(R.id.U).setTextColor(ContextCompat.getColor(view.context, R.color.m))
        if (transaction is BeneficiaryTransactionItem) {
            view.findViewById<TextView>(R.id.Sf).setGone()
            view.findViewById<TextView>(R.id.K3).show()
            // An empty note hides u9; any non-empty note, even whitespace, is shown.
            if (transaction.note.isNotEmpty()) {
                view.findViewById<TextView>(R.id.u9).show()
                view.findViewById<TextView>(R.id.u9).text = transaction.note
            } else {
                view.findViewById<TextView>(R.id.u9).setGone()
            }
            // A blank or whitespace-only contact name falls back to the reason label. Otherwise
            // the label depends on the subtype: sender uses sd and recipient uses rd, each
            // formatted with the name. Any other beneficiary subtype throws IOException.
            val senRID = transaction.beneficiary.localAgendaName.trim().isNotEmpty()
            if (senRID) {
                val label = if (transaction is SenderTransactionItem) R.string.sd
                else if (transaction is RecipientTransactionItem) R.string.rd
                else throw IOException("Not supported transaction type")

                view.findViewById<TextView>(R.id.bi).text = view.resources.getString(label,
                    transaction.beneficiary.localAgendaName)
            } else {
                view.findViewById<TextView>(R.id.bi).text =
                    transaction.transactionReasonLabel(view.resources, reasonName = transaction.reasonName, countryCode = countryCode, transaction.source)
            }
        } else if (transaction is MobileMoneyTransactionItem || transaction is BankTransactionItem) {
            view.findViewById<TextView>(R.id.u9).setGone()
            // Sf is shown only for settled items and hidden for a pending item, so a recycled view
            // never keeps it.
            if (transaction.status != TransactionStatus.PENDING) {
                view.findViewById<TextView>(R.id.Sf).show()
            } else {
                view.findViewById<TextView>(R.id.Sf).setGone()
            }
            view.findViewById<TextView>(R.id.K3).setGone()
            // Status is nullable; when it is null, Sf's text and colour are not set in this bind.
            transaction.status?.let { statusTextAndColor(it) }?.let { (stringRes, colorRes) ->
                view.findViewById<TextView>(R.id.Sf).setText(stringRes)
                view.findViewById<TextView>(R.id.Sf).setTextColor(ContextCompat.getColor(view.context, colorRes))
            }
            // Unlike the other branches, this label is built without the transaction source.
            view.findViewById<TextView>(R.id.bi).text = transaction.transactionReasonLabel(view.resources, reasonName = transaction.reasonName, countryCode = countryCode)
        } else {
            // Items of any other kind show the currency and hide the status text and note.
            view.findViewById<TextView>(R.id.Sf).setGone()
            view.findViewById<TextView>(R.id.K3).show()
            view.findViewById<TextView>(R.id.u9).setGone()
            view.findViewById<TextView>(R.id.bi).text =
                transaction.transactionReasonLabel(view.resources, reasonName = transaction.reasonName, countryCode = countryCode, transaction.source)
        }
    }

    /**
     * all() is true for an empty list, which is why both header conditions also require
     * isNotEmpty. The two conditions exclude each other, so a call adds at most one header. For
     * example, on an empty adapter a page of 3 pending items gets the e plural for 3 and then the
     * items. A later page with 2 settled items gets the c plural for 2, and only once until
     * clearItems.
     */
    fun submitTransactions(list: List<TransactionItem>) {
        val allPendingTransactions = list.all { it.status == TransactionStatus.PENDING }
        val finalList = list.toMutableList<ViewState>()
        // Prepend a disabled header: one for a first page of only pending items, another once for the rest
        if (allPendingTransactions && list.isNotEmpty() && currentItems().isEmpty()) {
            resources()?.getQuantityString(R.plurals.e, list.size)?.let {
                // The header is inserted at index 0 of this page and marked disabled so it is not
                // treated like a transaction row.
                finalList.add(0, TextObject(it).apply { isEnabled = false })
            }
        }
        if (!allPendingTransactions && list.isNotEmpty() && !headerShown) {
            resources()?.getQuantityString(R.plurals.c, list.size)?.let {
                finalList.add(0, TextObject(it).apply { isEnabled = false })
            }
            headerShown = true
        }
        setItems(finalList)
    }

    /**
     * Resetting the flag lets the next submitted page receive the settled-items header again.
     */
    override fun clearItems() {
        super.clearItems()
        headerShown = false
    }
}
