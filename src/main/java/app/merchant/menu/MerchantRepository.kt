/*
 * Serves merchant screens from the remote API. Each method calls MerchantsApi and passes the
 * resulting Single through the inherited modifySingle or modifySingleList helper; extras also get
 * null items removed and are cast to Extra.
 */
package app.merchant.menu

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.repository.merchant.data.MerchantsApi
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.BannerPosition
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem
import com.gartara.domain.entity.food.MenuItem.Extra
import com.gartara.domain.entity.merchant.Merchant
import io.reactivex.Single
import java.util.Locale

class MerchantRepository(private val merchantsApi: MerchantsApi) : BaseRemoteDataSource() {

    /**
     * The position name is lowercased with Locale.ENGLISH, so the query value does not depend on
     * the device's default locale.
     */
    fun getBanners(cityId: Int, position: BannerPosition): Single<List<Banner>> =
            modifySingleList(merchantsApi.getBannerList(cityId, position.name.toLowerCase(java.util.Locale.ENGLISH)))

    fun getDishCategories(merchantId: String): Single<List<DishCategory>> =
            modifySingleList(merchantsApi.getDishCategories(merchantId))

    /**
     * The API list may contain null items: they are dropped, then each remaining MenuItem is cast
     * to Extra inside map.
     */
    fun getExtras(merchantId: String): Single<List<Extra>> =
            modifySingleList<_, MenuItem?>(merchantsApi.getExtras(merchantId)).map { it.filterNotNull().toExtrasList() }

    fun getMenus(merchantId: String): Single<List<Menu>> =
            modifySingleList(merchantsApi.getMenus(merchantId))

    fun getMerchant(merchantId: String): Single<Merchant> =
            modifySingle(merchantsApi.getMerchantById(merchantId))

    /**
     * A non-blank type selects the filtered endpoint; an empty or whitespace-only type such as "
     * " uses the unfiltered one.
     */
    fun searchMerchants(cityId: Int, lat: Double, lng: Double, query: String, page: Int, type: String): Single<PaginationObject<Merchant>> =
            modifySingle(if (type.isNotBlank())
                merchantsApi.getMerchantsNearByWithFilter(type, cityId, lat, lng, query, page)
            else
                merchantsApi.getMerchantsNearBy(
                        cityId,
                        lat,
                        lng,
                        query,
                        page
                )
            )


    //region private methods
    private fun List<MenuItem>.toExtrasList(): MutableList<Extra> = mutableListOf<Extra>().apply { this@toExtrasList.forEach { menuItem -> add(menuItem as Extra) } }
    //endregion
}
