/*
 * Reports whether the wallet-to-mobile-money and withdraw features are blocked by inverting the
 * mobile money interactor's enabled stream. Both features share that one source, and any other
 * feature name yields null rather than a stream.
 */
package app.feature

import com.gartara.domain.entity.configuration.FeatureName

import io.reactivex.Flowable

import app.repository.FeatureRepository

import kotlinx.coroutines.rx2.asFlowable

import app.wallet11.MobileMoneyManager

internal class FeatureAvailabilityChecker(private val walletToMobileMoneyManager: MobileMoneyManager) : FeatureRepository {

    override fun observeFeature(feature: FeatureName): Flowable<Boolean>? {
        return when (feature) {
            FeatureName.WALLET_TO_MOBILE_MONEY -> observeWalletToMobileMoneyBlocked()
            FeatureName.WITHDRAW -> observeWithdrawBlocked()
            else -> null
        }
    }

    private fun observeWithdrawBlocked(): Flowable<Boolean> = observeWalletToMobileMoneyBlocked()

    private fun observeWalletToMobileMoneyBlocked(): Flowable<Boolean> {
        // Negation turns enabled into blocked: an emitted true becomes false.
        return walletToMobileMoneyManager.interactor.observeEnabled().asFlowable().map { negate(it) }
    }

    private fun negate(b: Boolean): Boolean {
        return !b
    }
}
