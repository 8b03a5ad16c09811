/*
 * Wraps the merchant repository's dish category request so that it starts on the io scheduler.
 */
package food

import app.repository.MerchantRepository
import com.gartara.domain.entity.food.DishCategory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the dish categories of one merchant's menu.
 */
class DishCategoryFetcher(private val merchantRepository: MerchantRepository) {

    /**
     * subscribeOn only moves where the request runs; callers choose the thread they observe on.
     */
    fun fetchDishCategories(merchantId: String): Single<List<DishCategory>> =
        merchantRepository.getDishCategories(merchantId).subscribeOn(Schedulers.io())
}
