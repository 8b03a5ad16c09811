package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.share.response.ShareBeneficiaryResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.mapToEnumWithPrefix
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.transaction.Transaction
import java.util.Date
import java.util.Locale

class TransactionResponse(
        @SerializedName("id") val id: String,
        @SerializedName("transaction_type") val type: String,
        @SerializedName("balance") val balance: Double,
        @SerializedName("amount") val amount: Double,
        @SerializedName("reason") val reasonName: String,
        @SerializedName("status") val status: String?,
        @SerializedName("created_at") val createdAt: Date,
        @SerializedName("currency") val currency: String,
        @SerializedName("sender") val sender: ShareBeneficiaryResponse?,
        @SerializedName("recipient") val recipient: ShareBeneficiaryResponse?,
        @SerializedName("note") val note: String,
        @SerializedName("source") val source: String?,
        @SerializedName("ride") val rideResponse: TransactionRideResponse?
) : ResponseObject<Transaction> {

    /**
     * Fallback variant; unlike the other builders it also passes the sender's vehicle type, which
     * is null whenever sender is absent.
     */
    private fun defaultTransaction(reasonEnum: Transaction.Reason): Transaction.Default =
        Transaction.Default(
                id,
                Transaction.Type.valueOf(type.toUpperCase(Locale.ROOT)),
                balance,
                amount,
                reasonEnum,
                reasonName,
                try {
                    // A null status becomes empty, which valueOf rejects like any unmatched name,
                    // and the catch turns that into UNKNOWN; e.g. "completed" is looked up as
                    // "COMPLETED".
                    Transaction.Status.valueOf(status?.toUpperCase(Locale.ROOT).orEmpty())
                } catch (e: Exception) { null } ?: Transaction.Status.UNKNOWN,
                createdAt,
                currency,
                source,
                sender?.vehicleType
        )

    private fun mobileMoneyTransaction(reasonEnum: Transaction.Reason): Transaction.MobileMoney =
            Transaction.MobileMoney(
                    id,
                    Transaction.Type.valueOf(type.toUpperCase(Locale.ROOT)),
                    balance,
                    amount,
                    reasonEnum,
                    reasonName,
                    try {
                        Transaction.Status.valueOf(status?.toUpperCase(Locale.ROOT).orEmpty())
                    } catch (e: Exception) { null } ?: Transaction.Status.UNKNOWN,
                    createdAt,
                    currency,
                    source
            )

    /**
     * Used only for BANK_WITHDRAWAL; same fields as mobileMoneyTransaction, different subtype.
     */
    private fun bankTransaction(reasonEnum: Transaction.Reason): Transaction.Bank =
            Transaction.Bank(
                    id,
                    Transaction.Type.valueOf(type.toUpperCase(Locale.ROOT)),
                    balance,
                    amount,
                    reasonEnum,
                    reasonName,
                    try {
                        Transaction.Status.valueOf(status?.toUpperCase(Locale.ROOT).orEmpty())
                    } catch (e: Exception) { null } ?: Transaction.Status.UNKNOWN,
                    createdAt,
                    currency,
                    source
            )

    override fun toDomain(): Transaction {
        // The reason text is normalised before lookup: after mapToEnumWithPrefix with FOOD's name,
        // spaces become underscores, straight and curly apostrophes are dropped and it is
        // upper-cased, so "bank withdrawal" would reach valueOf as BANK_WITHDRAWAL if the prefix
        // step leaves it unchanged.
        var reasonEnum = try {
            Transaction.Reason.valueOf(
                    reasonName
                            .mapToEnumWithPrefix(Transaction.Reason.FOOD.name)
                            .replace(" ", "_")
                            .replace("'", "")
                            .replace("’", "")
                            .toUpperCase(Locale.ROOT)
            )
        } catch (e: Exception) {
            // Any failure in mapping or lookup lands on OTHER, so an unexpected reason never
            // aborts the conversion.
            Transaction.Reason.OTHER
        }

        // TRIP is never returned as is; it is always replaced by one of the two vehicle-specific
        // reasons.
        if (reasonEnum == Transaction.Reason.TRIP) {
            // The ride object or its vehicle type may be null; fromVehicleType receives the
            // nullable value directly.
            val rideType = RideType.fromVehicleType(rideResponse?.vehicleType)
            reasonEnum = when (rideType) {
                RideType.CAR -> Transaction.Reason.CAR_TRIP
                RideType.BODA -> Transaction.Reason.GARTARA_TRIP
            }
        }

        // The branch is chosen from the refined reason, so trips, OTHER and every reason not
        // listed fall to defaultTransaction.
        return when (reasonEnum) {
            Transaction.Reason.P2P -> when {
                // Sender wins when both parties are present; only Sender and Recipient carry the
                // note and a beneficiary built from phone number and full name.
                sender != null -> Transaction.Sender(
                        id,
                        Transaction.Type.valueOf(type.toUpperCase(Locale.ROOT)),
                        balance,
                        amount,
                        reasonEnum,
                        reasonName,
                        try {
                            Transaction.Status.valueOf(status?.toUpperCase(Locale.ROOT).orEmpty())
                        } catch (e: Exception) { null } ?: Transaction.Status.UNKNOWN,
                        createdAt,
                        currency,
                        source,
                        sender.toTransactionBeneficiary(),
                        note
                )
                // Reached only when sender is null; if recipient is also null the P2P transaction
                // falls back to Default without its note.
                recipient != null -> Transaction.Recipient(
                        id,
                        Transaction.Type.valueOf(type.toUpperCase(Locale.ROOT)),
                        balance,
                        amount,
                        reasonEnum,
                        reasonName,
                        try {
                            Transaction.Status.valueOf(status?.toUpperCase(Locale.ROOT).orEmpty())
                        } catch (e: Exception) { null } ?: Transaction.Status.UNKNOWN,
                        createdAt,
                        currency,
                        source,
                        recipient.toTransactionBeneficiary(),
                        note
                )
                else -> defaultTransaction(reasonEnum)
            }
            Transaction.Reason.BANK_WITHDRAWAL -> bankTransaction(reasonEnum)
            Transaction.Reason.MOBILE_MONEY_WITHDRAWAL -> mobileMoneyTransaction(reasonEnum)
            else -> defaultTransaction(reasonEnum)
        }
    }
}

/**
 * Maps the [ShareBeneficiaryResponse] to [Transaction.TransactionBeneficiary].
 */
private fun ShareBeneficiaryResponse.toTransactionBeneficiary() =
        Transaction.TransactionBeneficiary(phoneNumber, fullName)
