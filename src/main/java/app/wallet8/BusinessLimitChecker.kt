/*
 * Validates a payment amount against the business wallet summary, which is fetched remotely rather
 * than from local storage, and returns the first failing check as a ValidationResult.
 * evaluateSummary checks in a fixed order: balance, then rules with a zero limit, then the absence
 * of user limits, then per-interval limits. An earlier failure therefore hides any later one.
 */
package app.wallet8

import com.gartara.domain.entity.wallet.BusinessSummary
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BusinessLimitChecker @Inject constructor(
    private val businessWalletSummaryUseCase: BusinessWalletSummaryUseCase
) {
    /**
     * Valid carries whether any rule requires approval. The two rule cases carry the offending
     * rule and whether the count limit, rather than the amount limit, triggered it.
     */
    sealed class ValidationResult {

        object InsufficientBalance : ValidationResult()
        data class ZeroRuleCase(val rule: BusinessSummary.Rule, val isCount:Boolean) : ValidationResult()

        data class InvalidRuleCase(val rule: BusinessSummary.Rule, val isCount: Boolean) : ValidationResult()

        data class Valid(val needApproval: Boolean) : ValidationResult()

        fun withRequestType(isPairRequest: Boolean) = ResultWithRequestType(this, isPairRequest)
    }

    data class ResultWithRequestType(val result: ValidationResult, val isPairRequest: Boolean)

    fun checkBusinessWallet(params: Params): Single<ValidationResult> {
        return businessWalletSummaryUseCase.getBusinessSummary(
            BusinessWalletSummaryUseCase.BusinessSummaryParams(
                fromLocal = false
            )
        )
            .map { businessSummary ->
                evaluateSummary(params, businessSummary)
            }
    }

    private fun evaluateSummary(
        params: Params,
        businessSummary: BusinessSummary
    ): ValidationResult {

        // This is computed before any check, but only the Valid results use it.
        val needApproval = businessSummary.rules.any { it.requiresApproval }

        //1. Check balance first
        if (!hasEnoughBalance(businessSummary.sourceWallet.netBalance, params.amount))
            return ValidationResult.InsufficientBalance

        //2. Check if there are any 0 limit periods (if they have 0 period limits)
        val zeroRules = filterZeroLimitRules(businessSummary.rules)
        if (zeroRules.isNotEmpty())
            // Only the first zero rule in list order is reported. isCount is true when its
            // maxCount is 0 and false when only maxAmount is 0. This runs before the user-limit
            // check, so a zero rule blocks even when no usage is recorded.
            return ValidationResult.ZeroRuleCase(
                zeroRules.first(),
                zeroRules.first().maxCount == 0
            )

        //3. If userLimitsList is empty, we're free to proceed
        if (hasNoUserLimits(businessSummary.userLimitsList))
            return ValidationResult.Valid(needApproval)

        //4. Check if the amount violates any rules
        val invalidRule = findApplicableRule(
            userLimitsList = businessSummary.userLimitsList,
            rules = businessSummary.rules,
            amount = params.amount
        )

        if (invalidRule != null) {
            // isCount is true when one more request would exceed maxCount, and a missing user
            // limit for the interval counts as 0. Example: maxCount 3 with recorded count 3 gives
            // 3 < 4, true; with count 1 it gives 3 < 2, false, so the amount caused the failure.
            val isCount =
                invalidRule.maxCount < (businessSummary.userLimitsList.firstOrNull { it.interval == invalidRule.interval }?.count
                    ?: 0) + 1
            return ValidationResult.InvalidRuleCase(invalidRule, isCount)
        }

        return ValidationResult.Valid(needApproval)
    }

    private fun hasEnoughBalance(netBalance: Int, amount: Int): Boolean =
        amount <= netBalance

    private fun hasNoUserLimits(userLimitsList: List<BusinessSummary.UserLimit>): Boolean =
        userLimitsList.isEmpty()

    private fun filterZeroLimitRules(rules: List<BusinessSummary.Rule>): List<BusinessSummary.Rule> =
        rules.filter {
            it.maxAmount == 0 || it.maxCount == 0
        }

    private fun findApplicableRule(
        userLimitsList: List<BusinessSummary.UserLimit>,
        rules: List<BusinessSummary.Rule>,
        amount: Int
    ): BusinessSummary.Rule? = rules.find { rule ->
        val userLimits = userLimitsList.firstOrNull { it.interval == rule.interval }
        // Example: maxAmount 1000, maxCount 3, recorded amount 800 and count 1, request amount 300
        // gives 1100 > 1000, so this rule is returned. When no usage is recorded for the interval,
        // only the amount is compared, and the rule fails when maxAmount < amount.
        if (userLimits != null) {
            val maxAmount = rule.maxAmount
            val maxCount = rule.maxCount
            val currentAmount = userLimits.amount + amount
            val currentCount = userLimits.count + 1
            currentAmount > maxAmount || currentCount > maxCount
        } else rule.maxAmount < amount

    }

    data class Params(val amount: Int)
}
