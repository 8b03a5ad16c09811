/*
 * Declares merchant browsing lookups: banners by city and position, paged merchant search, one
 * merchant by id, and that merchant's dish categories, menus and menu item extras.
 */
package app.repository

import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.BannerPosition
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem
import com.gartara.domain.entity.merchant.Merchant
import io.reactivex.Single

interface MerchantRepository {
    fun getBanners(cityId: Int, position: BannerPosition): Single<List<Banner>>

    /**
     * type and query are nullable, so a search can run without a type or text filter; page selects
     * the result page.
     */
    fun searchMerchants(
        type: String?,
        cityId: Int,
        lat: Double,
        lng: Double,
        query: String?,
        page: Int
    ): Single<PaginationObject<Merchant>>

    fun getMerchantById(merchantId: String): Single<Merchant>

    fun getDishCategories(merchantId: String): Single<List<DishCategory>>

    fun getMenus(merchantId: String): Single<List<Menu>>

    fun getMenuItemExtras(merchantId: String): Single<List<MenuItem.Extra>>
}
