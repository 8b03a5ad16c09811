/*
 * Declares the promo contract: a PromoService kept by the repository, the user's promos, PromoX
 * data, paged rewards and voucher redemption.
 */
package app.repository

import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.configuration.PromoService
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.promo.PromoXDetails
import com.gartara.domain.entity.promo.PromoXRewards
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PromoRepository {
    /**
     * The service is wrapped in an OptionalBox, and the save takes a nullable value.
     */
    fun getPromoService(): Single<OptionalBox<PromoService>>
    fun savePromoService(promoService: PromoService?): Completable
    fun getPromos(userUUID: String): Single<List<Promo>>
    /**
     * A Unit stream: each emission signals an update and carries no data.
     */
    fun observePromoUpdates(): Observable<Unit>
    fun clearPromos(): Completable
    fun getPromoX(userId: String): Single<PromoX>
    /**
     * countryIsoCode is nullable here, while PromoRemoteSource.getPromoRewards requires a non-null
     * String.
     */
    fun getPromoRewards(userId: String,
                        isEarned: Boolean?,
                        limit: Int,
                        offset: Int,
                        countryIsoCode: String?): Single<List<PromoXRewards>>

    fun redeemingVoucher(promoCode: String): Single<PromoXDetails>
}
