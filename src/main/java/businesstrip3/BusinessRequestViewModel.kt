/*
 * Loads pages of business requests through the loader, maps them to UI items and posts them to the
 * inherited pageSource, while loading toggles and retryable failures go to PaginatedViewModel.
 * loadPage always queries PENDING with the flag true, and it switches the filter from the Boolean
 * the loader returns. loadPageForState queries a given state with the flag false and leaves the
 * filter alone. The first page is requested on construction, and each subscription is added to
 * disposables.
 */
package businesstrip3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.PaginatedViewModel
import app.session.BusinessRequestsLoader
import app.session.GetBusinessRequestsParams

import businesstrip.BusinessRequestMapper
import businesstrip.BusinessRequestUi

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessRequestState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class BusinessRequestViewModel(private val useCase: BusinessRequestsLoader) :
        PaginatedViewModel<BusinessRequestUi>() {

    /**
     * Starts with no value, so the first loadPage captures a null filter; toPage then sets
     * STAFF_REQUESTS or PENDING_REQUEST, the values differ, and that first page is not posted.
     */
    private val mutableState = MutableLiveData<BusinessRequestFilter>()
    val state: LiveData<BusinessRequestFilter> = mutableState

    /**
     * Holds the Boolean from the latest loadPage response; it is false until one arrives.
     */
    private var refreshing = false

    init {
        loadPage(1, true)
    }

    fun loadPage(page: Int, isRefresh: Boolean) {
        // The query ignores state.value. The filter is captured before the request so that
        // doOnSuccess can see whether toPage changed it.
        val params = GetBusinessRequestsParams(BusinessRequestState.PENDING, page, true)
        val filter = state.value
        useCase.getRequests(params)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toPage(page, isRefresh) }
                .doOnSubscribe { showInitialLoading(page, it) }
                .doAfterTerminate { hideInitialLoading(page) }
                // A filter set by toPage reloads the list's first page (BusinessRequestsFragment), so
                // this page is given only when the filter stayed as it was
                .doOnSuccess { if (state.value == filter) postInitialSuccess(it) }
                .doOnError { postInitialError(page, isRefresh, it) }
                .subscribe()
                .addTo(disposables)
    }

    fun loadPageForState(page: Int, isRefresh: Boolean, state: BusinessRequestState) {
        val params = GetBusinessRequestsParams(state, page, false)
        // toStatePage sets no LiveData, so unlike loadPage the mapping may run before observeOn,
        // on the loader's thread.
        useCase.getRequests(params)
                .map { it.toStatePage(page, isRefresh) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showPageLoading(page, it) }
                .doAfterTerminate { hidePageLoading(page) }
                .doOnSuccess { postPageSuccess(it) }
                .doOnError { postPageError(page, isRefresh, state, it) }
                .subscribe()
                .addTo(disposables)
    }

    /**
     * The pair's second value is ignored here. hasReachedMax is true only when page equals
     * meta.lastPage, for example page 3 with lastPage 3.
     */
    private fun Pair<PaginationObject<BusinessRequest>, *>.toStatePage(
            page: Int,
            isRefresh: Boolean,
    ): Triple<PaginationObject<BusinessRequestUi>, Boolean, Boolean> {
        val pageResults: PaginationObject<BusinessRequest> = first
        val data = pageResults.list.map { BusinessRequestMapper().toUi(it) }

        val pageObject = PaginationObject(data, pageResults.meta)
        val hasReachedMax = page == pageObject.meta.lastPage
        return Triple(pageObject, hasReachedMax, isRefresh)
    }

    private fun showPageLoading(page: Int, disposable: Disposable) {
        super.postToggle(true, page)
    }

    private fun hidePageLoading(page: Int) {
        super.postToggle(false, page)
    }

    private fun postPageSuccess(page: Triple<PaginationObject<BusinessRequestUi>, Boolean, Boolean>) {
        pageSource.value = page
    }

    /**
     * The retry lambda reruns the same page, refresh flag and state.
     */
    private fun postPageError(page: Int, isRefresh: Boolean, state: BusinessRequestState, throwable: Throwable) {
        super.postFailure(throwable, page) { loadPageForState(page, isRefresh, state) }
    }

    private fun postInitialSuccess(page: Triple<PaginationObject<BusinessRequestUi>, Boolean, Boolean>) {
        pageSource.value = page
    }

    /**
     * A retry calls loadPage again, which captures the filter as it is at retry time.
     */
    private fun postInitialError(page: Int, isRefresh: Boolean, throwable: Throwable) {
        super.postFailure(throwable, page) { loadPage(page, isRefresh) }
    }


    /**
     * These public setters only change state; they trigger no loading themselves.
     */
    fun showApproved() = setFilter(BusinessRequestFilter.APPROVED_REQUEST)

    fun showPending() = setFilter(BusinessRequestFilter.PENDING_REQUEST)

    fun showRejected() = setFilter(BusinessRequestFilter.REJECTED_REQUEST)

    fun showStaff() = setFilter(BusinessRequestFilter.STAFF_REQUESTS)

    private fun showInitialLoading(page: Int, disposable: Disposable) {
        super.postToggle(true, page)
    }

    private fun hideInitialLoading(page: Int) {
        super.postToggle(false, page)
    }

    private fun setFilter(filter: BusinessRequestFilter) {
        // Set with value, so it must run on the main thread; toPage runs after observeOn, on the
        // main thread.
        mutableState.value = filter
    }

    /**
     * updateRefreshing runs before the mapping, on the main thread, so the filter is already
     * changed when doOnSuccess compares it.
     */
    private fun Pair<PaginationObject<BusinessRequest>, Boolean>.toPage(
            page: Int,
            isRefresh: Boolean,
    ): Triple<PaginationObject<BusinessRequestUi>, Boolean, Boolean> {
        val pageResults: PaginationObject<BusinessRequest> = first
        updateRefreshing(second)
        val data = pageResults.list.map { BusinessRequestMapper().toUi(it) }

        val pageObject = PaginationObject(data, pageResults.meta)
        val hasReachedMax = page == pageObject.meta.lastPage
        return Triple(pageObject, hasReachedMax, isRefresh)
    }

    // Switches to staff requests when the flag is set, otherwise to pending requests
    private fun updateRefreshing(newRefreshing: Boolean) {
        refreshing = newRefreshing
        // If the flag is true while the filter is PENDING_REQUEST, it switches to STAFF_REQUESTS
        // and the page is dropped. If the flag is true while the filter is already STAFF_REQUESTS,
        // nothing changes and the page is posted. If the flag is false, PENDING_REQUEST is always
        // set, and it stays equal when it was already PENDING_REQUEST.
        if (newRefreshing && state.value != BusinessRequestFilter.STAFF_REQUESTS) {
            showStaff()
        } else if (!newRefreshing) {
            showPending()
        }
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }
}
