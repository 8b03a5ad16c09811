/*
 * Models each row of the transactions list as a sealed hierarchy, and every row reports the same
 * item view type through ViewState. The base constructor holds the fields that all rows share.
 * Each subclass redeclares those fields as overrides, so reads return the subclass's own values.
 * SenderUI and RecipientUI add a beneficiary and a note through BeneficiaryTransactionItem.
 * DefaultUI alone can carry a sender vehicle type, and the bank and mobile money variants carry
 * only the shared fields.
 */
package app.transaction.ui

import app.ui.state.ViewState
import com.gartara.domain.entity.transaction.Transaction
import java.util.Date

/**
 * UI-facing representation of a single item in the Transactions list.
 */
sealed class TransactionItem(
    open val id: String,
    open val amount: Double,
    open val reason: Transaction.Reason,
    open val reasonName: String,
    open val createdAt: Date,
    open val currency: String,
    open val source: TransactionSource,
    open val status: TransactionStatus? = null,
    open val senderVehicleType: String? = null
): ViewState {
    /**
     * Computed on each read and overridden by no subclass, so every row reports ITEM.
     */
    override val viewType: ViewState.ViewType
        get() = ViewState.ViewType.ITEM
    /**
     * Stored per instance and not overridden, so no row in this hierarchy is enabled.
     */
    override val isEnabled: Boolean = false

    /**
     * This is the only variant that passes senderVehicleType up, and status is null when omitted.
     * Generated equality and copy cover just these nine constructor properties.
     */
    data class DefaultUI
        constructor(override val id: String,
                    override val amount: Double,
                    override val reason: Transaction.Reason,
                    override val reasonName: String,
                    override val createdAt: Date,
                    override val currency: String,
                    override val source: TransactionSource,
                    override val senderVehicleType: String?,
                    override val status: TransactionStatus? = null) :
        TransactionItem(
            id = id,
            amount = amount,
            reason = reason,
            reasonName = reasonName,
            createdAt = createdAt,
            currency = currency,
            source = source,
            status = status,
            senderVehicleType = senderVehicleType
        )


    /**
     * Passes the shared fields positionally, so their order must match the base constructor's.
     * senderVehicleType is left at its null default.
     */
    open class BeneficiaryTransactionItem(
        override val id: String,
        override val amount: Double,
        override val reason: Transaction.Reason,
        override val reasonName: String,
        override val createdAt: Date,
        override val currency: String,
        override val source: TransactionSource,
        open val beneficiary: Transaction.TransactionBeneficiary,
        open val note: String,
        override val status: TransactionStatus?
    ) : TransactionItem(id, amount, reason, reasonName, createdAt, currency, source, status)

    /**
     * Has the same fields as RecipientUI, so the two differ only by type. A generated equals
     * checks the class, so a SenderUI never equals a RecipientUI with identical values.
     */
    data class SenderUI
        constructor(override val id: String,
                    override val amount: Double,
                    override val reason: Transaction.Reason,
                    override val reasonName: String,
                    override val createdAt: Date,
                    override val currency: String,
                    override val source: TransactionSource,
                    override val beneficiary: Transaction.TransactionBeneficiary,
                    override val note: String,
                    override val status: TransactionStatus?) :
        BeneficiaryTransactionItem(
            id = id,
            amount = amount,
            reason = reason,
            reasonName = reasonName,
            createdAt = createdAt,
            currency = currency,
            source = source,
            beneficiary = beneficiary,
            note = note,
            status = status
        )

    /**
     * Code that tells sender rows from recipient rows must check this type, because no field
     * distinguishes them.
     */
    data class RecipientUI
        constructor(override val id: String,
                    override val amount: Double,
                    override val reason: Transaction.Reason,
                    override val reasonName: String,
                    override val createdAt: Date,
                    override val currency: String,
                    override val source: TransactionSource,
                    override val beneficiary: Transaction.TransactionBeneficiary,
                    override val note: String,
                    override val status: TransactionStatus?) :
        BeneficiaryTransactionItem(
            id = id,
            amount = amount,
            reason = reason,
            reasonName = reasonName,
            createdAt = createdAt,
            currency = currency,
            source = source,
            beneficiary = beneficiary,
            note = note,
            status = status
        )

    /**
     * Carries only the shared fields, and senderVehicleType stays null because it is not passed to
     * the base.
     */
    data class BankTransactionUI
        constructor(override val id: String,
                    override val amount: Double,
                    override val reason: Transaction.Reason,
                    override val reasonName: String,
                    override val createdAt: Date,
                    override val currency: String,
                    override val source: TransactionSource,
                    override val status: TransactionStatus?) :
        TransactionItem(
            id = id,
            amount = amount,
            reason = reason,
            reasonName = reasonName,
            createdAt = createdAt,
            currency = currency,
            source = source,
            status = status
        )

    /**
     * Has the same shape as BankTransactionUI, and the two are told apart only by type.
     */
    data class MobileMoneyTransactionUI
        constructor(override val id: String,
                    override val amount: Double,
                    override val reason: Transaction.Reason,
                    override val reasonName: String,
                    override val createdAt: Date,
                    override val currency: String,
                    override val source: TransactionSource,
                    override val status: TransactionStatus?) :
        TransactionItem(
            id = id,
            amount = amount,
            reason = reason,
            reasonName = reasonName,
            createdAt = createdAt,
            currency = currency,
            source = source,
            status = status
        )
}
