/*
 * Cancels the food order through the repository, subscribing on the IO scheduler.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ClearCartUseCase(private val foodRepository: FoodRepository) {
  fun build(input: Unit): Completable = foodRepository.cancelFoodOrder().subscribeOn(Schedulers.io())
}
