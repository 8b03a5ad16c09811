/*
 * Streams a service list from the repository picked by service type, holding each emission for
 * side work. With an ongoing order and a wallet refresh requested, remote wallets are fetched
 * first; with a completed order, a user sync runs next; the list itself passes through unchanged.
 * Equal consecutive lists are dropped before optional per-service tracking, and errors clear the
 * repository's services before reaching subscribers.
 */
package app.di.factories

import app.di.providers2.ServiceAnalyticsTracker
import app.di.providers2.ServiceRepositoryProvider
import app.user.UserSyncUseCase
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.domain.entity.ride.Service
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.Logger2 as AppLogWriter

class ObserveServicesUseCase(
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val notifyNewServiceUpdateUseCase: UserSyncUseCase,
    private val serviceUpdatesAnalyticsHelper: ServiceAnalyticsTracker
) {

    fun getServices(params: RideOptions): Observable<List<Service>> =
        serviceRepositoryHelper.getServiceRepository(params.serviceType).run {
            observeServices()
                .flatMapSingle { services ->
                    //refresh only on ongoing orders
                    val isOngoing = services.any { service -> service.isOrderOngoing }
                    // Both conditions must hold; the wallet result is discarded and the original
                    // list is re-emitted.
                    if (isOngoing && params.needWalletRefresh) {
                        getRemoteWalletsUseCase.getRemoteWallets(Unit).map { services }
                    } else {
                        Single.just(services)
                    }
                }
                .flatMapSingle { services ->
                    val isCompleted = services.any { service -> service.isOrderCompleted }
                    if (isCompleted) {
                        // Emits the list only after the sync completes; a sync error fails the
                        // whole stream.
                        notifyNewServiceUpdateUseCase.invoke(Unit).toSingleDefault(services)
                    } else {
                        Single.just(services)
                    }
                }
                .distinctUntilChanged()
                .doOnNext { newServices ->
                    //tracking service updates
                    if (params.needToTrack) {
                        newServices.forEach { serviceUpdatesAnalyticsHelper.trackService(it) }
                    }
                }
                .doOnError {
                    AppLogWriter.e(it)
                    // Blocks until clearing finishes, so the error propagates only after the
                    // services are cleared.
                    clearServices().subscribeOn(Schedulers.io()).blockingGet()
                }
                .subscribeOn(Schedulers.newThread())
        }
}
