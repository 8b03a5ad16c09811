/*
 * Drives a food-delivery home screen by following delivery-location updates, resolving each
 * location to a city id, and then loading paginated merchant lists of restaurants or shops, chosen
 * by a flag. The location flow fills selectedCityId and location, and loadRestaurantPage and
 * loadShopPage both read these, so no page can load until a city has been resolved. Each loaded
 * page reaches pageSource as a Triple, with banners placed at the front of page one, while
 * failures go to postFailure or handleFailure together with a retry lambda. A separate stream
 * follows the cart's merchant id. All subscriptions are added to disposables.
 */
package app.food.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.PaginatedViewModel
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.place.Location
import banners.BannerRepository
import banners.CityId
import di.core.FoodDeliveryLocationTracker
import di.core.GeofenceCityUseCase
import di.core.GetFoodCartUseCase
import di.core.MerchantLocationParams
import di.core.SetFoodFlagUseCase
import di.core.shopServiceParam
import food.MerchantByIdFetcher
import food.MerchantPageLoader
import food.MerchantSearchParams
import di.core.merchantIdParam
import home.listing.BannerUI as BannerListItem
import home.listing.ListItem
import home.listing.MerchantUI as MerchantListItem
import home.listing.MerchantMapper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FoodHomeViewModel(
    private val getFoodDeliveryLocationUpdatesUseCase: FoodDeliveryLocationTracker,
    private val getCityIdFromFoodDeliveryLocationUseCase: GeofenceCityUseCase,
    private val getMerchantsNearByUseCase: MerchantPageLoader,
    private val getFoodCartUpdatesUseCase: GetFoodCartUseCase,
    private val getBannerListUseCase: BannerRepository,
    private val setIsShopServiceUseCase: SetFoodFlagUseCase,
    private val getMerchantByIdUseCase: MerchantByIdFetcher
) : PaginatedViewModel<ListItem>() {

    /**
     * Written only by the location subscriber. It stays null until the first city lookup succeeds,
     * and while it is null both page loaders return without doing anything.
     */
    var selectedCityId: Int? = null
        private set

    private val locationLiveData = MutableLiveData<Location>()
    val location: LiveData<Location> = locationLiveData

    private val merchantIdLiveData = MutableLiveData<String?>()
    val merchantId: LiveData<String?> = merchantIdLiveData

    private val merchantLiveData = MutableLiveData<MerchantListItem>()
    val merchant: LiveData<MerchantListItem> = merchantLiveData

    /**
     * Starts false, so the first resolved location loads restaurants unless setShopService(true)
     * ran before it.
     */
    private val isShopServiceLiveData = MutableLiveData(false)
    val isShopService: LiveData<Boolean> = isShopServiceLiveData

    init {
        loadLocationUpdates()
        observeCartMerchant()
    }

    private fun buildPageSingle(
        page: Int,
        paginationObject: PaginationObject<MerchantListItem>,
        isRefreshingList: Boolean
    ): Single<Triple<PaginationObject<ListItem>, Boolean, Boolean>> {
        // Banners are requested only for page one with a known city. A banner error becomes an
        // empty list so that the merchants still show. ifEmpty turns an empty list into null, and
        // buildPageResult treats null the same as no banners.
        val cityId = selectedCityId
        val bannersSingle = if (page == 1 && cityId != null) {
            getBannerListUseCase.getBanners(CityId(cityId))
                .onErrorResumeNext { Single.just(emptyList()) }
        } else {
            Single.just(emptyList())
        }
        return bannersSingle.map { banners ->
            buildPageResult(page, paginationObject, isRefreshingList, banners.ifEmpty { null })
        }
    }

    private fun loadLocationUpdates() {
        // Retrying calls this method again, which subscribes to the tracker again and restarts the
        // whole location chain.
        val retryLocation: () -> Unit = { loadLocationUpdates() }
        // Each emitted location starts its own city lookup. Geofence errors come back from
        // fallbackCityIdOnError as -1, which keeps this stream alive. Any other error ends the
        // stream in handleFailure.
        getFoodDeliveryLocationUpdatesUseCase.execute(Unit)
            .flatMap { location ->
                getCityIdFromFoodDeliveryLocationUseCase.build(MerchantLocationParams(location, ""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext { fallbackCityIdOnError(it, retryLocation) }
                    .map { cityId -> cityId to location }
                    .toObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postToggle(true, 1) }
            .doAfterTerminate { postToggle(false, 1) }
            .subscribe({ (cityId, location) ->
                if (cityId == -1) return@subscribe
                // The city and location are stored before the load because the page loaders read
                // both. A null flag value falls into the restaurant branch, and the load asks for
                // page one without refreshing.
                selectedCityId = cityId
                locationLiveData.value = location
                when (isShopServiceLiveData.value) {
                    true -> loadShopPage(1, false)
                    else -> loadRestaurantPage(1, false)
                }
            }, { handleFailure(it, retryLocation) })
            .addTo(disposables)
    }

    private fun observeCartMerchant() {
        // Emits the merchant id from every cart update.
        getFoodCartUpdatesUseCase.build(Unit)
            .map { it.merchant.id }
            .observeOn(AndroidSchedulers.mainThread())
            // Clear the id and subscribe again once the cart stream ends
            .doAfterTerminate {
                merchantIdLiveData.value = null
                observeCartMerchant()
            }
            .subscribe { merchantId -> merchantIdLiveData.value = merchantId }
            .addTo(disposables)
    }

    private fun buildPageResult(
        page: Int,
        paginationObject: PaginationObject<MerchantListItem>,
        isRefreshingList: Boolean,
        bannerList: List<Banner>?
    ): Triple<PaginationObject<ListItem>, Boolean, Boolean> {
        // The page counts as last when it equals meta.lastPage, so page 3 with lastPage 3 gives
        // true.
        val lastPage = page == paginationObject.meta.lastPage
        // The banner item goes only at index 0 of page one. For example, ten merchants plus
        // banners give eleven items, and meta is reused without change.
        val pageWithBanners = if (page == 1 && !bannerList.isNullOrEmpty()) {
            val combinedList = mutableListOf<ListItem>().apply {
                add(BannerListItem(bannerList))
                addAll(paginationObject.list)
            }
            PaginationObject(combinedList, paginationObject.meta)
        } else {
            paginationObject
        }
        // The Triple holds, in order, the page object, the last-page flag and the refreshing flag
        // passed in.
        return Triple(pageWithBanners, lastPage, isRefreshingList)
    }

    private fun mapMerchantsToItems(paginationObject: PaginationObject<Merchant>): PaginationObject<MerchantListItem> {
        // Each Merchant is converted to a list item through MerchantMapper.mapReverse, and meta is
        // carried over unchanged.
        val list = paginationObject.list.map { merchant ->
            MerchantMapper().mapReverse(merchant)
        }
        return PaginationObject(list, paginationObject.meta)
    }

    // Geofence failures are reported here and turned into -1, which the location subscriber skips
    private fun fallbackCityIdOnError(error: Throwable, retry: () -> Unit): Single<Int> =
        when (error) {
            is Failure.OutsideGeofenceZone, is Failure.TooFarFromRestaurant -> {
                // The error is reported with a retry first, and -1 is emitted after it, so the
                // subscriber skips the value instead of failing.
                handleFailure(error, retry)
                Single.just(-1)
            }
            else -> Single.error(error)
        }

    /**
     * A null or empty id is ignored and nothing is fetched.
     */
    fun loadMerchantById(merchantId: String?) {
        if (merchantId.isNullOrEmpty()) return

        // The mapping runs on the io scheduler, which is why the result is set with postValue and
        // not with value. A retry fetches the same id again.
        getMerchantByIdUseCase.fetchMerchant(merchantIdParam(merchantId))
            .observeOn(Schedulers.io())
            .map { merchant -> MerchantMapper().mapReverse(merchant) }
            .subscribe({ merchantViewParam ->
                merchantLiveData.postValue(merchantViewParam)
            }) { throwable ->
                handleFailure(throwable) { loadMerchantById(merchantId) }
            }
            .addTo(disposables)
    }

    /**
     * Fetches one page, maps it to list items, adds banners when it is page one, and publishes the
     * Triple to pageSource. Any error, including an empty list, goes to postFailure with that page
     * number and a retry that repeats the same params.
     */
    private fun loadMerchantPage(params: MerchantSearchParams, page: Int, isRefreshing: Boolean) {
        getMerchantsNearByUseCase.fetchMerchants(params)
            .map { paginationObject ->
                mapMerchantsToItems(paginationObject)
            }
            .doOnSuccess { paginationObject ->
                if (paginationObject.list.isEmpty()) {
                    // Throwing inside doOnSuccess turns the success into an error, so an empty
                    // page reaches postFailure and never pageSource.
                    throw Failure.EmptyMerchantList()
                }
            }.flatMap { paginationObject ->
                buildPageSingle(page, paginationObject, isRefreshing)
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postToggle(true, page) }
            .doAfterTerminate { postToggle(false, page) }
            .doOnSuccess { (paginationObject, _, _) ->
                if (paginationObject.list.none { item -> item is MerchantListItem }) {
                    // This check counts only merchant items, so a list holding just a banner is
                    // still treated as empty.
                    throw Failure.EmptyMerchantList()
                }
            }
            .subscribe({ pageState -> pageSource.value = pageState },
                { error -> postFailure(error, page) { loadMerchantPage(params, page, isRefreshing) } })
            .addTo(disposables)
    }

    /**
     * Loads restaurants near the stored location. If the location or the city is still unset, the
     * call does nothing and does not report anything.
     */
    fun loadRestaurantPage(page: Int, isRefreshing: Boolean) {
        val currentLocation = location.value
        val cityId = selectedCityId
        if (currentLocation != null && cityId != null) {
            loadMerchantPage(
                params = MerchantSearchParams(
                    merchantType = MerchantSearchParams.MerchantType.RESTAURANT,
                    page = page,
                    location = currentLocation,
                    cityId = cityId
                ),
                page = page,
                isRefreshing = isRefreshing
            )
        }
    }

    /**
     * Works the same way as loadRestaurantPage but asks for the SHOP merchant type.
     */
    fun loadShopPage(page: Int, isRefreshing: Boolean) {
        val currentLocation = location.value
        val cityId = selectedCityId
        if (currentLocation != null && cityId != null) {
            loadMerchantPage(
                MerchantSearchParams(
                    merchantType = MerchantSearchParams.MerchantType.SHOP,
                    page = page,
                    location = currentLocation,
                    cityId = cityId
                ),
                page,
                isRefreshing
            )
        }
    }

    fun setShopService(value: Boolean) {
        // The flag changes at once on the main thread, before the use case stores it. Nothing
        // reloads here, so the list changes only when a page is requested afterwards.
        isShopServiceLiveData.value = value
        setIsShopServiceUseCase.build(shopServiceParam(value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposables)
    }
}
