/*
 * Loads the user's paged order history and reloads its first page when service status updates show
 * no ongoing order. On creation it subscribes to one status stream per service type, and each
 * stream subscribes again one second after it completes. loadServicePage waits until the stored
 * country and city exist, then maps each order using the country ISO code. It publishes the page
 * with last-page and refresh flags to pageSource. Every subscription is added to the inherited
 * disposables.
 */
package app.injection.main

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.PaginatedViewModel
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import order.OrderUi
import order.OrderUiMapper
import app.repository.ConfigurationRepository2
import app.di.factories.ObserveServicesUseCase
import app.di.factories.RideOptions
import app.order.usecase.PageIndexNormalizer
import app.order.usecase.TripHistoryUseCase
import java.util.concurrent.TimeUnit

class ServiceListViewModel(
    private val getOrdersUseCase: TripHistoryUseCase,
    private val getServiceUpdatesUseCase: ObserveServicesUseCase,
    private val configurationRepository: ConfigurationRepository2
) : PaginatedViewModel<OrderUi>() {


    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    init {
        // There is one subscription per enum value: RIDE, SEND and FOOD, the three values the
        // adapter's exhaustive when covers.
        KnownServiceTypes.values().forEach(::loadServices)
    }

    /**
     * postValue allows errors to be set from any thread. clearError posts null to clear the
     * current error.
     */
    fun postError(error: String) = _error.postValue(error)
    fun clearError() = _error.postValue(null)

    private fun loadServices(type: KnownServiceTypes) {
        // repeatWhen subscribes again one second after each completion, so the status is polled.
        // Each emission that shows no ongoing order reloads page 1 with refresh set to true.
        getServiceUpdatesUseCase.getServices(RideOptions(type))
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen { completions -> completions.delay(1, TimeUnit.SECONDS) }
            .subscribe(
                { services ->
                    if (services.none { it.isOrderOngoing }) {
                        loadServicePage(1, true)
                    }
                },
                {
                    // The failure carries a retry that subscribes this service type again.
                    // routeFailure decides how the failure is handled.
                    toFailure(it) {
                        loadServices(type)
                    }.let(::routeFailure)
                }
            )
            .addTo(disposables)
    }

    /**
     * The page number is normalized before the request. postToggle marks loading when the request
     * starts and clears it when the request ends. The lambda parameter named phone holds the
     * country ISO code. A result is the last page when page equals meta.lastPage, so page 3 of 3
     * gives true. A failure retry reloads the same page with the same refresh flag.
     */
    fun loadServicePage(page: Int, refresh: Boolean) {
        // Only Failure.NotInDatabase is retried, once per second until the city exists. Any other
        // error goes straight to the subscriber's error handler.
        configurationRepository.getCountryCity()
            // The home stores the city once its settings have loaded, which may come after this
            // list's first load (right after sign-up or sign-in): the load waits for it.
            .retryWhen { errors -> errors.flatMap { if (it == Failure.NotInDatabase) Flowable.timer(1, TimeUnit.SECONDS) else Flowable.error(it) } }
            .map { city ->
                city.countryIsoCode
            }
            .flatMap { phone ->
                getOrdersUseCase.execute(PageIndexNormalizer.normalizePage(page))
                    .map { orders ->
                        PaginationObject(orders.list.map { OrderUiMapper(resourcesProvider.get() as Resources,phone).map(it) },orders.meta)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postToggle(true, page) }
            .doAfterTerminate { postToggle(false, page) }
            .subscribe(
                { val isLastPage = page == it.meta.lastPage; pageSource.value = Triple(it, isLastPage, refresh) },
                { postFailure(it, page) { loadServicePage(page, refresh) } }
            )
            .addTo(disposables)
    }
}
