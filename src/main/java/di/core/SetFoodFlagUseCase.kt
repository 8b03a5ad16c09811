/*
 * Sets the repository's shop service mode from the boolean input, subscribing on the IO scheduler.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetFoodFlagUseCase(private val foodRepository: FoodRepository) {
    fun build(isShopService: Boolean): Completable = foodRepository.setShopServiceMode(isShopService).subscribeOn(Schedulers.io())
}
