/*
 * Reports whether food service is available, read from the repository on the IO scheduler.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FoodFlagUseCase (
        private val foodRepository: FoodRepository
) {
    fun build(input: Unit): Single<Boolean> = foodRepository.isFoodServiceAvailable().subscribeOn(Schedulers.io())
}
