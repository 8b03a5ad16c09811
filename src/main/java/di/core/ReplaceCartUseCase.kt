/*
 * Adds only the menu's selected items to the merchant's cart and passes on the clear-current-cart
 * flag, running on a new thread.
 */
package di.core

import app.repository.FoodRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ReplaceCartUseCase(private val foodRepository: FoodRepository) {
  fun build(input: CartRequest): Completable {
    val menuWithOnlySelectedItems = input.menu.menuWithOnlySelectedItems
    return foodRepository.addMenuToCart(
      input.merchant,
      menuWithOnlySelectedItems,
      input.clearCurrentCart
    ).subscribeOn(Schedulers.newThread())
  }
}
