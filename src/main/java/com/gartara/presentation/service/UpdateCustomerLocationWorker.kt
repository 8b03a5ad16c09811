/*
 * Runs as a foreground WorkManager job that streams GPS fixes for one trip and uploads each one as
 * the customer's location. It does this only while the trip is a general ride in the PICKEDUP
 * state. scheduleWork enqueues the job only when fine-location permission is granted, location is
 * enabled, the state is PICKEDUP and the flag is set. It keys the job by trip id. createWork reads
 * that id, promotes the job to foreground with an ongoing notification, then chains the location
 * stream through a trip-state check and an upload step. The work succeeds once the trip leaves
 * that state or an upload fails with a non-retryable error.
 */
package com.gartara.presentation.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import core.CoreManager
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.flow.filterNotNull
import app.helpers.hasPermission
import app.helpers.isLocationEnabled
import io.reactivex.Observable
import io.reactivex.Single
import app.location4.GpsLocation
import app.location4.LocationRequest2
import app.R
import app.di.factories.GetServiceUseCase
import app.di.factories.SaveLocationUseCase

class UpdateCustomerLocationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val coreManager: CoreManager,
    private val getCurrentServiceUseCase: GetServiceUseCase,
    private val updateCustomerLocationUseCase: SaveLocationUseCase
) : RxWorker(appContext, workerParams) {
    /**
     * Milliseconds (5 seconds) handed to LocationRequest2.create for the location request.
     */
    private val locationTimeout = 5000L

    override fun createWork(): Single<ListenableWorker.Result> {
        val tripId: String? = inputData.getString("WORKER_TRIP_ID")
        // Promoting to foreground happens before the stream is built, so the job runs under the
        // notification, with the location service type on Android 10+, while fixes arrive.
        setForegroundAsync(createForegroundInfo(applicationContext))

        // A missing trip id fails the work at once, without requesting any location.
        return tripId?.let {
            doWorkForTrip(it)
        } ?: Single.just(ListenableWorker.Result.failure())
    }

    private fun doWorkForTrip(tripId: String): Single<ListenableWorker.Result> {
        val request = LocationRequest2.create(locationTimeout)
        // filterNotNull drops null emissions from the flow before it is bridged to an Rx
        // Observable.
        val locations = coreManager.component.getLocationService().loadConfiguration(request).filterNotNull().asObservable()
        // The trip check runs before the upload, so no fix is sent once the ride is no longer
        // picked up. toList waits for completion, so the Single resolves only after one of the
        // takeWhile steps ends the stream.
        return locations
            .observeTripLocations(tripId)
            .watchLocationUpdates()
            .toList()
            .map { listToResult(it) }
    }

    // Passes locations on only while the user is still on the trip
    private fun Observable<GpsLocation>.observeTripLocations(tripID: String) =
        flatMapSingle { b ->
            b.checkUserOnTrip(tripID).map { x -> x to b }
        }
            .takeWhile { (m) -> m }
            .map { it.second }

    /**
     * A failed upload becomes false unless the error counts as retryable; false ends the stream
     * via takeWhile, while a retryable error is handled per update so tracking continues.
     */
    private fun Observable<GpsLocation>.watchLocationUpdates() =
        flatMapSingle { b ->
            updateLocation(b)
                .map { true }
                .onErrorReturn { it.shouldRetry() }
        }
            .takeWhile { b -> b }

    private fun updateLocation(b: GpsLocation) =
        updateCustomerLocationUseCase.execute(SaveLocationUseCase.Params(Location(b.latitude, b.longitude, "")))

    /**
     * Maps to true only for a GeneralRide whose state is PICKEDUP. An error from this lookup is
     * not caught in observeTripLocations, so it terminates the stream with an error.
     */
    private fun GpsLocation.checkUserOnTrip(tripID: String) =
        getCurrentServiceUseCase
            .getService(GetServiceUseCase.Params(KnownServiceTypes.RIDE, serviceId = tripID))
            .toSingle().map { it is Service.GeneralRide && it.state == Service.State.PICKEDUP }

    /**
     * Timeouts and any unrecognized error keep tracking alive; only InvalidRideState stops it.
     */
    private fun Throwable.shouldRetry() = when (this) {
        is Failure.Timeout -> true
        is Failure.InvalidRideState -> false
        else -> true
    }

    /**
     * Resolved only on first access, which happens when the channel is created.
     */
    private val notificationManagerLazy = lazy { appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val notificationManager: NotificationManager
        get() = notificationManagerLazy.value

    private fun createForegroundInfo(context: Context): ForegroundInfo {
        val title = context.getString(R.string.fusedlocationprovider_notification_channel_name)
        val id = "UPDATE_CUSTOMER_LOCATION_CHANNEL"

        val notificationTitle = context.getString(R.string.UpdateCustomerLocationTitle)
        val notificationText = context.getString(R.string.UpdateCustomerLocationText)
        val icon = R.drawable.notification_icon
        val largeIcon = R.drawable.notification_large_icon

        // Notification channels exist only from Android 8.0. Earlier versions build the
        // notification with the channel id but create no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel3(title, id)
        }

        val notification = NotificationCompat.Builder(context, id)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setSmallIcon(icon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
            .setOngoing(true)
            .build()

        return when {
            // Android 10+ accepts a foreground service type, so location is declared there. Both
            // branches use the same notification id, 24680.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ForegroundInfo(
                24680,
                notification,
                FOREGROUND_SERVICE_TYPE_LOCATION
            )
            else -> ForegroundInfo(24680, notification)
        }
    }

    fun createNotificationChannel3(channelName: String, channelId: String) {
        // Creating a channel whose id already exists does not create a duplicate, so calling this
        // on every run is harmless.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(chan)
    }

    /**
     * Always returns success and ignores the collected list, because reaching the end of the
     * stream is all that counts.
     */
    private fun listToResult(list: MutableList<*>): ListenableWorker.Result = ListenableWorker.Result.success()

    companion object {
        // Does nothing unless all four conditions hold. For example, a PICKEDUP trip with location
        // services turned off is not scheduled.
        fun scheduleWork(context: Context, tripId: String, state: Service.State, enabled: Boolean) {
            val isPermissionGranted = context.applicationContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && context.isLocationEnabled()

            if (isPermissionGranted && state === Service.State.PICKEDUP && enabled) {
                val workerData = Data.Builder()
                    .putString("WORKER_TRIP_ID", tripId)
                    .build()

                val request =
                    OneTimeWorkRequest.Builder(UpdateCustomerLocationWorker::class.java).run {
                        // The request is made expedited only on Android 12+. If the expedited
                        // quota is used up, it still runs as ordinary work.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        } else {
                            this
                        }
                    }
                    .setInputData(workerData)
                    .addTag("UPDATE_CUSTOMER_LOCATION")
                    .build()

                // Because of KEEP with the trip id as the unique name, an existing pending or
                // running job for that trip stays and the new request is dropped.
                WorkManager.getInstance(context.applicationContext)
                    .enqueueUniqueWork(tripId, ExistingWorkPolicy.KEEP, request)
            }
        }
    }
}
