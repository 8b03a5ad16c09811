/*
 * Clears the food cart through the repository, subscribing on a new thread; the input is unused.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class FoodCheckoutUseCase (
        private val foodRepository: FoodRepository
) {
    fun build(input: Unit): Completable {
        return foodRepository.clearCart().subscribeOn(Schedulers.newThread())
    }
}
