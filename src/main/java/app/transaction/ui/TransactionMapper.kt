/*
 * Converts a domain Transaction into the list item type the UI shows. It first signs the amount by
 * credit or debit, then branches on the transaction subtype, choosing the matching item class. It
 * maps the raw source string to a TransactionSource and converts the status with toUiStatus.
 * Sender and recipient items also carry beneficiary and note, default items carry the sender
 * vehicle type, and bank and mobile money items carry only the shared fields.
 */
package app.transaction.ui

import app.transaction.ui.TransactionItem.BankTransactionUI as BankTransactionItem
import app.transaction.ui.TransactionItem.DefaultUI as DefaultTransactionItem
import app.transaction.ui.TransactionItem.MobileMoneyTransactionUI as MobileMoneyTransactionItem
import app.transaction.ui.TransactionItem.RecipientUI as RecipientTransactionItem
import app.transaction.ui.TransactionItem.SenderUI as SenderTransactionItem
import com.gartara.domain.entity.transaction.Transaction

class TransactionMapper {
    fun toTransactionItem(obj: Transaction): TransactionItem {
        return obj.run {
            // Debits are shown as negative amounts.
            val amountWithType = when (type) {
                // Credits keep their amount unchanged.
                Transaction.Type.CREDIT -> amount.run { this }
                // For example a debit of 250 becomes -250 in the item.
                Transaction.Type.DEBIT -> { amount * -1 }
            }
            // The subtype decides which item class is built and which extra fields are copied.
            when (this) {
                is Transaction.Default -> {
                    // A null source becomes an empty string, which matches neither named source,
                    // so it maps to OTHER.
                    DefaultTransactionItem(
                        id,
                        amountWithType,
                        reason,
                        reasonName,
                        createdAt,
                        currency,
                        TransactionSource.fromSource(source.orEmpty()),
                        senderVehicleType,
                        status.toUiStatus()
                    )
                }
                is Transaction.Sender -> {
                    // Outgoing transfers keep the beneficiary and note so the item can show who
                    // was paid.
                    SenderTransactionItem(
                        id,
                        amountWithType,
                        reason,
                        reasonName,
                        createdAt,
                        currency,
                        TransactionSource.fromSource(source.orEmpty()),
                        beneficiary,
                        note,
                        status.toUiStatus()
                    )
                }
                is Transaction.Recipient -> {
                    // Built with the same fields as the sender item, but as the recipient item
                    // type.
                    RecipientTransactionItem(
                        id,
                        amountWithType,
                        reason,
                        reasonName,
                        createdAt,
                        currency,
                        TransactionSource.fromSource(source.orEmpty()),
                        beneficiary,
                        note,
                        status.toUiStatus()
                    )
                }
                is Transaction.Bank -> {
                    // Bank transfers carry no beneficiary, note or vehicle type.
                    BankTransactionItem(
                        id,
                        amountWithType,
                        reason,
                        reasonName,
                        createdAt,
                        currency,
                        TransactionSource.fromSource(source.orEmpty()),
                        status.toUiStatus()
                    )
                }
                is Transaction.MobileMoney -> {
                    // Built with the same fields as the bank item, but as the mobile money item
                    // type.
                    MobileMoneyTransactionItem(
                        id,
                        amountWithType,
                        reason,
                        reasonName,
                        createdAt,
                        currency,
                        TransactionSource.fromSource(source.orEmpty()),
                        status.toUiStatus()
                    )
                }
                else -> {
                    // Any other subtype falls back to a default item, built here without a status
                    // argument.
                    DefaultTransactionItem(
                        id,
                        amountWithType,
                        reason,
                        reasonName,
                        createdAt,
                        currency,
                        TransactionSource.fromSource(source.orEmpty()),
                        senderVehicleType
                    )
                }
            }
        }
    }
}
