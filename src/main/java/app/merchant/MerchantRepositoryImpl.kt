/*
 * Implements the app's MerchantRepository by delegating to a remote merchant data source, while
 * menu item extras are served from a per-merchant cache when one is present. Most calls pass
 * straight through to the remote source. getMenuItemExtras reads the cache first and writes remote
 * results back into it. searchMerchants turns null filters into empty strings before calling the
 * remote search.
 */
package app.merchant

import app.merchant.menu.MerchantExtrasCache
import app.merchant.menu.MerchantRepository as MerchantRemoteDataSource
import app.repository.MerchantRepository
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.BannerPosition
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.food.DishCategory
import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.food.MenuItem
import com.gartara.domain.entity.merchant.Merchant
import io.reactivex.Observable
import io.reactivex.Single

class MerchantRepositoryImpl(
    private val merchantRemoteDataSource: MerchantRemoteDataSource,
    private val merchantCacheDataSource : MerchantExtrasCache
) : MerchantRepository {
    override fun getBanners(cityId: Int, position: BannerPosition): Single<List<Banner>>
        = merchantRemoteDataSource.getBanners(cityId, position)

    /**
     * concat subscribes to the remote fetch only after the cache stream completes. take(1) keeps
     * the first list emitted, so a cache hit disposes the chain before any network call. If
     * neither source emits, singleOrError fails with NoSuchElementException.
     */
    override fun getMenuItemExtras(merchantId: String): Single<List<MenuItem.Extra>> {
        // Cached extras are used first; otherwise they are fetched remotely and cached
        return Observable.concat(
            merchantCacheDataSource.observeExtras(merchantId),
            merchantRemoteDataSource.getExtras(merchantId).doOnSuccess { cacheMerchantExtras(merchantId, it) }.toObservable()
        )
            .take(1)
            .singleOrError()
    }

    /**
     * A null query or type becomes an empty string. The remote call takes cityId first and type
     * last, unlike this signature.
     */
    override fun searchMerchants(
        type: String?,
        cityId: Int,
        lat: Double,
        lng: Double,
        query: String?,
        page: Int
    ): Single<PaginationObject<Merchant>> =
        merchantRemoteDataSource.searchMerchants(cityId, lat, lng, query ?: "", page, type ?: "")

    override fun getDishCategories(merchantId: String): Single<List<DishCategory>>
        = merchantRemoteDataSource.getDishCategories(merchantId)

    override fun getMenus(merchantId: String): Single<List<Menu>> = merchantRemoteDataSource.getMenus(merchantId)

    override fun getMerchantById(merchantId: String): Single<Merchant> = merchantRemoteDataSource.getMerchant(merchantId)

    /**
     * The cache's updateExtras takes the list before the merchant id, the reverse of this method's
     * parameters.
     */
    private fun cacheMerchantExtras(merchantId: String, extras: List<MenuItem.Extra>) {
        merchantCacheDataSource.updateExtras(extras, merchantId)
    }
}
