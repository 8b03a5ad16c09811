package app.di.promo

import app.di.injection.BaseRemoteDataSource
import com.gartara.domain.entity.base.Failure
import com.gartara.data.repository.promo.data.PromoApi
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.promo.PromoXDetails
import com.gartara.domain.entity.promo.PromoXRewards
import io.reactivex.Single

/**
 * Every call goes through modifySingle, so all promo requests share the same response handling
 * (redeeming a voucher also maps its refusals).
 */
class PromoRemoteSource(private val api: PromoApi) : BaseRemoteDataSource() {
    fun getPromoRewards(
        userId: String,
        isEarned: Boolean?,
        limit: Int,
        offset: Int,
        countryIsoCode: String
    ): Single<List<PromoXRewards>> {
        // The country code is upper-cased before sending, so "ug" and "UG" produce the same
        // request. isEarned may be null.
        return modifySingle(
            api.getPromoXRewards(
                userId,
                limit,
                offset,
                isEarned,
                countryIsoCode.uppercase()
            )
        )
    }

    fun getPromos(userUUID: String): Single<List<Promo>> {
        return modifySingle(api.getAllUserPromos(userUUID))
    }

    fun getPromoX(userId: String): Single<PromoX> {
        return modifySingle(api.getSplashPromo(userId))
    }

    /**
     * The code is passed on unchanged, with no trimming or case change. An unknown or used code's
     * reason maps to the failure the promo code dialog has a message for.
     */
    fun redeemVoucher(code: String): Single<PromoXDetails> {
        return modifySingle(api.redeemingVoucher(code), failureMapper = { failure ->
            when ((failure as? Failure.Error)?.reason) {
                "invalid_code" -> Failure.InvalidCode
                "promo_used" -> Failure.PromoUsed
                else -> failure
            }
        })
    }
}
