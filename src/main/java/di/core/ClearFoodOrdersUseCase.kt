/*
 * Clears stored food orders through the repository on the IO scheduler; the input is unused.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ClearFoodOrdersUseCase(private val foodRepository: FoodRepository) {
    fun build(input: Unit): Completable =  foodRepository.clearFoodOrders().subscribeOn(Schedulers.io())
}
