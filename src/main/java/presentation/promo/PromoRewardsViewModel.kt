/*
 * Loads promo rewards on each call, maps them into list UI models wrapped in a single page, and
 * posts that page for the paginated list. The request runs on an io thread, and results are
 * handled on the main thread. The loading toggle is shown on subscribe and hidden after success or
 * error. The subscription is added to the view model's disposables.
 */
package presentation.promo

import app.base.PaginatedViewModel
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.promo.PromoXRewards
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import normedor.domain.NormeDorVehicleUseCase
import promo.rewards.PromoRewardUi
import domain.service.di.GetPromoRewardsUseCase
import domain.service.di.RewardsParams

class PromoRewardsViewModel(
    private val getPromoXRewardsUseCase: GetPromoRewardsUseCase,
    private val getNormeDorMappingUseCase: NormeDorVehicleUseCase
) : PaginatedViewModel<PromoRewardUi>() {

    fun loadPromos(reset: Boolean) {
        // The request uses the same fixed params whatever reset is, so reset only changes how the
        // result or error is published.
        getPromoXRewardsUseCase.getRewards(RewardsParams(null, 100, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::showLoading)
            .doAfterTerminate(this::hideLoading)
            .map(::toPaginationObject)
            .subscribe(
                { publishResult(reset, it) },
                { handleError(reset, it) }
            )
            .addTo(disposables)
    }

    private fun showLoading(@Suppress("UNUSED_PARAMETER") disposable: Disposable) =
        postToggle(true, 0)

    private fun hideLoading() = postToggle(false, 0)

    /**
     * Each domain reward is copied field by field into a PromoRewardUi. The page meta is all zeros
     * and the last argument is null.
     */
    private fun toPaginationObject(result: List<PromoXRewards>
    ) = PaginationObject(
        result.map {
            PromoRewardUi(
                id = it.id,
                currentCount = it.currentCount,
                targetCount = it.targetCount,
                useCount = it.useCount,
                serviceTypeName = it.serviceType,
                purpose = it.purpose,
                description = it.description,
                vehicleType = it.vehicleType,
                vehicleSubtype = it.vehicleSubtype,
                cashlessOnly = it.cashlessOnly,
                isEarned = it.isEarned,
                expiryData = it.expiryData,
                tierName = it.tierName,
                currency = it.currency,
                promoDiscount = it.promoDiscount
            )
        },
        PaginationObject.Meta(0, 0, 0),
        null
    )

    private fun publishResult(reset: Boolean, result: PaginationObject<PromoRewardUi>) {
        // Posts the page, a true flag and the reset flag together as one Triple to pageSource.
        pageSource.postValue(Triple(result, true, reset))
    }

    private fun handleError(reset: Boolean, throwable: Throwable) {
        // The retry lambda passed to handleFailure repeats loadPromos with the same reset value.
        handleFailure(throwable) { loadPromos(reset) }
    }
}
