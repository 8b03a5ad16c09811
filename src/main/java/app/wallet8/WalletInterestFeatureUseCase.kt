/*
 * Reports whether wallet interest is available. It loads the feature list from configuration and
 * checks for any Feature.WalletInterest entry, so an empty list yields false.
 */
package app.wallet8

import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Feature
import io.reactivex.Single

class WalletInterestFeatureUseCase(
    private val configurationRepository: ConfigurationRepository2
) {

    fun isWalletInterestAvailable(params: Unit): Single<Boolean> =
        configurationRepository.getFeatures2().map { it.containsWalletInterest() }

    private fun List<Feature>.containsWalletInterest(): Boolean =
        find { it is Feature.WalletInterest } != null
}
