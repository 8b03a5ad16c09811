package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.wallet.BusinessSummary

/**
 * Central wallet response - as a data class with nested response classes created for GSON
 */
data class CentralWalletResponseWrapper(
    @SerializedName("data")
    val data: CentralWalletDataResponse
) : ResponseObject<BusinessSummary> {

    data class CentralWalletDataResponse(
        @SerializedName("destination_wallet")
        val destinationWallet: CentralWalletDestinationWalletResponse,
        @SerializedName("destination_wallet_limit_balances")
        val destinationWalletLimitBalances: List<CentralWalletDestinationWalletLimitBalanceResponse>?,
        @SerializedName("source_wallet_limit")
        val limitProfile: CentralWalletLimitProfileResponse?,
        @SerializedName("relationship")
        val relationship: String,
        @SerializedName("source_wallet")
        val sourceWallet: CentralWalletSourceWalletResponse

    ) {

        data class CentralWalletDestinationWalletResponse(
            @SerializedName("balance")
            val balance: Int,
            @SerializedName("blocked_balance")
            val blockedBalance: Int,
            @SerializedName("currency")
            val currency: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_main_wallet")
            val isMainWallet: Boolean,
            @SerializedName("max_balance")
            val maxBalance: Int,
            @SerializedName("status")
            val status: String,
            @SerializedName("type")
            val type: String
        )

        data class CentralWalletDestinationWalletLimitBalanceResponse(
            @SerializedName("balance")
            val balance: BalanceResponse,
            @SerializedName("channel")
            val channel: String,
            @SerializedName("count")
            val count: Int,
            @SerializedName("interval")
            val interval: String,
            @SerializedName("transaction_subtype")
            val transactionSubtype: String,
            @SerializedName("transaction_type")
            val transactionType: String
        ) {

            /**
             * Only amount reaches the domain model; currency is parsed but not read.
             */
            data class BalanceResponse(
                @SerializedName("amount")
                val amount: Int,
                @SerializedName("currency")
                val currency: String
            )

        }

        data class CentralWalletLimitProfileResponse(
            @SerializedName("account_segment")
            val accountSegment: String,
            @SerializedName("account_type")
            val accountType: String,
            @SerializedName("currency")
            val currency: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("rules")
            val rules: List<CentralWalletRuleResponse>,
            @SerializedName("wallet_type")
            val walletType: String
        ) {

            /**
             * A single limit rule. maxAmount and maxCount are var, so they can change after
             * parsing, unlike the other fields. channel and transactionType are not copied into
             * BusinessSummary.Rule.
             */
            data class CentralWalletRuleResponse(
                @SerializedName("channel")
                val channel: String,
                @SerializedName("interval")
                val interval: String,
                @SerializedName("max_amount")
                var maxAmount: Int,
                @SerializedName("max_count")
                var maxCount: Int,
                @SerializedName("min_amount")
                val minAmount: Int,
                @SerializedName("transaction_type")
                val transactionType: String,
                @SerializedName("requires_approval")
                val requiresApproval: Boolean
            )
        }

        data class CentralWalletSourceWalletResponse(
            @SerializedName("balance")
            val balance: Int,
            @SerializedName("blocked_balance")
            val blockedBalance: Int,
            @SerializedName("currency")
            val currency: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_main_wallet")
            val isMainWallet: Boolean,
            @SerializedName("max_balance")
            val maxBalance: Int,
            @SerializedName("status")
            val status: String,
            @SerializedName("type")
            val type: String
        )
    }

    /**
     * The first argument is true unless relationship equals "employee_central" exactly, including
     * case. Source details come before destination details. Net balance is balance minus blocked;
     * for example, balance 5000 and blocked 1200 give netBalance 3800 with blockedBalance 1200.
     */
    override fun toDomain() = BusinessSummary(
        data.relationship != "employee_central",
        BusinessSummary.WalletDetails(
            netBalance = data.sourceWallet.balance - data.sourceWallet.blockedBalance,
            blockedBalance = data.sourceWallet.blockedBalance,
            uuid = data.sourceWallet.id
        ),
        BusinessSummary.WalletDetails(
            netBalance = data.destinationWallet.balance - data.destinationWallet.blockedBalance,
            blockedBalance = data.destinationWallet.blockedBalance,
            uuid = data.destinationWallet.id
        ),

        userLimitsList = data.destinationWalletLimitBalances?.map {
            // Each limit balance becomes one UserLimit, in list order. A null list gives an empty
            // list.
            BusinessSummary.UserLimit(
                interval = BusinessSummary.IntervalType.fromString(it.interval).apply {
    // Stores the raw interval text as ruleName on the value fromString returns, so the original
    // string stays next to the parsed type.
    this.ruleName = it.interval
},
                amount = it.balance.amount,
                count = it.count
            )
        } ?: emptyList(),
        rules = data.limitProfile?.rules?.map {
            // Yields an empty list when either limitProfile or its rules is null. The amount,
            // count and approval values are copied unchanged.
            BusinessSummary.Rule(
                interval = BusinessSummary.IntervalType.fromString(it.interval).apply {
    // Keeps the raw interval text, as for user limits.
    this.ruleName = it.interval
},
                maxAmount = it.maxAmount,
                minAmount = it.minAmount,
                maxCount = it.maxCount,
                requiresApproval = it.requiresApproval
            )
        } ?: emptyList()
    )
}
