package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.toZuluDate
import com.gartara.data.entity.capitalizeWords
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.transaction.Transaction
import java.util.Locale

/**
 * The nullable fields are note, status, metadata and destination; the builders below substitute
 * empty strings or fallback labels for them.
 */
data class DenariusTransactionResponse(
    @SerializedName("id")val id: String,
    @SerializedName("transaction_type")val transactionType: String,
    @SerializedName("transaction_subtype")val transactionSubtype: String,
    @SerializedName("amount")val amount: Double,
    @SerializedName("balance")val balance: BalancePayload,
    @SerializedName("currency")val currency: String,
    @SerializedName("notes")val note: String?,
    @SerializedName("direction") val direction: String,
    @SerializedName("inserted_at") val createdAt: String,
    @SerializedName("status") val status: String? = null,
    @SerializedName("metadata") val metadata: MetaDataResponse? = null,
    @SerializedName("destination_account") val destination: Beneficiary? = null
) {


    /**
     * Builds a Default for every reason without a dedicated subclass, and for P2P rows that lack a
     * destination user; reasonName falls back to the enum name only when reason is null.
     */
    private fun defaultTransaction(reason: String?, reasonEnum: Transaction.Reason): Transaction.Default {
        // Type.valueOf throws IllegalArgumentException when the upper-cased direction matches no
        // Type constant, so an unexpected direction fails the whole mapping.
        return Transaction.Default(
            id = id,
            type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
            balance = balance.amount,
            amount = amount,
            reason = reasonEnum,
            reasonName = reason ?: reasonEnum.name,
            status = status.orEmpty().toStatus(),
            createdAt = createdAt.toZuluDate(),
            currency = currency,
            null,
            null
        )
    }

    /**
     * Sender carries destinationMsisdn and the destination account's name as beneficiary;
     * Recipient carries the source user's number, padded like the destination, with no name.
     */
    private fun p2pTransaction(isSender: Boolean, sourceMsisdn: String, destinationMsisdn: String, reasonEnum: Transaction.Reason): Transaction.ShareTransaction =
        if (isSender) {
            // fullName joins first and last name with a space and trims the result, so a missing
            // name on either side leaves no stray space, and both missing give an empty string.
            Transaction.Sender(
                id = id,
                type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
                balance = balance.amount,
                amount = amount,
                reason = reasonEnum,
                reasonName = metadata?.friendlyName ?: Transaction.Reason.P2P.name,
                status = status.orEmpty().toStatus(),
                createdAt = createdAt.toZuluDate(),
                currency = currency,
                null,
                beneficiary = Transaction.TransactionBeneficiary(
                    phoneNumber = destinationMsisdn,
                    fullName = "${destination?.firstName ?: ""} ${destination?.lastName ?: ""}".trim()
                ),
                note = note ?: ""
            )
        } else {
            Transaction.Recipient(
                id = id,
                type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
                balance = balance.amount,
                amount = amount,
                reason = reasonEnum,
                reasonName = metadata?.friendlyName ?: Transaction.Reason.P2P.name,
                status = status.orEmpty().toStatus(),
                createdAt = createdAt.toZuluDate(),
                currency = currency,
                null,
                beneficiary = Transaction.TransactionBeneficiary(
                    phoneNumber = metadata?.sourceUser?.padStart(sourceMsisdn.length, '+').orEmpty(),
                    fullName = ""
                ),
                note = note ?: ""
            )
        }

    private fun mobileMoneyTransaction(reasonEnum: Transaction.Reason): Transaction.MobileMoney {
        return Transaction.MobileMoney(
            id = id,
            type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
            balance = balance.amount,
            amount = amount,
            reason = reasonEnum,
            reasonName = metadata?.friendlyName ?: Transaction.Reason.BANK_WITHDRAWAL.name,
            status = status.orEmpty().toStatus(),
            createdAt = createdAt.toZuluDate(),
            currency = currency,
            null
        )
    }

    private fun bankTransaction(reasonEnum: Transaction.Reason): Transaction.Bank {
        return Transaction.Bank(
            id = id,
            type = Transaction.Type.valueOf(direction.toUpperCase(Locale.ROOT)),
            balance = balance.amount,
            amount = amount,
            reason = reasonEnum,
            reasonName = metadata?.friendlyName ?: Transaction.Reason.BANK_WITHDRAWAL.name,
            status = status.orEmpty().toStatus(),
            createdAt = createdAt.toZuluDate(),
            currency = currency,
            null
        )
    }

    /**
     * Matches the raw status regardless of case, so "Succeeded" maps to SUCCESS. A null status
     * arrives here as "" and, like any unlisted value, maps to UNKNOWN.
     */
    private fun String.toStatus(): Transaction.Status {
        return when (toLowerCase()) {
            "failed" -> Transaction.Status.FAILED
            "pending" -> Transaction.Status.PENDING
            "succeeded" -> Transaction.Status.SUCCESS
            else -> Transaction.Status.UNKNOWN
        }
    }

    /**
     * ownerMsisdn is read only for P2P rows, where it decides whether the owner sent or received
     * the transfer.
     */
    fun toDomain(ownerMsisdn: String): Transaction {
        // The key joins type and subtype with a dot, so "withdrawal" and "mom" give
        // "withdrawal.mom", which maps to MOBILE_MONEY_WITHDRAWAL; any unlisted pair becomes
        // OTHER.
        val reason = when ("${transactionType}.${transactionSubtype}") {
            "withdrawal.bill" -> when {
                // A bill withdrawal whose note is "data", in any letter case, counts as a data
                // purchase; a null note is compared as "".
                note.orEmpty().toLowerCase(Locale.US) == "data" -> Transaction.Reason.DATA
                else -> Transaction.Reason.BILL
            }
            "payment.food_delivery" -> Transaction.Reason.FOOD
            "payment.food_wallet_order" -> Transaction.Reason.FOOD
            "charge.send_order" -> Transaction.Reason.SEND
            "payment.send_order" -> Transaction.Reason.SEND
            "charge.ride_payment" -> when (val vehicleType = metadata?.vehicleType) {
                // With no vehicle type the reason is a generic TRIP; otherwise
                // RideType.fromVehicleType chooses between the boda and car reasons.
                null -> Transaction.Reason.TRIP
                else -> when (RideType.fromVehicleType(vehicleType)){
                    RideType.BODA -> Transaction.Reason.GARTARA_TRIP
                    RideType.CAR -> Transaction.Reason.CAR_TRIP
                }
            }
            "transfer.customer_to_customer" -> Transaction.Reason.P2P
            "withdrawal.mom" -> Transaction.Reason.MOBILE_MONEY_WITHDRAWAL
            "withdrawal.bank_account" -> Transaction.Reason.BANK_WITHDRAWAL
            "charge.fees" -> Transaction.Reason.MOBILE_MONEY_WITHDRAWAL_FEES
            "transfer.driver_to_customer" -> Transaction.Reason.S2P
            "withdrawal.airtime" -> Transaction.Reason.AIRTIME
            "refund.airtime" -> Transaction.Reason.AIRTIME_REFUND
            "withdrawal.data" -> Transaction.Reason.DATA
            else -> Transaction.Reason.OTHER
        }
        // Underscores become spaces before capitalizeWords runs, so "food_delivery" enters it as
        // "food delivery"; the result is the label whenever metadata has no display name.
        val subReason = transactionSubtype.replace("_", " ").capitalizeWords()

        return when (reason) {
            Transaction.Reason.P2P -> {
                // Without a destination user the direction cannot be told, so the row falls back
                // to a Default transaction.
                metadata?.destinationUser?.let {
                    // left-pad the destination number with '+' to the owner's number length before comparing
                    val destinationMsisdn = it.padStart(ownerMsisdn.length, '+')
                    // The owner is the sender only when the padded destination differs from the
                    // owner's number. For example, with owner "+12345" and destination "12345",
                    // the destination pads to "+12345", the two match, and a Recipient is built.
                    p2pTransaction(!ownerMsisdn.equals(destinationMsisdn, ignoreCase = true), ownerMsisdn, destinationMsisdn, reason)
                } ?: defaultTransaction(metadata?.friendlyName ?: subReason, reason)
            }
            // Only these two withdrawal reasons get dedicated subclasses; mobile money withdrawal
            // fees take the Default branch under their own reason.
            Transaction.Reason.MOBILE_MONEY_WITHDRAWAL -> mobileMoneyTransaction(reason)
            Transaction.Reason.BANK_WITHDRAWAL -> bankTransaction(reason)
            else -> defaultTransaction(metadata?.friendlyName ?: subReason, reason)
        }
    }
}
