/*
 * Runs a foreground service that sends the customer's location to the backend while the customer
 * is on a ride. The companion start launches it with ACTION_START; onStartCommand then checks
 * location permission and GPS before startTracking subscribes to location updates. Each fix goes
 * to subscribeLocation, which checks the ride service and, only if the user is on a trip, calls
 * the location use case. An invalid ride state or any error other than NoInternet stops the
 * service. The static running flag keeps start from launching it twice and is cleared in
 * onDestroy.
 */
package com.gartara.presentation.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import base.BaseForegroundService
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.R
import dagger.android.AndroidInjection
import app.repository.ServiceRepository
import domain.UpdateLocationUseCase
import app.helpers.isLocationEnabled as isGPSEnabled
import app.helpers.hasPermission as isLocationPermissionGranted
import domain.usecase.place.Coordinates
import geo.LocationUpdateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import location.LocationClient
import timber.log.Timber
import kotlinx.coroutines.rx2.asObservable as f

class UpdateCustomerLocationService : BaseForegroundService() {

    @Inject
    lateinit var locationUseCase: UpdateLocationUseCase

    @Inject
    lateinit var locationClient: LocationClient

    @Inject
    lateinit var serviceRepository: ServiceRepository

    private var notification: Notification? = null

    private val notificationId = R.string.update_location_notification_id

    override fun notificationIdRes(): Int = notificationId

    /**
     * The same id is passed to startForeground from onStartCommand and from startTracking.
     */
    override val foregroundId = 2024

    private val channelNameRes = R.string.update_location_channel_name

    /**
     * Holds the location subscription and, through rideUpdate, the current update request, so
     * onDestroy releases both with one call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds at most one update request; set disposes whichever request it replaces.
     */
    private val rideUpdate = SerialDisposable().also { disposables.add(it) }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so the injected fields are set before any other
        // creation step.
        AndroidInjection.inject(this)
        super.onCreate()
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(getString(channelNameRes))
        }

        // Built once here and reused by both startForeground calls.
        notification =
            this.buildNotification(
                getString(R.string.update_location_notification_title),
                getString(R.string.update_location_notification_message)
            )
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.v("Service Start Command received: ${intent?.action}")

        // Tracking needs both the fine location permission and enabled GPS; missing either takes
        // the else branch.
        val permission = isLocationPermissionGranted("android.permission.ACCESS_FINE_LOCATION") && isGPSEnabled()

        if (permission) {
            when (intent?.action) {
                ACTION_START -> {
                    startTracking()
                    return START_STICKY
                }
                ACTION_STOP -> {
                    stopForegroundService()
                    // On API 24 and above every path in this method returns START_STICKY; below
                    // it, only ACTION_START does.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        START_STICKY
                    } else {
                        START_NOT_STICKY
                    }
                }
            }
        } else {
            // The service is put in the foreground before it stops, because a service started with
            // startForegroundService must call startForeground.
            startForeground(foregroundId, notification)
            stopForegroundService()
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                START_STICKY
            } else {
                START_NOT_STICKY
            }
        }
        // Reached for a null or unknown action while permission is granted; nothing is started
        // here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            START_STICKY
        } else {
            START_NOT_STICKY
        }
    }

    @SuppressLint("MissingPermission")
    fun startTracking() {
        // The f alias is kotlinx asObservable, which turns the location update Flow into an Rx
        // Observable.
        locationClient
            .tracker()
            .provider()
            .locationUpdates(LocationUpdateRequest.create(5000L)).f()
            .subscribe { p ->
                subscribeLocation(p)
            }
            .addTo(disposables)

        // Called after the subscription is set up, so the service is in the foreground while fixes
        // arrive.
        startForeground(foregroundId, notification)
    }

    private fun subscribeLocation(coordinates: Coordinates) {
        // A fix that arrives while the previous update is still running is skipped, not allowed to cancel it.
        if (rideUpdate.get()?.isDisposed == false) return
        this.serviceRepository
            .getService(KnownServiceTypes.RIDE)
            .toSingle()
            .flatMap {
                // Only a GeneralRide whose user is on a trip sends the location; every other case
                // fails the request.
                when (it) {
                    is Service.GeneralRide -> {
                        if (it.isUserOnATrip()) {
                            this.locationUseCase
                                .execute(
                                    UpdateLocationUseCase.Params(
                                        location = Location(
                                            coordinates.latitude(),
                                            coordinates.longitude(),
                                            ""
                                        )
                                    )
                                )
                        } else {
                            // An exception thrown inside flatMap reaches the error handler below,
                            // which stops the service.
                            throw Failure.InvalidRideState
                        }
                    }

                    else -> {
                        throw Failure.InvalidRideState
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    //success
                },
                {
                    // With NoInternet the service keeps running, so the next fix tries the update
                    // again.
                    if (it is Failure.NoInternet) {
                        return@subscribe
                    }

                    this.stopForegroundService()
                }
            )
            .let { rideUpdate.set(it) }
    }

    override fun onDestroy() {
        // This also disposes rideUpdate, since it was added to disposables when the service was
        // created.
        disposables.dispose()
        // Clearing the flag lets a later start launch the service again.
        running = false
        super.onDestroy()
    }

    fun stopForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // stopForeground with an int flag needs API 24; below that, the boolean form also
            // removes the notification.
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }

        stopSelf()
    }

    companion object {

        private const val ACTION_START = "ACTION_START"
        private const val ACTION_STOP = "ACTION_STOP"

        /**
         * Shared by the whole process, so a second start call does nothing until onDestroy has
         * run.
         */
        private var running = false

        @SuppressLint("InlinedApi")
        fun start(context: Context) {
            if (running) return

            running = true
            val intent = Intent(context, UpdateCustomerLocationService::class.java)
            intent.action = ACTION_START
            // From API 26 a background start must go through startForegroundService, which
            // onStartCommand answers with startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            val intent = Intent(context, UpdateCustomerLocationService::class.java)
            intent.action = ACTION_STOP
            // stopService ends the service directly, and its onDestroy clears running.
            context.stopService(intent)
        }
    }
}
