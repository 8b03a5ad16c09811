/*
 * Relays the repository's promo update signals and subscribes on a new thread for each subscriber.
 */
package domain.service.di

import app.repository.PromoRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PromoStreamUseCase(private val promoRepository: PromoRepository) {

    fun streamPromos(params: Unit): Observable<Unit> {
        return promoRepository.observePromoUpdates().subscribeOn(Schedulers.newThread())
    }
}
