/*
 * Holds one summary of a business wallet setup: the source and user wallet balances, per-interval
 * user limits and per-interval rules. Interval names arrive as strings and are mapped by
 * IntervalType.fromString.
 */
package com.gartara.domain.entity.wallet

data class BusinessSummary(
        val isUserWallet: Boolean,
        val sourceWallet: WalletDetails,
        val userWallet: WalletDetails,
        val userLimitsList: List<UserLimit>,
        val rules: List<Rule>
) {
    data class WalletDetails(
            val uuid: String,
            val netBalance: Int,
            val blockedBalance: Int
    )

    data class UserLimit(
            val interval: IntervalType,
            val amount: Int,
            val count: Int
    )

    data class Rule(
            val interval: IntervalType,
            val maxAmount: Int,
            val minAmount: Int,
            val maxCount: Int,
            val requiresApproval: Boolean
    )

    enum class IntervalType {
        TRANSACTION, DAILY, MONTHlY, UNDEFINED;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Daily" or an empty string yields UNDEFINED
             * instead of throwing.
             */
            fun fromString(nameSTR: String): IntervalType {
                return when (nameSTR) {
                    "transaction" -> TRANSACTION
                    "daily" -> DAILY
                    "monthly" -> MONTHlY
                    else -> UNDEFINED
                }
            }
        }

        /**
         * This starts as the constant's name, but it is a var on a shared enum constant, so any
         * change is seen by every user of that constant.
         */
        var ruleName = name
    }
}
