/*
 * Loads one page of nearby merchants for a search, converts them to list items, and publishes
 * either the page or a failure through state inherited from PaginatedViewModel. loadMerchants
 * drives the whole chain. The private helpers are the steps it calls in order: map, show loading,
 * hide loading, reject empty pages, then publish the page or report an error with a retry.
 */
package app.di.factory

import app.base.PaginatedViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.place.Location
import food.MerchantPageLoader
import food.MerchantSearchParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import home.listing.ListItem
import home.listing.MerchantMapper

class MerchantsNearbyPresenter(
        private val getMerchantsNearByUseCase: MerchantPageLoader) : PaginatedViewModel<ListItem>() {

    private fun mapMerchants(pagination: PaginationObject<Merchant>): PaginationObject<ListItem> {
        // A new MerchantMapper is created for each merchant. The meta block is copied over
        // unchanged, so the page numbers still describe the mapped list.
        val list = pagination.list.map { merchant -> MerchantMapper().mapReverse(merchant) }
        val meta = pagination.meta
        return PaginationObject(list, meta)
    }

    private fun showLoading(page: Int, disposable: Disposable) = postToggle(true, page)
    private fun hideLoading(page: Int) = postToggle(false, page)

    /**
     * Throwing inside doOnSuccess turns an empty page into an error, so it reaches handleError
     * instead of publishResult.
     */
    private fun checkNotEmpty(pagination: PaginationObject<ListItem>) {
        if (pagination.list.isEmpty()) {
            throw Failure.EmptyMerchantList()
        }
    }

    private fun passThrough(pagination: PaginationObject<ListItem>): PaginationObject<ListItem> = pagination

    private fun publishResult(page: Int, it: PaginationObject<ListItem>) {
        // For example, page 3 with meta.lastPage 3 is marked as the last page, while page 2 is
        // not.
        val isLastPage = page == it.meta.lastPage
        pageSource.postValue(Triple(it, isLastPage, true))
    }

    /**
     * The retry action reruns loadMerchants with the same page, query, location and city.
     */
    private fun handleError(page: Int, query: String, location: Location, cityId: Int, throwable: Throwable) =
            postFailure(throwable, page, retryAction = {
                loadMerchants(page, query, location, cityId)
            })

    fun loadMerchants(page: Int, query: String, location: Location, cityId: Int) {
        val searchParams = MerchantSearchParams(
                page = page, location = location, cityId = cityId, query = query
        )

        // observeOn moves the empty check and publishing onto the main thread. doAfterTerminate
        // hides loading after either success or error.
        getMerchantsNearByUseCase.fetchMerchants(searchParams)
                .map { mapMerchants(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(page, it) }
                .doAfterTerminate { hideLoading(page) }
                .doOnSuccess { checkNotEmpty(it) }
                .map { passThrough(it) }
                .subscribe({ publishResult(page, it) },
                        { handleError(page, query, location, cityId, it) })
                .addTo(disposables)
    }

}
