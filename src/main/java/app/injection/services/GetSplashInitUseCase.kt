/*
 * Runs the configuration part of app start. It fetches the version check, the feature list and the
 * country/city together, so any one failing fails the whole result. A FORCE status stops the chain
 * with a force-update failure. Otherwise the top-up notification is set synchronously in
 * doOnSuccess, and both cashback updates then run as completables merged in parallel before the
 * version check and city are returned.
 */
package app.injection.services

import app.repository.ConfigurationRepository2
import app.core3.BillPaymentsManager
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import topup3.SetTopUpNotificationUseCase

class GetSplashInitUseCase(
    private val configurationRepository: ConfigurationRepository2,
    private val billPaymentsManager: BillPaymentsManager,
    private val setTopUpNotificationUseCase: SetTopUpNotificationUseCase,
) {
    fun execute(params: Unit): Single<Pair<CheckVersion, CountryCity>> {
        return Single.zip(
            configurationRepository.getCheckVersion(),
            configurationRepository.getFeatures2(),
            configurationRepository.getCountryCity(),
            ::Triple
        ).doOnSuccess { (checkVersion, features, _) ->
            if (checkVersion.status == CheckVersion.CheckVersionStatus.FORCE) {
                // Throwing inside doOnSuccess turns the Single into an error carrying the version
                // check, so neither the top-up nor the cashback steps run for a forced update.
                throw Failure.ForceUpdate(checkVersion)
            } else {
                setTopUpNotification(features)
            }
        }.flatMap { (checkVersion, features, countryCity) ->
            Completable.mergeArray(
                setBillPaymentsState(features),
                setBillPaymentsCashbackPercentage(features),
            ).toSingle { checkVersion to countryCity }
        }
    }

    private fun setBillPaymentsState(features: List<Feature>) = rxCompletable {
        // Cashback is enabled only when some feature is named PAY_BILL; an empty list disables it.
        val isPayBillAvailable = features.any { it.featureName == FeatureName.PAY_BILL }
        billPaymentsManager.getCashbackSettings()
            .setCashbackEnabled(isPayBillAvailable)
    }

    /**
     * Changes the cashback amount only when the first PAY_BILL feature is a Feature.PayBills;
     * otherwise the stored amount is left as it was.
     */
    private fun setBillPaymentsCashbackPercentage(features: List<Feature>) = rxCompletable {
        (features.firstOrNull { it.featureName == FeatureName.PAY_BILL } as? Feature.PayBills)?.let {
            billPaymentsManager.getCashbackSettings()
                .setCashbackAmount(it.cashbackPercentage)
        }

    }

    /**
     * The first TOP_UP feature is cast to Feature.TopUp?, so it must be of that type; with no such
     * feature the state falls back to DISABLED.
     */
    private fun setTopUpNotification(features: List<Feature>) {
        setTopUpNotificationUseCase
            .setNotification(
                TopUpNotification(
                    (features.firstOrNull { it.featureName == FeatureName.TOP_UP } as Feature.TopUp?)?.status
                        ?: TopUpState.DISABLED
                )
            )
    }
}
