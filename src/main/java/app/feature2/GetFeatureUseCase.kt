/*
 * Turns a FeatureAction into its FeatureName and picks the matching Feature from the repository's
 * feature list, which is loaded on the io scheduler.
 */
package app.feature2

import app.account2.FeatureAction
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetFeatureUseCase(
    private val configurationRepository: ConfigurationRepository2
) {

    fun fetchFeature(params: FeatureAction): Single<Feature> {
        // Each action maps to exactly one name, though not always by the same word; for example,
        // BUY_DATA maps to PAY_DATA.
        val name = when (params) {
            FeatureAction.AIRTIME -> FeatureName.AIRTIME
            FeatureAction.PAY_BILLS -> FeatureName.PAY_BILL
            FeatureAction.SYBEREL -> FeatureName.SYBEREL
            FeatureAction.BUY_DATA -> FeatureName.PAY_DATA
            FeatureAction.WALLET_TO_MOBILE_MONEY -> FeatureName.WALLET_TO_MOBILE_MONEY
        }
        // first throws NoSuchElementException when no feature has the name, and the Single passes
        // that on as its error.
        return configurationRepository.getFeatures2()
            .subscribeOn(Schedulers.io())
            .map { features ->
                features.first { it.featureName == name }
            }
    }
}
