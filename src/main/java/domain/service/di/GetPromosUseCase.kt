/*
 * Fetches the promos for the signed-in user and saves a promo service derived from them before
 * emitting the list.
 */
package domain.service.di

import app.repository.PromoRepository
import com.gartara.auth_api.AuthManager
import com.gartara.domain.entity.configuration.PromoService
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.toPromoService
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class GetPromosUseCase(
        private val promoRepository: PromoRepository,
        private val authManager: AuthManager
) {
    operator fun invoke(params: Unit): Single<List<Promo>> {
        // A null user id is sent as an empty string. The promos are emitted only after the save
        // completes, and a failed save fails the Single.
        return rxSingle { authManager.interactor.getUser() }
                .flatMap { user -> promoRepository.getPromos(user.id.orEmpty()) }
                .flatMap { promos -> promoRepository.savePromoService(promos.toPromoService() ?: PromoService()).andThen(Single.just(promos)) }
    }
}
