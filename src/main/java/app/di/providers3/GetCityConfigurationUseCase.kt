/*
 * Loads the city configuration, the feature list and the locally stored wallets together and
 * returns them as one Triple in that order. Single.zip waits for all three and fails as soon as
 * any one fails, so a partial result is never emitted.
 */
package app.di.providers3

import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.wallet.Wallet

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import app.repository.ConfigurationRepository2
import app.wallet8.LocalWalletsUseCase

class GetCityConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository2,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
) {

    fun execute(params: Unit): Single<Triple<CountryCity, List<Feature>, List<Wallet>>> {
        // subscribeOn moves subscription to all three sources onto the io scheduler; the params
        // argument is never read.
        return Single.zip(
            configurationRepository.getCountryCity(),
            configurationRepository.getFeatures2(),
            getLocalWalletsUseCase.getLocalWallets(Unit)
        ) { cityConfig, featureList, walletList ->
            Triple(cityConfig, featureList, walletList)
        }.subscribeOn(Schedulers.io())
    }
}
