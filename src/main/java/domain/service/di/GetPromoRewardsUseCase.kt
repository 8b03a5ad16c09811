/*
 * Loads promo rewards for the current user in the configured country, then labels each reward with
 * that country's currency and a tier name. Two nested zips do the lookups: the first gathers the
 * user id and the country and city, and the second fetches the tier mapping alongside the page of
 * rewards.
 */
package domain.service.di

import app.repository.ConfigurationRepository2
import app.repository.PromoRepository
import app.user.GetLocalUserUseCase
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.domain.entity.promo.PromoXRewards
import io.reactivex.Single
import normedor.domain.NormeDorVehicleUseCase

class GetPromoRewardsUseCase(
    private val promoRepository: PromoRepository,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private  val configurationRepository: ConfigurationRepository2,
    private val getNormeDorMappingUseCase: NormeDorVehicleUseCase,
) {

    fun getRewards(params: RewardsParams): Single<List<PromoXRewards>> {
        // If any source fails, the whole Single fails, so a partial list is never emitted.
        return Single.zip(
                getLocalUserUseCase.invoke(Unit).map { user -> user.id },
                configurationRepository.getCountryCity(),
                { userId, countryCity -> Pair(userId, countryCity) })
            .flatMap { (userId, countryCity) ->
                Single.zip(
                    getNormeDorMappingUseCase.execute(false),
                    promoRepository.getPromoRewards(userId, params.isEarned, params.limit, params.offset, countryCity.countryIsoCode),
                    { tierMapping, promoRewards -> promoRewards.map { promoRewardsItem ->
                        promoRewardsItem.copy(currency = countryCity.currency, tierName = tierMapping.getTierMapping(
                            promoRewardsItem.vehicleType,
                            promoRewardsItem.vehicleSubtype, promoRewardsItem.serviceType)
                        )
                    } }
                )
            }

    }
}
