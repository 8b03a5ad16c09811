package food

import app.repository.FoodRepository
import app.repository.MerchantRepository
import com.gartara.domain.entity.food.Menu
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Loads one merchant's menus with the quantities the cart already holds: a dish in a cart of the
 * same merchant shows the units ordered; with no cart, or a cart of another merchant, the menus
 * come as the merchant lists them. Buffets stay as listed, since each cart line is one buffet.
 */
class FoodCartMenuLoader(
    private val merchantRepository: MerchantRepository,
    private val foodRepository: FoodRepository
) {

    fun loadMenusWithCart(merchantId: String): Single<List<Menu>> =
        Single.zip(
            merchantRepository.getMenus(merchantId),
            cartItemsOf(merchantId)
        ) { menus, cartItems -> menus.map { withCartQuantity(it, cartItems) } }
            .subscribeOn(Schedulers.io())

    private fun cartItemsOf(merchantId: String): Single<List<Menu>> =
        Single.fromCallable { foodRepository.getFoodCart() }
            .map { cart -> if (cart.merchant.id == merchantId) cart.items else emptyList() }
            .onErrorReturnItem(emptyList())

    private fun withCartQuantity(menu: Menu, cartItems: List<Menu>): Menu {
        if (menu !is Menu.Dish) return menu
        val inCart = cartItems.filter { it is Menu.Dish && it.id == menu.id }.sumOf { it.quantity }
        return if (inCart > 0) menu.copy(inCart) else menu
    }
}
