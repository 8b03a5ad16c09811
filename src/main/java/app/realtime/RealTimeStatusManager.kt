/*
 * Keeps realtime status updates running while at least one holder has called acquire.
 * subscribeAllServices feeds active service type names into a BehaviorSubject. observeServiceTypes
 * reads each list together with the websocket-enabled flag and then connects or disconnects the
 * socket, resubscribes, or polls. Long-lived work sits in sessionSubscriptions and per-service
 * work in serviceSubscriptions; the last release or a non-valid session disposes both.
 */
package app.realtime

import app.deposit.inject.CheckRealTimeEnabledUseCase
import app.deposit.inject.DisconnectRealTimeStatusUseCase
import app.deposit.inject.asForceUpdate
import app.deposit.inject.GetRealTimeStatusUseCase
import app.deposit.inject.ObserveRealTimeStatusUseCase
import app.deposit.inject.PollRealtimeStatusUseCase
import app.deposit.inject.ResetRealTimeStatusUseCase
import app.di.factories.ObserveServicesUseCase
import app.di.factories.RideOptions
import app.user.ObserveSessionStateUseCase2
import com.gartara.auth_api.domain.SessionState
import com.gartara.domain.entity.configuration.KnownServiceTypes
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger2
import topup3.RefreshFlags
import topup3.TopUpNotificationObserver

