/*
 * Wraps the merchant repository's menu extras request so that it starts on the io scheduler.
 */
package food

import app.repository.MerchantRepository
import com.gartara.domain.entity.food.MenuItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the extras offered on one merchant's menu.
 */
class MenuExtrasFetcher(private val merchantRepository: MerchantRepository) {

    /**
     * subscribeOn only moves where the request runs; callers choose the thread they observe on.
     */
    fun fetchMenuExtras(merchantId: String): Single<List<MenuItem.Extra>> =
        merchantRepository.getMenuItemExtras(merchantId).subscribeOn(Schedulers.io())
}
