package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.toZuluDate
import com.gartara.data.entity.capitalizeWords
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.transaction.Transaction.Status.FAILED
import com.gartara.domain.entity.transaction.Transaction.Status.PENDING
import com.gartara.domain.entity.transaction.Transaction.Status.SUCCESS
import com.gartara.domain.entity.transaction.Transaction.Status.UNKNOWN
import com.gartara.domain.entity.transaction.Transaction.TransactionBeneficiary
import com.gartara.domain.entity.transaction.Transaction.Type.CREDIT
import java.util.Locale

data class DenariusPendingTransactionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val transactionType: String,
    @SerializedName("subtype") val transactionSubtype: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("notes") val note: String?,
    @SerializedName("direction") var direction: String,
    @SerializedName("inserted_at") val createdAt: String,
    @SerializedName("metadata") val metadata: PendingMetaDataResponse? = null
) {

    /**
     * Reached only for BANK_WITHDRAWAL; reasonName is the metadata friendlyName, or the
     * BANK_WITHDRAWAL enum name when metadata or its friendlyName is null, so the subtype title is
     * never used here.
     */
    private fun bankTransaction(reasonEnum: Transaction.Reason): Transaction.Bank =
        Transaction.Bank(
            id = id,
            type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
            balance = amount,
            amount = amount,
            reason = reasonEnum,
            reasonName = metadata?.friendlyName ?: Transaction.Reason.BANK_WITHDRAWAL.name,
            status = PENDING,
            createdAt = createdAt.toZuluDate(),
            currency = currency,
            null
        )

    /**
     * Reached only for MOBILE_MONEY_WITHDRAWAL; like bankTransaction it ignores the subtype title
     * and takes reasonName from metadata when present.
     */
    private fun mobileMoneyTransaction(reasonEnum: Transaction.Reason): Transaction.MobileMoney =
        Transaction.MobileMoney(
            id = id,
            type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
            balance = amount,
            amount = amount,
            reason = reasonEnum,
            reasonName = metadata?.friendlyName ?: Transaction.Reason.BANK_WITHDRAWAL.name,
            status = PENDING,
            createdAt = createdAt.toZuluDate(),
            currency = currency,
            null
        )

    private fun p2pTransaction(
        isSender: Boolean,
        sourceMsisdn: String,
        destinationMsisdn: String,
        reasonEnum: Transaction.Reason
    ): Transaction.ShareTransaction {
        return if (isSender) {
            Transaction.Sender(
                id = id,
                type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
                balance = amount,
                amount = amount,
                reason = reasonEnum,
                reasonName = metadata?.friendlyName ?: Transaction.Reason.P2P.name,
                status = PENDING,
                createdAt = createdAt.toZuluDate(),
                currency = currency,
                null,
                beneficiary = TransactionBeneficiary(sourceMsisdn),
                note = note.orEmpty()
            )

        } else {
            Transaction.Recipient(
                id = id,
                type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
                balance = amount,
                amount = amount,
                reason = reasonEnum,
                reasonName = metadata?.friendlyName ?: Transaction.Reason.P2P.name,
                status = PENDING,
                createdAt = createdAt.toZuluDate(),
                currency = currency,
                null,
                beneficiary = TransactionBeneficiary(destinationMsisdn),
                note = note.orEmpty()
            )

        }
    }

    private fun defaultTransaction(reason: String?, reasonEnum: Transaction.Reason): Transaction.Default =
        Transaction.Default(
            id = id,
            type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
            balance = amount,
            amount = amount,
            reason = reasonEnum,
            reasonName = reason ?: reasonEnum.name,
            status = PENDING,
            createdAt = createdAt.toZuluDate(),
            currency = currency,
            null,
            null
        )


    private fun String.toStatus(): Transaction.Status = when (this.toLowerCase()) {
        "succeeded" -> SUCCESS
        "pending" -> PENDING
        "failed" -> FAILED
        else -> UNKNOWN
    }

    /**
     * Each call resets direction, so the result's type is CREDIT whatever direction the JSON
     * carried, and repeated calls give the same result.
     */
    fun toDomain(): Transaction {
        // Type.valueOf throws on an unknown name, so direction is set to CREDIT's own name before
        // any builder runs; Locale.ROOT in the builders keeps the uppercasing independent of the
        // device locale.
        direction = CREDIT.name
        // Matches on the joined key, for example type withdrawal and subtype bank_account give
        // withdrawal.bank_account and BANK_WITHDRAWAL; matching is case sensitive, and any key not
        // listed, including a new subtype, yields OTHER.
        val reasonEnum = when ("${transactionType}.${transactionSubtype}") {
            "payment.send_order" -> Transaction.Reason.SEND //Send delivery
            "payment.food_delivery", "payment.food_wallet_order" -> Transaction.Reason.FOOD //Food order
            "charge.ride_payment" -> Transaction.Reason.TRIP //Trip payment
            "transfer.customer_to_customer" -> Transaction.Reason.P2P //Customer to customer transfer
            "transfer.driver_to_customer" -> Transaction.Reason.S2P //Driver to customer transfer
            "refund.airtime" -> Transaction.Reason.AIRTIME_REFUND //Airtime refund
            "withdrawal.airtime" -> Transaction.Reason.AIRTIME //Wallet to airtime
            "withdrawal.bank_account" -> Transaction.Reason.BANK_WITHDRAWAL //Wallet to bank withdrawal
            "charge.fees" -> Transaction.Reason.MOBILE_MONEY_WITHDRAWAL_FEES //Mobile money withdrawal fee
            "withdrawal.mom" -> Transaction.Reason.MOBILE_MONEY_WITHDRAWAL //Wallet to mobile money withdrawal
            "withdrawal.bill" -> {
                // Example: withdrawal.bill with note Data lowercases to data and gives DATA; a
                // null note makes the comparison false and gives BILL.
                when {
                    // Bill withdrawals noted as "data" are data purchases
                    note?.toLowerCase(Locale.US) == "data" -> Transaction.Reason.DATA
                    else -> Transaction.Reason.BILL
                }
            }
            "withdrawal.data" -> Transaction.Reason.DATA

            else -> Transaction.Reason.OTHER
        }

        // Subtype food_wallet_order becomes food wallet order before capitalizeWords; the title is
        // the reasonName fallback when metadata has no friendlyName.
        val title = transactionSubtype.replace("_", " ").capitalizeWords()
        // Only bank and mobile money withdrawals get dedicated types; P2P and every other reason,
        // including OTHER, go to the default builder with the same arguments.
        val reason = when (reasonEnum) {
            Transaction.Reason.P2P -> defaultTransaction(metadata?.friendlyName ?: title, reasonEnum)
            Transaction.Reason.BANK_WITHDRAWAL -> bankTransaction(reasonEnum)
            Transaction.Reason.MOBILE_MONEY_WITHDRAWAL -> mobileMoneyTransaction(reasonEnum)
            else -> defaultTransaction(metadata?.friendlyName ?: title, reasonEnum)
        }

        return reason
    }
}
