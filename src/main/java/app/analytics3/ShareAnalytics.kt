/*
 * Builds named analytics events for the share-transfer flow through
 * NamedAnalyticsEvent.EMPTY.build. addAmountScreen and addBeneficiary take beneficiary, phone and
 * country values as plain arguments. The events that take a ShareTransferRequest get their
 * parameters from sharePairs, and allowContactsAccess and flowStart carry none. Only shareError
 * adds failure fields, appending them to the list that sharePairs returns.
 */
package app.analytics3

import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage
import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import app.request.model.ShareTransferRequest

class ShareAnalytics {

    companion object {
        /**
         * Uses an immutable listOf because nothing is appended afterwards; beneficiaryID arrives
         * as an Int argument rather than being read from a request.
         */
        fun addAmountScreen(
            beneficiaryID: Int,
            phoneNumber: String,
            countryCode: String
        ) = NamedAnalyticsEvent.EMPTY.build(
            "share_add_amount_screen",
            listOf(
                "beneficiary_id" to beneficiaryID,
                "phone_number" to phoneNumber,
                "country_code" to countryCode
            )
        )

        fun addBeneficiary(
            phoneNumber: String,
            countryCode: String
        ) = NamedAnalyticsEvent.EMPTY.build(
            "share_add_beneficiary",
            listOf(
                "phone_number" to phoneNumber,
                "country_code" to countryCode
            )
        )

        fun allowContactsAccess() = NamedAnalyticsEvent.EMPTY.build("share_allow_contacts_access")

        fun confirmAmount(analyticsShare: ShareTransferRequest) = NamedAnalyticsEvent.EMPTY.build(
            "share_confirm_amount",
            sharePairs(analyticsShare)
        )

        fun confirmAmountPin(analyticsShare: ShareTransferRequest) = NamedAnalyticsEvent.EMPTY.build(
            "share_confirm_amount_pin",
            sharePairs(analyticsShare)
        )

        /**
         * Carries only the four sharePairs fields; unlike shareError, it takes no throwable.
         */
        fun confirmAmountPinError(analyticsShare: ShareTransferRequest) = NamedAnalyticsEvent.EMPTY.build(
            "share_confirm_amount_pin_error",
            sharePairs(analyticsShare)
        )

        fun confirmScreen(analyticsShare: ShareTransferRequest): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "share_confirm_screen",
            sharePairs(analyticsShare)
        )

        fun confirmed(analyticsShare: ShareTransferRequest): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "share_confirmed",
            sharePairs(analyticsShare)
        )

        fun flowStart() = NamedAnalyticsEvent.EMPTY.build("share_flow_start")

        /**
         * apply appends the throwable's status and message pairs onto the new list from sharePairs
         * and returns that list, so the error fields follow amount.
         */
        fun shareError(analyticsShare: ShareTransferRequest, throwable: Throwable) = NamedAnalyticsEvent.EMPTY.build(
            "share_share_error",
            sharePairs(analyticsShare).apply { addAll(throwable.getErrorStatusAndErrorMessage()) }
        )

        fun shareSuccess(analyticsShare: ShareTransferRequest) = NamedAnalyticsEvent.EMPTY.build(
            "share_share_success",
            sharePairs(analyticsShare)
        )

        fun shareTimeout(analyticsShare: ShareTransferRequest) = NamedAnalyticsEvent.EMPTY.build(
            "share_share_timeout",
            sharePairs(analyticsShare)
        )

        fun successScreen(analyticsShare: ShareTransferRequest) = NamedAnalyticsEvent.EMPTY.build(
            "share_success_screen",
            sharePairs(analyticsShare)
        )

        /**
         * Returns a new mutable list on each call, with four entries in the order beneficiary_id,
         * phone_number, country_code, amount; the list is mutable so that shareError can append to
         * it.
         */
        private fun sharePairs(analyticsShare: ShareTransferRequest) = mutableListOf<Pair<String, Any?>>(
            "beneficiary_id" to analyticsShare.beneficiaryId,
            "phone_number" to analyticsShare.phoneNumber,
            "country_code" to analyticsShare.countryCode,
            "amount" to analyticsShare.amount,
        )
    }
}
