/*
 * Models wallet transactions as a sealed, parcelable hierarchy whose subtypes all pass the same
 * core fields up to the base constructor. Default is the only subtype that takes a sender vehicle
 * type. Bank, MobileMoney and the ShareTransaction subtypes leave it at the base default of null.
 * ShareTransaction adds a beneficiary and a note, which its Sender and Recipient subtypes carry.
 * TransactionBeneficiary works out a display name when it is built, masking the full name unless a
 * local name was given, and can later swap in the name of a matching contact.
 */
package com.gartara.domain.entity.transaction

import android.os.Parcelable
import com.gartara.domain.entity.ride.Contact
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class Transaction(
    open val id: String,
    open val type: Type,
    open val balance: Double,
    open val amount: Double,
    open val reason: Reason,
    open val reasonName: String,
    open val status: Status,
    open val createdAt: Date,
    open val currency: String,
    open val source: String?,
    open val senderVehicleType: String? = null
) : Parcelable {

    /**
     * The only subtype whose constructor accepts senderVehicleType, so it is the only one that can
     * report a non-null value for it.
     */
    @Parcelize
    data class Default(
        override val id: String,
        override val type: Type,
        override val balance: Double,
        override val amount: Double,
        override val reason: Reason,
        override val reasonName: String,
        override val status: Status,
        override val createdAt: Date,
        override val currency: String,
        override val source: String?,
        override val senderVehicleType: String?
    ) : Transaction(
        id, type, balance, amount, reason, reasonName, status, createdAt, currency, source, senderVehicleType
    )

    /**
     * Calls the base constructor without senderVehicleType, so Sender and Recipient always expose
     * null for that field.
     */
    abstract class ShareTransaction(
        override val id: String,
        override val type: Type,
        override val balance: Double,
        override val amount: Double,
        override val reason: Reason,
        override val reasonName: String,
        override val status: Status,
        override val createdAt: Date,
        override val currency: String,
        override val source: String?,
        open val beneficiary: TransactionBeneficiary,
        open val note: String
    ) :
        Transaction(
            id = id,
            type = type,
            balance = balance,
            amount = amount,
            reason = reason,
            reasonName = reasonName,
            status = status,
            createdAt = createdAt,
            currency = currency,
            source = source
        )

    @Parcelize
    data class Sender(
        override val id: String,
        override val type: Type,
        override val balance: Double,
        override val amount: Double,
        override val reason: Reason,
        override val reasonName: String,
        override val status: Status,
        override val createdAt: Date,
        override val currency: String,
        override val source: String?,
        override val beneficiary: TransactionBeneficiary,
        override val note: String
    ) : ShareTransaction(
        id, type, balance, amount, reason, reasonName, status, createdAt, currency, source, beneficiary, note
    )

    @Parcelize
    data class Recipient(
        override val id: String,
        override val type: Type,
        override val balance: Double,
        override val amount: Double,
        override val reason: Reason,
        override val reasonName: String,
        override val status: Status,
        override val createdAt: Date,
        override val currency: String,
        override val source: String?,
        override val beneficiary: TransactionBeneficiary,
        override val note: String
    ) : ShareTransaction(
        id, type, balance, amount, reason, reasonName, status, createdAt, currency, source, beneficiary, note
    )

    /**
     * Like MobileMoney, passes ten arguments, so senderVehicleType takes the base default of null.
     */
    @Parcelize
    data class Bank(
        override val id: String,
        override val type: Type,
        override val balance: Double,
        override val amount: Double,
        override val reason: Reason,
        override val reasonName: String,
        override val status: Status,
        override val createdAt: Date,
        override val currency: String,
        override val source: String?
    ) : Transaction(
        id, type, balance, amount, reason, reasonName, status, createdAt, currency, source
    )

    @Parcelize
    data class MobileMoney(
        override val id: String,
        override val type: Type,
        override val balance: Double,
        override val amount: Double,
        override val reason: Reason,
        override val reasonName: String,
        override val status: Status,
        override val createdAt: Date,
        override val currency: String,
        override val source: String?
    ) : Transaction(
        id, type, balance, amount, reason, reasonName, status, createdAt, currency, source
    )

    enum class Type {
        CREDIT,
        DEBIT
    }

    enum class Status {
        SUCCESS,
        PENDING,
        FAILED,
        UNKNOWN
    }

    enum class Reason {
        TRIP,
        GARTARA_TRIP,
        CAR_TRIP,
        SEND,
        P2P,
        TOP_UP,
        S2P,
        KYAKULYA,
        CHAKULA,
        LILIANS_BREAKFAST,
        KAFFE_KAFFE,
        MEAT_GUY,
        MUSANA_CARTS,
        HQ_DRINKS,
        AIRTIME,
        AIRTIME_REFUND,
        FOOD,
        OTHER,
        PAY_BILL,
        BILL,
        BILL_REFUND,
        DATA,
        BANK_WITHDRAWAL,
        BANK_WITHDRAWAL_FEES,
        MOBILE_MONEY_WITHDRAWAL,
        MOBILE_MONEY_WITHDRAWAL_FEES
    }

    /**
     * localAgendaName is a var because both the init block and setLocalAgendaName can overwrite it
     * after the constructor assigns it.
     */
    @Parcelize
    data class TransactionBeneficiary(
        val phoneNumber: String,
        val fullName: String = "",
        var localAgendaName: String = ""
    ) : Parcelable {

        init {
            // Without a local contact name, show a masked form of the full name
            if (localAgendaName.isEmpty()) {
                localAgendaName = maskFullName()
            }
        }

        /**
         * Returns an empty string for an empty name, so name[0] is never read on an empty string.
         */
        private fun getSafeFirstChar(name: String): String {
            return if (name.isNotEmpty()) {
                name[0].toString()
            } else {
                ""
            }
        }

        /**
         * The first word is the text before the first space, and the rest is everything after it.
         * For example, "Ab Cde Fg" gives "A* C*****", because the last part "Cde Fg" has six
         * characters. With no space, substringAfter returns the whole string, so "Abc" becomes
         * "A** A**". A blank full name yields a single space.
         */
        private fun maskFullName(): String {
            val finalName = fullName.trim()
            val firstName = finalName.substringBefore(" ")
            val lastName = finalName.substringAfter(" ")
            var strippedFirstName = getSafeFirstChar(firstName)
            var strippedLastName = getSafeFirstChar(lastName)
            // The range 0..length-2 runs length-1 times, adding one star for each character after
            // the first. For names of zero or one characters the range is empty and no stars are
            // added.
            for (i in 0..firstName.length - 2) {
                strippedFirstName += "*"
            }
            for (i in 0..lastName.length - 2) {
                strippedLastName += "*"
            }
            return "$strippedFirstName $strippedLastName"
        }

        /**
         * Replaces the name only when the phone numbers are exactly equal and the contact has a
         * non-empty name. In every other case, the given or masked name stays in place.
         */
        fun setLocalAgendaName(contact: Contact) {
            if (contact.phoneNumber == phoneNumber && contact.name.isNotEmpty()) {
                localAgendaName = contact.name
            }
        }
    }
}
