/*
 * Stores the food delivery location through the repository on a new thread;
 * FoodDeliveryLocationTracker calls it before observing again.
 */
package di.core

import app.repository.FoodRepository
import com.gartara.domain.entity.place.Location
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetFoodDeliveryLocationUseCase(private val foodRepository: FoodRepository) {
  fun build(input: Location): Completable = foodRepository.setDeliveryLocation(input).subscribeOn(Schedulers.newThread())

}
