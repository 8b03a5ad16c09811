/*
 * Loads a merchant's dish categories and its menus together and maps each menu to a MenuUI. It
 * sorts categories and sections by priority and then by name, and publishes the pair with an
 * empty-state flag. loadMenu zips both sources, so data is posted only when both succeed. Around
 * the request the loading flag is raised on subscribe and lowered after it ends, whether it
 * succeeded or failed. A failure goes to handleFailure with a reload of the same shop as its
 * block. The model also holds the cart-updated flag and the navigation result the screen returns.
 */
package app.food3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.menu.MenuMapper
import app.menu.MenuUI
import event.SingleEvent
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import di.core.FoodHealthUseCase
import di.core.SetFoodFlagUseCase
import food.DishCategoryFetcher
import food.FoodCartMenuLoader
import di.core.merchantIdParam
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class MenuViewModel(
    private val dishCategoriesUseCase: DishCategoryFetcher,
    private val menusUseCase: FoodCartMenuLoader,
    private val isShopServiceUseCase: FoodHealthUseCase,
    val setShopServiceUseCase: SetFoodFlagUseCase
) : BaseViewModel2() {

  private val _menuData = MutableLiveData<Pair<List<DishCategory>, List<MenuUI>>>()
  val menuData: LiveData<Pair<List<DishCategory>, List<MenuUI>>> = _menuData

  private val _shopService = MutableLiveData<Boolean>()
  val shopService: LiveData<Boolean> = _shopService

  private val _showEmptyState = MutableLiveData<Boolean>()
  private val _cartUpdated = MutableLiveData<Boolean>()
  private val _navigationResult = MutableLiveData<SingleEvent<Boolean>>()
  private val _errorMessage = MutableLiveData<String>()
  private val _successMessage = MutableLiveData<String>()

  /** True when the loaded menu holds no dish or buffet (the screen then shows its empty text). */
  fun showEmptyState(): LiveData<Boolean> = _showEmptyState

  /** True once the cart was changed from this menu; the screen hands it back when it closes. */
  fun cartUpdated(): LiveData<Boolean> = _cartUpdated

  /**
   * Only raises the flag. Nothing in this class sets it back to false.
   */
  fun onCartUpdated() {
    _cartUpdated.value = true
  }

  /** The result the menu screen leaves for the screen that opened it (whether the cart changed). */
  fun navigationResult(): MutableLiveData<SingleEvent<Boolean>> = _navigationResult

  /** Messages for the user about the menu: errors and confirmations. */
  fun errorMessage(): LiveData<String> = _errorMessage

  fun successMessage(): LiveData<String> = _successMessage

  private fun handleLoadFailure(merchantId: String, throwable: Throwable) {
    handleFailure(throwable) { loadMenu(merchantId) }
  }

  private fun onLoadingTerminate() {
    setLoading(false)
  }

  private fun onLoadingSubscribe(disposable: Disposable) {
    setLoading(true)
  }

  private fun postMenuData(result: Pair<List<DishCategory>, List<MenuUI>>) {
    _menuData.value = result
    // Empty state depends only on the menu sections, so a merchant with categories but no menus
    // still shows the empty text.
    _showEmptyState.value = result.second.isEmpty()
  }

  /**
   * Priority comes first and name breaks ties. Take (1,"Soup"), (1,"Bread"), (0,"Tea"): they sort
   * to Tea, Bread, Soup.
   */
  private fun buildCategoryMenu(categories: List<DishCategory>): List<DishCategory> =
      categories.sortedWith(compareBy<DishCategory> { it.priority }.thenBy { it.name })

  private fun buildMenuSections(
      categories: List<DishCategory>,
      combinedMenus: List<Menu>
  ): List<MenuUI> =
      combinedMenus
          .map { menu -> MenuMapper().toMenuUI(menu to categories) }
          .sortedWith(compareBy<MenuUI> { it.category.priority }.thenBy { it.category.name })

  private fun combineMenuData(
      categories: List<DishCategory>,
      menus: List<Menu>
  ): Pair<List<DishCategory>, List<MenuUI>> =
      buildCategoryMenu(categories) to buildMenuSections(categories, menus)

  fun loadMenu(shopId: String) {
    // The same shop id is passed as the merchant id to both requests, and the zip function runs
    // only once both have emitted.
    Single.zip(
            dishCategoriesUseCase.fetchDishCategories(merchantIdParam(shopId)),
            menusUseCase.loadMenusWithCart(merchantIdParam(shopId))
        ) { categories, menus -> combineMenuData(categories, menus) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(::onLoadingSubscribe)
        .doAfterTerminate(::onLoadingTerminate)
        .subscribe(::postMenuData) { handleLoadFailure(shopId, it) }
        .addTo(disposables)
  }
}
