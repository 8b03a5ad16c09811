/*
 * Returns the promo service held by the repository, wrapped in an OptionalBox, and ignores its
 * Unit parameter.
 */
package domain.service.di

import app.repository.PromoRepository
import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.configuration.PromoService
import io.reactivex.Single

class GetPromoServicesUseCase(private val promoRepository: PromoRepository) {

    fun getPromoServices(params: Unit): Single<OptionalBox<PromoService>> {
        return promoRepository.getPromoService()
    }
}
