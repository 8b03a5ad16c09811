/*
 * Loads partners page by page for the current location and publishes each page to pageSource for
 * the list. searchPartnersWithGeo reuses the cached lastLocation, or first waits for one fresh fix
 * and skips last-known locations. loadPartners then calls the use case with pageIndex as the
 * offset. mapToPage converts the hits and advances pageIndex by the number received. Subscription
 * and termination post loading toggles, and errors post a retry that repeats the same load. filter
 * must be set before a search, and resetPaging or a reset search sets the offset back to zero.
 */
package app.partner

import app.base.PaginatedViewModel
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.params.LocationMessageParams
import app.params.PartnerHitsUseCase
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.pay.Partner
import com.gartara.domain.entity.base.PaginationObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import partner.PartnerMapper
import partner.PartnerType
import partner.PartnerUI

/**
 * View Model for the partner list
 * @param getLocationRefreshesUseCase Class responsible from refreshing GPS location
 * @param getPartnersUseCase Usecase to fetch partners
 */
open class PartnerSearchViewModel(
    private val getLocationRefreshesUseCase: GpsLocationFetcher,
    private val getPartnersUseCase: PartnerHitsUseCase
) : PaginatedViewModel<PartnerUI>() {

    /**
     * Type of partners to fetch
     */
    lateinit var filter: PartnerType

    /**
     * An item offset, not a page number: it grows by the size of each received page, for example
     * from 0 to 20 after a 20-item page.
     */
    private var pageIndex = 0
    /**
     * Cached after the first fresh fix. Later searches reuse it and do not ask for a new location.
     */
    private var lastLocation: GpsLocation? = null


    private fun loadPartners(location: GpsLocation, reset: Boolean, name: String?) {
        // With reset the request starts again from offset 0; otherwise it continues from where the
        // last page ended.
        if (reset) {
            pageIndex = 0
        }

        getPartnersUseCase(
            LocationMessageParams(
                location.latitude, location.longitude,
                pageIndex, name, filter.userType
            )
        ).map {
            mapToPage(it)
        }.doOnSubscribe {
            onLoadStart(it)
        }.doAfterTerminate {
            // doAfterTerminate runs after both success and error, so the loading toggle is always
            // switched off.
            onLoadEnd()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                publishPage(reset, page)
            }, { error ->
                handleLoadError(location, reset, name, error)
            }).addTo(disposables)
    }

    /**
     * Converts a hits response into a page and advances the offset by the page size
     */
    private fun mapToPage(hits: HitsObject<Partner>): PaginationObject<PartnerUI> {
        val partners = hits.list.map { partner ->
            PartnerMapper().toPartnerUi(partner)
        }

        // HitsMeta receives the total hit count, this page's size and the offset the page was
        // requested at, before pageIndex advances.
        val hitsMeta = PaginationObject.HitsMeta(hits.total, hits.list.size, pageIndex)
        val meta = PaginationObject.Meta(0, 0, 0)
        return PaginationObject<PartnerUI>(partners, meta, hitsMeta).also {
            // The offset is advanced in the map step, so it is already updated by the time
            // publishPage and onLoadEnd run.
            pageIndex += it.list.size
        }
    }

    private fun publishPage(reset: Boolean, page: PaginationObject<PartnerUI>) {
        // The Triple carries the page, whether it is the last one, and the reset flag. A page
        // without hitsMeta is not published.
        page.hitsMeta?.let { meta ->
            pageSource.value = Triple(page, meta.isLastPage, reset)
        }
    }

    private fun onLoadStart(disposable: Disposable) {
        // The number posted is pageIndex + 1, the offset plus one, for example 21 after a 20-item
        // first page.
        postToggle(true, pageIndex + 1)
    }

    private fun onLoadEnd() {
        postToggle(false, pageIndex + 1)
    }

    private fun handleLoadError(location: GpsLocation, reset: Boolean, name: String?, error: Throwable) {
        // The retry lambda repeats the load with the same location, reset flag and name.
        postFailure(error, pageIndex + 1) {
            loadPartners(location, reset, name)
        }
    }

    /**
     * Searches for partners with GPS
     * @param reset Resets the pagination status and list
     * @param name Name of the partners for filtering
     */
    fun searchPartnersWithGeo(reset: Boolean, name: String? = null) {
        val location = lastLocation

        if (location != null) {
            loadPartners(location, reset, name)
        } else {
            // filter drops last-known locations, and take(1) with singleOrError yields the first
            // fresh fix or an error if the stream completes without one.
            getLocationRefreshesUseCase.getLocation(LocationPriority.HIGH)
                .filter { location ->
                    !location.isLastKnownLocation
                }.take(1)
                .singleOrError()
                .subscribe({ location ->
                    lastLocation = location
                    loadPartners(location, reset, name)
                }, { error ->
                    handleFailure(error) {
                        // The retry re-runs the whole search, so it asks for a location again
                        // because none was cached.
                        searchPartnersWithGeo(reset, name)
                    }
                })
                .addTo(disposables)
        }
    }

    fun resetPaging() {
        // Resets only the offset; lastLocation stays cached.
        pageIndex = 0
    }
}
