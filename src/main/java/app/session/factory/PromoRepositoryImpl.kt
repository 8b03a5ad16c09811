/*
 * Keeps the active promo service in a local store and fetches promo lists, rewards and vouchers
 * from a remote source. A shared state holder tells observers when the local promo data changes.
 * Saves and clears go to the local store first, and the holder is signalled only after they
 * finish, so listeners on observePromoUpdates reload data that is already written.
 */
package app.session.factory

import android.annotation.SuppressLint
import app.di.promo.PromoLocalStore
import app.di.promo.PromoRemoteSource
import app.di.promo.UserStateHolder
import logging.Logger2
import app.repository.PromoRepository
import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.configuration.PromoService
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.promo.PromoXDetails
import com.gartara.domain.entity.promo.PromoXRewards
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class PromoRepositoryImpl(
    private val promoRemoteDataSource: PromoRemoteSource,
    private val promoLocalDataSource: PromoLocalStore,
    private val promoUpdatesNotificator: UserStateHolder
) : PromoRepository {


    /**
     * The holder is reset only once clearing completes; if clearing fails, it is left untouched.
     */
    override fun clearPromos(): Completable = promoLocalDataSource.clearPromo()
        .doOnComplete {
            promoUpdatesNotificator.resetState()
        }

    @SuppressLint("CheckResult")
    override fun savePromoService(promoService: PromoService?): Completable {
        // A non-null service is saved inside fromAction, so nothing is stored or emitted until the
        // Completable is subscribed. A null service clears the store instead and then emits the
        // same update.
        return if (promoService != null) {

            Completable.fromAction {
                promoLocalDataSource.savePromoService(promoService)
                // send update to observers
                promoUpdatesNotificator.emitState()
            }
        } else {
            promoLocalDataSource.clearPromo()
                .doOnComplete {
                    promoUpdatesNotificator.emitState()
                }
                .doOnError {
                    // Logging here does not swallow the error; it still reaches the subscriber.
                    Logger2.e(it)
                }
        }
    }

    override fun getPromos(userUUID: String): Single<List<Promo>> {
        return promoRemoteDataSource.getPromos(userUUID)
    }


    override fun observePromoUpdates(): Observable<Unit> = promoUpdatesNotificator.observeState()


    override fun getPromoService(): Single<OptionalBox<PromoService>> {
        return promoLocalDataSource.getPromoService()
            .map { OptionalBox(it) }
            .onErrorResumeNext {
                Single.just(OptionalBox(null))
            }
    }

    override fun getPromoRewards(
        userId: String,
        isEarned: Boolean?,
        limit: Int,
        offset: Int,
        countryIsoCode: String?
    ): Single<List<PromoXRewards>> {
        // A null country code is sent as an empty string.
        return promoRemoteDataSource.getPromoRewards(userId, isEarned, limit, offset, countryIsoCode.orEmpty())
    }

    override fun getPromoX(userId: String): Single<PromoX> {
        return promoRemoteDataSource.getPromoX(userId)
    }

    override fun redeemingVoucher(promoCode: String): Single<PromoXDetails> {
        return promoRemoteDataSource.redeemVoucher(promoCode)
    }
}
