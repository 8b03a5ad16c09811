/*
 * Passes its string input to the repository's selectMerchant, subscribing on a new thread.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class FoodStringUseCase (
    private val foodRepository: FoodRepository
) {
    fun build(input: String): Completable {
        return foodRepository.selectMerchant(input).subscribeOn(Schedulers.newThread())
    }
}
