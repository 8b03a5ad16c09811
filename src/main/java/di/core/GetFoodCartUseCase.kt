package di.core

import app.repository.FoodRepository
import com.gartara.domain.entity.food.FoodCart
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetFoodCartUseCase(private val foodRepository: FoodRepository) {
  /**
   * Streams cart changes; each subscription runs on a new thread.
   */
  fun build(input: Unit): Observable<FoodCart> = foodRepository.observeFoodCart().subscribeOn(Schedulers.newThread())
}
