/*
 * Reads and writes food-related boolean flags in a PreferenceStore under fixed string keys.
 */
package app.food2

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore

import io.reactivex.Completable
import io.reactivex.Single

class FoodPreferences(private val assistant: PreferenceStore) : GsonProviderHolder() {

    fun isFoodShopping(): Single<Boolean> =
        assistant.getBoolean(FOOD_SHOPPING_KEY)

    fun isShopService(): Single<Boolean> =
        assistant.getBoolean(IS_SHOP_SERVICE_KEY)

    /**
     * Returns the store's clearAll Completable; FOOD_SHOPPING_KEY is not read here.
     */
    fun observeFoodShopping(): Completable =
        assistant.clearAll()

    /**
     * Only writes true; setShopService is the only setter here that can store false.
     */
    fun enableFoodShopping() {
        assistant.putBoolean2(FOOD_SHOPPING_KEY, true)
    }

    fun setShopService(enabled: Boolean) {
        assistant.putBoolean2(IS_SHOP_SERVICE_KEY, enabled)
    }

    companion object {
        private const val FOOD_SHOPPING_KEY = "FOOD_SHOPPING_KEY"
        private const val IS_SHOP_SERVICE_KEY = "IS_SHOP_SERVICE_KEY"
        private const val FOOD_TUTORIAL_KEY = "FOOD_TUTORIAL_KEY"
    }

    fun enableFoodTutorial() {
        assistant.putBoolean2(FOOD_TUTORIAL_KEY, true)
    }
}