class RealTimeStatusManager(
    private val getRealTimeStatusUseCase: GetRealTimeStatusUseCase,
    private val establishRealtimeDataStreamUseCase: ObserveRealTimeStatusUseCase,
    private val getServiceUpdatesUseCase: ObserveServicesUseCase,
    private val getTopUpUpdatesUseCase: TopUpNotificationObserver,
    private val connectSocketUseCase: ResetRealTimeStatusUseCase,
    private val disconnectSocketUseCase: DisconnectRealTimeStatusUseCase,
    private val getSessionUpdatesUseCase: ObserveSessionStateUseCase2,
    private val isWebSocketEnabledUseCase: CheckRealTimeEnabledUseCase,
    private val pollRealtimeStatusUseCase: PollRealtimeStatusUseCase
) {
    companion object {
        /**
         * Delay in milliseconds before a failed status refresh is retried.
         */
        private const val RETRY_RATE_ON_ERROR_IN_MILLI = 2000L
    }

    /**
     * Latest list of active service type names; each add or remove emits a full new list.
     */
    private val statusSubject = BehaviorSubject.create<List<String>>()

    private var pollDisposable: Disposable? = null
    private var serviceSubscriptions = CompositeDisposable()
    private var sessionSubscriptions = CompositeDisposable()

    /**
     * Number of outstanding acquire calls; startAll runs only on the 0 to 1 transition.
     */
    private val retainCount = AtomicInteger()

    /**
     * Each list emission is paired with a fresh enabled check. distinctUntilChanged drops a pair
     * equal to the previous one, so re-emitting the same list with the same flag does nothing. An
     * error from the enabled check is logged and ends this observation.
     */
    private fun observeServiceTypes() {
        statusSubject
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle { list -> isWebSocketEnabled().map { list to it } }
            .distinctUntilChanged()
            .flatMapCompletable { pair ->
                val list = pair.first
                val enabled = pair.second
                Logger2.appLogWriter.debug("Realtime: Number of service subscriptions: ${list.size} with values ${list} $enabled")
                // With websockets enabled, polling stops: an empty list disconnects and
                // resubscribes every service, and a non-empty list resets the connection. With
                // them disabled, an empty list resubscribes and a non-empty list starts polling.
                if (enabled) {
                    pollDisposable?.dispose()
                    pollDisposable = null
                    if (list.isEmpty()) {
                        disconnectSocketUseCase.buildObservable(Unit)
                            .andThen(CompletableSource { subscribeAllServices() })
                    } else {
                        connectSocketUseCase.buildObservable(Unit)
                    }
                } else {
                    if (list.isEmpty()) {
                        Completable.fromAction { subscribeAllServices() }
                    } else {
                        Completable.fromAction { startPolling() }
                    }
                }
            }
            .subscribe({}, { Logger2.appLogWriter.error(it) }).addTo(sessionSubscriptions)
    }

    private fun isWebSocketEnabled(): Single<Boolean> =
        isWebSocketEnabledUseCase.buildObservable(Unit)
            .subscribeOn(Schedulers.io())
            .doOnError { Logger2.appLogWriter.error(it) }

    /**
     * Disposes earlier service subscriptions and polling, then opens the realtime stream and
     * subscribes to every KnownServiceTypes source plus top-up notifications, all in a fresh
     * serviceSubscriptions. Each update adds its type name to the list, and each completed source
     * removes its own name.
     */
    private fun subscribeAllServices() {
        serviceSubscriptions.dispose()
        serviceSubscriptions = CompositeDisposable()
        pollDisposable?.dispose()
        pollDisposable = null
        connectRealtimeStream(serviceSubscriptions)
        KnownServiceTypes.values().forEach { types ->
            getServiceUpdatesUseCase.getServices(
                RideOptions(
                    serviceType = types,
                    needWalletRefresh = true
                )
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    it.forEach { service ->
                        Logger2.appLogWriter.debug("Realtime: Receive service update for $service")
                        addServiceType(service.toKnownServiceType().toString())
                    }
                }
                .doOnComplete {
                    Logger2.appLogWriter.debug("Realtime: Source closed for service $types")
                    removeServiceType(types.toString())
                }
                .subscribe()
                .addTo(serviceSubscriptions)
        }
        getTopUpUpdatesUseCase.observeNotifications(RefreshFlags(true))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            // Ignore the first emission; only later top-up updates register TOP_UP
            .skip(1)
            .doOnNext {
                Logger2.appLogWriter.debug("Realtime: Receive service update for $it")
                addServiceType("TOP_UP")
            }
            .doOnComplete {
                Logger2.appLogWriter.debug("Realtime: Source closed for service TOP_UP")
                removeServiceType("TOP_UP")
            }
            .subscribe().addTo(serviceSubscriptions)
    }

    /**
     * Starts at most one poll. The poll is also added to serviceSubscriptions, so disposing that
     * composite ends it.
     */
    private fun startPolling() {
        if (pollDisposable != null) {
            return
        }
        pollDisposable = pollRealtimeStatusUseCase.buildObservable(Unit)
            .subscribeOn(Schedulers.newThread())
            .ignoreElements()
            .subscribe()
            .apply {
                addTo(serviceSubscriptions)
            }
    }

    /**
     * Adds the name only if it is missing, but emits even when the list is unchanged: adding "A"
     * to ["A"] emits ["A"] again.
     */
    private fun addServiceType(knownServiceType: String) {
        val value = statusSubject.value?.toMutableList() ?: mutableListOf<String>()
        if (!value.contains(knownServiceType)) {
            value.add(knownServiceType)
        }
        statusSubject.onNext(value)
    }

    private fun removeServiceType(knownServiceType: String) {
        val value = statusSubject.value?.toMutableList() ?: mutableListOf<String>()
        if (value.contains(knownServiceType)) {
            value.remove(knownServiceType)
        }
        statusSubject.onNext(value)
    }

    /**
     * Elements are ignored, so only the subscription itself matters. onTerminateDetach drops
     * downstream references once the stream ends or is disposed.
     */
    private fun connectRealtimeStream(compositeDisposable: CompositeDisposable) {
        establishRealtimeDataStreamUseCase.buildObservable(Unit)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElements()
            .onTerminateDetach()
            .subscribe()
            .apply {
                addTo(compositeDisposable)
            }
    }

    private fun refreshRealTimeStatus() {
        // Forces a refresh. Each error is retried after RETRY_RATE_ON_ERROR_IN_MILLI, so two
        // failures in a row mean two 2000 ms waits before the third try.
        getRealTimeStatusUseCase.buildObservable(true.asForceUpdate())
            .retryWhen { it.delay(RETRY_RATE_ON_ERROR_IN_MILLI, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger2.appLogWriter.info("Real time status refresh completed")
            }, {
                Logger2.appLogWriter.error(it)
                // If the retry chain still errors, the refresh is started again as a new
                // subscription.
                refreshRealTimeStatus()
            }).addTo(sessionSubscriptions)
    }

    /**
     * Any session state other than Valid tears everything down through resetSubscriptions,
     * including this observer, since it sits in sessionSubscriptions.
     */
    private fun observeSessionState() {
        getSessionUpdatesUseCase.invoke(Unit).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it !is SessionState.Valid) {
                resetSubscriptions()
            }
        }.addTo(sessionSubscriptions)
    }

    /**
     * Unlike release, this zeroes retainCount, so the next acquire restarts everything even if
     * earlier holders never released. serviceSubscriptions stays disposed until
     * subscribeAllServices replaces it.
     */
    private fun resetSubscriptions() {
        retainCount.set(0)
        sessionSubscriptions.dispose()
        serviceSubscriptions.dispose()
        sessionSubscriptions = CompositeDisposable()
    }

    /**
     * observeServiceTypes subscribes after subscribeAllServices, but because statusSubject is a
     * BehaviorSubject it still receives the latest list already emitted.
     */
    private fun startAll() {
        observeSessionState()
        subscribeAllServices()
        observeServiceTypes()
        refreshRealTimeStatus()
    }

    fun acquire() {
        if (retainCount.getAndIncrement() == 0) {
            startAll()
        }
    }

    /**
     * A release with the count already at 0 still disposes both composites. Two acquires and one
     * release leave the count at 1 and keep everything running; the second release reaches 0 and
     * stops all work.
     */
    fun release() {
        if (retainCount.get() == 0 || retainCount.decrementAndGet() == 0) {
            sessionSubscriptions.dispose()
            serviceSubscriptions.dispose()
            sessionSubscriptions = CompositeDisposable()
        }
    }
}
