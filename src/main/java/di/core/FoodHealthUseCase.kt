/*
 * Reports whether a food order is active, read from the repository on the IO scheduler.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FoodHealthUseCase (
        private val foodRepository: FoodRepository
) {
    fun build(input: Unit): Single<Boolean> = foodRepository.isFoodOrderActive().subscribeOn(Schedulers.io())
}
