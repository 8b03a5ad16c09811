/*
 * Draws ride-related overlays on a GoogleMap and moves its camera. The overlays are driver,
 * service, pick-up, drop-off, vehicle and location markers, plus ETA, route and service polylines,
 * circles and a straight line. Most public drawing calls go through disposeWhenReady, which holds
 * the action until onMapReady pushes true into mapReadySubject and then runs it once on the main
 * thread, so early calls are deferred rather than lost. Each overlay kind is owned by a nullable
 * field or a list, and the matching clear or delete method removes it from the map before
 * resetting the field. Camera listeners set in enableMyLocation drive a CountDownTimer that
 * publishes the settled target. Delayed bounds fits are Rx timers kept in disposables, which
 * onDestroy disposes.
 */
package com.gartara.presentation.ui.services

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Eta
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.GartaRaLocation
import com.gartara.domain.entity.ride.TierType
import com.gartara.presentation.ui.splash.StartActivity
import app.helpers.dpToPx
import app.helpers.hasPermission
import app.helpers.isLocationEnabled
import app.helpers.pxToDp
import app.helpers.safeLet
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import kotlin.random.Random
import app.map.AddMarkerDataHolder as MapItem
import app.map.AddPolyLineDataHolder as MapRoute
import app.map.MarkerBitmapFactory
import app.map.MarkerBitmapFactory.MarkerType
import app.R

/**
 * Needs to be passed to getMapAsync-style setup as the OnMapReadyCallback and added as a lifecycle
 * observer; otherwise nothing queued ever runs and onDestroy never cleans up. context supplies
 * resources, permission checks and the activity start, and markerFactory builds every marker
 * bitmap.
 */
class MapController(
    private val context: Context,
    private val markerFactory: MarkerBitmapFactory
) : OnMapReadyCallback, LifecycleObserver {
    /**
     * Zoom used by cameraUpdateFor for every single-point camera move.
     */
    private val zoomLevel = 16f

    /**
     * Null while the camera is moving or waiting for the idle timer, then the settled target once
     * publishCameraTarget runs.
     */
    private val positionLiveData = MutableLiveData<LatLng?>()

    /**
     * Fires only for camera moves started by a user gesture, as filtered in enableMyLocation.
     */
    private val cameraMoveStartedData = MutableLiveData<Unit>()

    /**
     * Posted by animateCamera after a jump, or after an animation finishes; a cancelled animation
     * posts nothing.
     */
    private val cameraTargetData = MutableLiveData<LatLng>()

    val cameraTarget: LiveData<LatLng> = cameraTargetData

    // The settled camera target and the idle tick that publishes it, for screens that follow the
    // map centre.
    val center = MutableLiveData<LatLng>()
    val zoom = MutableLiveData<Unit>()

    /**
     * Reads the BehaviorSubject's current value, so it is false until onMapReady has run.
     */
    val isReady: Boolean get() = mapReadySubject.value == true

    // Emitted once the map is assigned and usable.
    private val mapReadyData = MutableLiveData<Unit>()

    // Stays true until the user moves the camera by a gesture; the camera then stops following.
    var isCameraFollowing = true
        /**
         * Only the gesture branch in enableMyLocation writes this, and it only ever writes false.
         */
        private set

    /**
     * The field changes at once, but the map setting is applied only when the map is ready.
     */
    var isGesturesEnabled = true
        set(value) {
            field = value
            disposeWhenReady { map.uiSettings.setAllGesturesEnabled(value) }
        }

    // Publishes the last idle camera target on its first tick.
    private val cameraIdleTimer = object : CountDownTimer(1000000000L, 500L) {
        // publishCameraTarget cancels this timer, so each start() does its work on the first tick
        // only.
        override fun onTick(millisUntilFinished: Long) {
            publishCameraTarget()
        }

        // Nothing to do: the timer is always cancelled long before it could finish.
        override fun onFinish() {}
    }

    /**
     * Holds pending ready-actions and delayed bounds timers. Once onDestroy disposes it, RxJava
     * disposes anything added later straight away, so later disposeWhenReady actions never run.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Every list below owns its map objects, and its clear method calls remove() on each before
     * emptying it. The tagged lists are searched with firstOrNull, so with duplicate tags only the
     * first entry is matched.
     */
    private val vehicleMarkers = ArrayList<Marker>()
    private val locationMarkers = ArrayList<Marker>()
    private val taggedMarkers = ArrayList<Marker>()
    private val taggedCircles = ArrayList<Circle>()
    private val taggedPolylines = ArrayList<Polyline>()

    /**
     * Chooses the driver icon through MarkerType.forRideType and the ETA label kind in
     * showEtaMarker.
     */
    var rideType = RideType.BODA

    /**
     * Starts as false so ready-actions wait for it. Because it is a BehaviorSubject, subscribers
     * that arrive after onMapReady see true at once.
     */
    private val mapReadySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Assigned only in onMapReady. Methods that use it outside disposeWhenReady
     * (updateTaggedMarker, showMapRoute, fitPolylineInBounds) throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var map: GoogleMap

    private var driverMarker: Marker? = null
    private var serviceMarker: Marker? = null
    private var locationMarker: Marker? = null
    private var pickUpMarker: Marker? = null
    private var destinationMarker: Marker? = null
    private var etaPolylines: List<Polyline>? = null
    private var routePolylines: List<Polyline>? = null
    private var servicePolylines: List<Polyline>? = null
    /**
     * Eta duration of the label currently drawn on driverMarker. showEtaMarker redraws the label
     * only when it differs; otherwise it just animates the marker.
     */
    private var etaPolylineTag: Int? = null
    private var routeCircle: Circle? = null
    private var directLine: Polyline? = null

    /**
     * Written inside the ready-action, so until the map is ready it still reports the previous
     * padding.
     */
    var bottomPadding = 0
        private set

    // Set by clearAll(); pending route drawing is skipped while it is true.
    private var cleared = false

    // Becomes true after the first camera update and is the default for animating later ones.
    private var cameraMoved = false

    /**
     * Target captured at the last camera idle, published by the timer's tick.
     */
    private var lastCameraTarget: LatLng? = null

    /**
     * Waits up to four seconds for the map to be ready, then tells whether the my-location layer is enabled.
     */
    @SuppressLint("CheckResult")
    fun hasMapLoaded(): Boolean {
        // Blocks the calling thread until the subject is true. The 4000 ms timeout becomes an
        // error, which onErrorReturn turns into false, so blockingFirst returns instead of
        // throwing. The value it waits for is discarded: the result comes from map state, and is
        // false whenever map was never assigned.
        mapReadySubject
            .subscribeOn(Schedulers.io())
            .filter { it }
            .timeout(4000, TimeUnit.MILLISECONDS)
            .onErrorReturn { false }
            .blockingFirst()
        return if (::map.isInitialized) map.isMyLocationEnabled else false
    }

    fun getCameraLiveData(): MutableLiveData<LatLng?> = positionLiveData

    fun getCameraMoveStartedLiveData(): MutableLiveData<Unit> = cameraMoveStartedData

    fun mapReadyEvents(): LiveData<Unit> = mapReadyData

    /**
     * Lets callers build marker bitmaps with the same factory this class uses.
     */
    fun createMarkerBitmap(markerType: MarkerType): Bitmap = markerFactory.createMarkerBitmap(markerType)

    /** start - life cycle/override functions **/
    override fun onMapReady(googleMap: GoogleMap) {
        // Ready-actions reach the main thread through observeOn, which posts them to the main
        // looper. They therefore run after this method returns, by which time map has been
        // assigned below.
        mapReadySubject.onNext(true)
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
        this.map = googleMap

        // Either turns on the my-location layer and camera listeners, or leaves the map and starts
        // StartActivity.
        addPickUpDestination()
        // Emitted last, so observers see a map whose style and listeners are already set.
        mapReadyData.value = Unit
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Disposing stops queued ready-actions and pending bounds timers. Cancelling the timer
        // stops any further idle ticks from posting values.
        disposables.dispose()
        cameraIdleTimer.cancel()
    }
    /** end - life cycle/override functions **/

    /** start - map view functions **/
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled(enabled: Boolean) {
        // Compares against the current my-location state once the map is ready.
        disposeWhenReady {
            // Avoids toggling the layer when it is already in the requested state.
            if (map.isMyLocationEnabled != enabled) map.isMyLocationEnabled = enabled
        }
    }

    fun updateBottomPadding(padding: Int) {
        disposeWhenReady {
            // Repeated calls with the same value are no-ops. For example, updateBottomPadding(200)
            // twice calls setPadding once. The top padding is always 30 dp converted to pixels.
            if (bottomPadding != padding) {
                bottomPadding = padding
                map.setPadding(0, 30.dpToPx(context.resources.displayMetrics), 0, padding)
            }
        }
    }

    fun setCameraListeners(onCameraMove: (LatLng) -> Unit, onCameraIdle: (LatLng) -> Unit) {
        disposeWhenReady {
            // GoogleMap keeps one listener of each kind. Once the map is ready these replace the
            // idle and move listeners from enableMyLocation, which fed the idle timer.
            map.setOnCameraMoveListener { onCameraMove(map.cameraPosition.target) }
            map.setOnCameraIdleListener { onCameraIdle(map.cameraPosition.target) }
        }
    }

    fun setMarkerClickListeners(onPickUpClick: () -> Unit, onDestinationClick: () -> Unit) {
        disposeWhenReady {
            // Returning true consumes every marker click, so the map's default reaction to a
            // marker click does not run, even for untagged markers.
            map.setOnMarkerClickListener { marker ->
                when (marker.tag) {
                    PICK_UP_MARKER_TAG -> onPickUpClick()
                    DESTINATION_MARKER_TAG -> onDestinationClick()
                }
                true
            }
        }
    }
    /** end - map view functions **/

    /** start - marker functions **/
    fun onDriverMarkerChange(location: GartaRaLocation, enableEta: Boolean) {
        val latLng = LatLng(location.location.latitude, location.location.longitude)
        // With enableEta false any ETA route is removed. An eta that is present but disabled still
        // takes the plain-icon path below.
        if (!enableEta) {
            deleteEtaPolylines()
        }
        // A labelled ETA marker needs both a non-null eta and enableEta. Any other case places or
        // animates the plain ride-type icon.
        if (location.eta != null && enableEta) {
            showEtaMarker(location.eta, latLng)
        } else {
            computePickUpMarker(latLng)
        }
    }

    fun showServiceMarker(
        location: Location,
        serviceType: KnownServiceTypes,
        fitBounds: Boolean = true,
        bitmap: Bitmap? = null
    ) {
        disposeWhenReady {
            val latLng = LatLng(location.latitude, location.longitude)
            // An explicit bitmap overrides the icon chosen from serviceType.
            val options = markerOptions(bitmap ?: serviceBitmap(serviceType), latLng)
            // Removing the old marker first keeps at most one service marker on the map.
            clearServiceMarker()
            serviceMarker = map.addMarker(options)
            // The bounds fit happens only when a driver marker exists and fitBounds is true, and
            // it runs two seconds later.
            driverMarker?.let {
                if (fitBounds) {
                    setLatLngInBoundsDelayed(it.position, latLng)
                }
            }
        }
    }

    fun showPickup(location: Location) {
        disposeWhenReady {
            val options = markerOptions(
                markerFactory.createMarkerBitmap(MarkerType.PickUpPinMarker),
                LatLng(location.latitude, location.longitude)
            )
            // replacePickUpMarker removes any earlier pick-up pin. The tag is what the click
            // listener matches.
            replacePickUpMarker(map.addMarker(options)!!.apply { tag = PICK_UP_MARKER_TAG })
        }
    }

    fun showCurrentLocation(location: Location) {
        disposeWhenReady {
            val latLng = LatLng(location.latitude, location.longitude)
            val options = markerOptions(markerFactory.createMarkerBitmap(MarkerType.PlainIconMarker), latLng)
            // Replaces the previous plain location marker. If a service marker is shown, both are
            // fitted on screen after the delay.
            clearLocationMarker()
            locationMarker = map.addMarker(options)
            serviceMarker?.let {
                setLatLngInBoundsDelayed(it.position, latLng)
            }
        }
    }

    fun showLocations(locations: List<Location>) {
        disposeWhenReady {
            // The whole set of white-dot markers is replaced on each call.
            deleteLocationMarkers()
            locationMarkers.addAll(locations.map { location ->
                val latLng = LatLng(location.latitude, location.longitude)
                map.addMarker(markerOptions(markerFactory.createMarkerBitmap(MarkerType.WhiteDotMarker), latLng))!!
            })
        }
    }

    fun showVehicles(vehicles: List<Pair<Location, TierType>>) {
        disposeWhenReady {
            // Markers are appended, so earlier vehicles stay until clearVehicleMarkers runs.
            vehicles.forEach { (location, tierType) ->
                val latLng = LatLng(location.latitude, location.longitude)
                val markerType = when (tierType) {
                    TierType.CAR_STANDARD -> MarkerType.CarIconMarker
                    TierType.CAR_XL -> MarkerType.CarIconMarker
                    TierType.CAR_COMFORT -> MarkerType.CarIconMarker
                    TierType.BIKE_PREMIUM -> MarkerType.BodaIconMarker
                    TierType.BIKE_STANDARD -> MarkerType.BodaIconMarker
                    TierType.BIKE_EV -> MarkerType.BodaIconMarker
                }
                val options = markerOptions(markerFactory.createMarkerBitmap(markerType), latLng)
                    .rotation(Random.nextDouble(0.0, 360.0).toFloat())
                vehicleMarkers.add(map.addMarker(options)!!)
            }
        }
    }

    /**
     * Upserts by tag, outside disposeWhenReady, so the map must already be ready. An existing
     * marker only has its position moved; its icon stays as it was. A new marker is added and
     * tagged.
     */
    fun updateTaggedMarker(item: MapItem) {
        val existingMarker = taggedMarkers.firstOrNull { it.tag == item.tag }
        if (existingMarker != null) {
            existingMarker.position = item.markerOptions.position
        } else {
            val marker = map.addMarker(item.markerOptions)!!
            marker.tag = item.tag
            taggedMarkers.add(marker)
        }
        // With circle options the tagged circle is moved or added. Without them, any circle
        // carrying this tag is removed.
        val circleOptions = item.circleOptions
        if (circleOptions != null) {
            val existingCircle = taggedCircles.firstOrNull { it.tag == item.tag }
            if (existingCircle != null) {
                existingCircle.center = circleOptions.center!!
            } else {
                val circle = map.addCircle(circleOptions)
                circle.tag = item.tag
                taggedCircles.add(circle)
            }
        } else {
            taggedCircles.firstOrNull { it.tag == item.tag }?.let {
                it.remove()
                taggedCircles.remove(it)
            }
        }
        // centerOn queues its camera move, so the move happens after this method returns.
        if (item.zoomTo) {
            centerOn(item.markerOptions.position!!)
        }
    }

    fun hideEta() {
        // Drops the ETA route and swaps the labelled driver marker for the plain ride-type icon at
        // the same spot.
        deleteEtaPolylines()
        redrawDriverMarker()
    }

    fun hideEtaAndService() {
        // Same as hideEta, and the service marker is removed as well.
        deleteEtaPolylines()
        clearServiceMarker()
        redrawDriverMarker()
    }

    /**
     * The icon is replaced by removing the marker and adding a new one at its position. If no
     * driver marker exists, nothing is drawn.
     */
    private fun redrawDriverMarker() {
        disposeWhenReady {
            driverMarker?.let { marker ->
                val options = markerOptions(
                    markerFactory.createMarkerBitmap(MarkerType.forRideType(rideType)),
                    LatLng(marker.position.latitude, marker.position.longitude)
                )
                marker.remove()
                driverMarker = map.addMarker(options)
            }
        }
    }

    /**
     * The when covers every KnownServiceTypes value: RIDE shows a pick-up pin, SEND and FOOD show
     * a drop-off pin.
     */
    private fun serviceBitmap(serviceType: KnownServiceTypes): Bitmap =
        markerFactory.createMarkerBitmap(
            when (serviceType) {
                KnownServiceTypes.RIDE -> MarkerType.PickUpPinMarker
                KnownServiceTypes.SEND -> MarkerType.DropOffPinMarker
                KnownServiceTypes.FOOD -> MarkerType.DropOffPinMarker
            }
        )

    /**
     * No anchor is set here, so the Maps default applies unless a caller adds .anchor().
     */
    private fun markerOptions(bitmap: Bitmap, latLng: LatLng): MarkerOptions =
        MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap))

    /**
     * Removing the old marker first keeps exactly one pick-up marker owned by this field.
     */
    private fun replacePickUpMarker(marker: Marker) {
        pickUpMarker?.remove()
        pickUpMarker = marker
    }

    private fun replaceDestinationMarker(marker: Marker) {
        destinationMarker?.remove()
        destinationMarker = marker
    }

    /**
     * Runs inside showServiceRoute's ready-action, so map is assigned. A null startType or endType
     * falls back to the pick-up or drop-off pin. Both markers are tagged for the click listener,
     * then fitted after two seconds.
     */
    private fun addServiceMarkers(
        start: Location,
        end: Location,
        serviceType: KnownServiceTypes,
        startType: MarkerType?,
        endType: MarkerType?
    ) {
        val startBitmap = markerFactory.createMarkerBitmap(startType ?: MarkerType.PickUpPinMarker)
        val endBitmap = when (serviceType) {
            KnownServiceTypes.RIDE -> markerFactory.createMarkerBitmap(endType ?: MarkerType.DropOffPinMarker)
            else -> markerFactory.createMarkerBitmap(endType ?: MarkerType.DropOffPinMarker)
        }
        val startOptions = markerOptions(startBitmap, LatLng(start.latitude, start.longitude))
        val endOptions = markerOptions(endBitmap, LatLng(end.latitude, end.longitude))
        replacePickUpMarker(map.addMarker(startOptions)!!.apply {
            tag = PICK_UP_MARKER_TAG
        })
        replaceDestinationMarker(map.addMarker(endOptions)!!.apply {
            tag = DESTINATION_MARKER_TAG
        })
        safeLet(pickUpMarker?.position, destinationMarker?.position) { startPoint, endPoint ->
            setLatLngInBoundsDelayed(startPoint, endPoint)
        }
    }
    /** end - marker functions **/

    /** start - polyline functions **/
    private fun disposeWhenReady(action: () -> Unit): Disposable {
        var disposable: Disposable? = null
        val subscription = mapReadySubject
            .subscribeOn(Schedulers.io())
            .filter { it }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { action() },
                { disposable?.let { disposables.delete(it) } },
                { disposable?.let { disposables.delete(it) } }
            )
        disposable = subscription
        return subscription.addTo(disposables)
    }

    /**
     * Decodes the string once and returns two polylines over the same points: a 16 px
     * primary-colour line and a 2 px accent-colour line.
     */
    private fun polylineOptions(encodedPoly: String): List<PolylineOptions> {
        val decodedList = PolyUtil.decode(encodedPoly)

        return listOf(
            PolylineOptions()
                .width(16f)
                .jointType(JointType.ROUND)
                .color(ContextCompat.getColor(context, R.color.colorPrimary))
                .addAll(decodedList),
            PolylineOptions()
                .width(2f)
                .jointType(JointType.ROUND)
                .color(ContextCompat.getColor(context, R.color.colorAccent))
                .addAll(decodedList)
        )
    }

    private fun updateEtaPolyline(polyline: String?) {
        disposeWhenReady {
            // A null polyline leaves the ETA route already drawn.
            if (polyline != null) {
                deleteEtaPolylines()
                etaPolylines = polylineOptions(polyline).mapNotNull { map.addPolyline(it) }
            }
        }
    }

    fun showServiceRoute(
        polyline: String?,
        serviceType: KnownServiceTypes,
        startType: MarkerType? = null,
        endType: MarkerType? = null
    ) {
        disposeWhenReady {
            // A null polyline does nothing. A string that decodes to no points makes first() throw
            // NoSuchElementException. The end markers take the decoded first and last points with
            // empty addresses.
            if (polyline != null) {
                deleteServicePolylines()
                clearPickUp()
                clearDropOff()
                val points = PolyUtil.decode(polyline)
                val first = points.first()
                val last = points.last()
                val start = Location(first.latitude, first.longitude, "")
                val end = Location(last.latitude, last.longitude, "")
                addServiceMarkers(start, end, serviceType, startType, endType)
                servicePolylines = polylineOptions(polyline).mapNotNull { map.addPolyline(it) }
            }
        }
    }

    fun showRoute(
        polyline: String,
        startAddress: String,
        endAddress: String,
        startText: String? = null,
        endText: String? = null
    ) {
        // Resetting the flag here lets a new route draw after an earlier clearAll. A clearAll
        // between this call and map readiness still skips it.
        cleared = false
        disposeWhenReady {
            if (!cleared) {
                clearRoutePolylines()
                val points = PolyUtil.decode(polyline)
                val first = points.first()
                val last = points.last()
                val start = Location(first.latitude, first.longitude, startAddress)
                val end = Location(last.latitude, last.longitude, endAddress)
                routePolylines = polylineOptions(polyline).mapNotNull { map.addPolyline(it) }
                // setMarkers queues another ready-action, so the markers appear one main-loop turn
                // after the polylines.
                setMarkers(start, end, startText, endText)
            }
        }
    }

    /**
     * Uses map directly, so it must run after onMapReady. Polylines and stop markers are added to
     * the tagged lists, where clearAll removes them. An empty decode can only fit the pick-up and
     * drop-off markers. Those two are upserted in either case.
     */
    fun showMapRoute(route: MapRoute) {
        val points = PolyUtil.decode(route.polyline)
        if (points.isNotEmpty()) {
            val first = points.first()
            val last = points.last()
            val polylines = polylineOptions(route.polyline).mapNotNull { map.addPolyline(it) }
            polylines.forEach { it.tag = route.tag }
            taggedPolylines.addAll(polylines)
            safeLet(first, last) { startPoint, endPoint ->
                val boundsPoints = mutableListOf(endPoint, startPoint)
                route.stopsList?.forEach { stop ->
                    boundsPoints.add(stop.markerOptions.position)
                    taggedMarkers.add(map.addMarker(stop.markerOptions)!!)
                }
                if (route.defaultZoomToPolyline) {
                    // The delayed fit includes every decoded point, not only the ends.
                    showAllInBounds(points)
                }
            }
        } else if (route.defaultZoomToPolyline) {
            safeLet(route.pickupMarker, route.dropOffMarker) { start, end ->
                setLatLngInBoundsDelayed(start.markerOptions.position, end.markerOptions.position)
            }
        }
        route.pickupMarker?.let { updateTaggedMarker(it) }
        route.dropOffMarker?.let { updateTaggedMarker(it) }
    }

    fun fitPolylineInBounds(tag: String) {
        // Fits only the first matching polyline, using its first and last points, so a route that
        // bends far outside its ends can be cut off. An empty polyline makes first() throw.
        taggedPolylines.firstOrNull { it.tag == tag }?.let { polyline ->
            safeLet(polyline.points.first(), polyline.points.last()) { startPoint, endPoint ->
                setLatLngInBoundsDelayed(startPoint, endPoint)
            }
        }
    }

    fun drawDirectLine(start: Location, end: Location) {
        disposeWhenReady {
            // Only one direct line exists at a time; the previous one is removed before drawing.
            removeDirectLine()
            val startLatLng = LatLng(start.latitude, start.longitude)
            val endLatLng = LatLng(end.latitude, end.longitude)
            directLine = map.addPolyline(
                PolylineOptions()
                    .add(startLatLng, endLatLng)
                    .width(16f)
                    .jointType(JointType.ROUND)
                    .color(ContextCompat.getColor(context, R.color.directLine))
            )
            if (directLine != null) {
                setLatLngInBoundsDelayed(startLatLng, endLatLng)
            }
        }
    }
    /** end - polyline functions **/

    /** start - permission functions **/
    private fun addPickUpDestination() {
        // Needs both the fine-location permission and device location services on. Otherwise the
        // map is left without the my-location layer and StartActivity is started with its flag set
        // to true.
        if (context.hasPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && context.isLocationEnabled()) {
            enableMyLocation()
        } else {
            context.startActivity(
                StartActivity.createIntent(
                    context,
                    true
                )
            )
        }
    }
    /** end - permission functions **/

    /** start - map view functions **/
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        // Shows the my-location dot without the built-in button and removes any marker click
        // listener. It then wires camera events: idle restarts the settle timer, moving cancels
        // it, and a user gesture stops camera following and fires cameraMoveStartedData.
        with(map) {
            isMyLocationEnabled = true
            setOnMarkerClickListener(null)
            uiSettings.isMyLocationButtonEnabled = false
            setOnCameraIdleListener { restartCameraTimer(cameraPosition.target) }
            setOnCameraMoveListener { cancelCameraTimer() }
            setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    isCameraFollowing = false
                    cameraMoveStartedData.value = Unit
                }
            }
        }
    }

    private fun publishCameraTarget() {
        // Cancelling first makes the timer single-shot per start. postValue lets this run from any
        // thread, and zoom is posted even when no target has been recorded.
        cameraIdleTimer.cancel()
        positionLiveData.postValue(lastCameraTarget)
        lastCameraTarget?.let { center.postValue(it) }
        zoom.postValue(Unit)
    }

    private fun restartCameraTimer(target: LatLng) {
        // Posting null first tells observers the camera is unsettled. For example, idle at point A
        // posts null, stores A and starts the timer, and its first tick then posts A to
        // positionLiveData and center.
        cameraIdleTimer.cancel()
        positionLiveData.postValue(null)
        lastCameraTarget = target
        cameraIdleTimer.start()
    }

    private fun cancelCameraTimer() {
        // Only acts once a settled target has been published. If the value is still null, for
        // example with a postValue pending, the timer is left as it is.
        if (positionLiveData.value != null) {
            positionLiveData.postValue(null)
            cameraIdleTimer.cancel()
        }
    }
    /** end - map view functions **/

    // region MARKER FUNCTIONS
    private fun showEtaMarker(eta: Eta, dropLocation: LatLng) {
        // The ETA route is refreshed on every call, whether or not the label changes.
        updateEtaPolyline(eta.polyline)
        // An unchanged duration only animates the existing marker, and the camera fits the service
        // marker once the animation ends.
        if (etaPolylineTag == null || etaPolylineTag != eta.duration) {
            disposeWhenReady {
                // The tag is stored inside the ready-action, so before the map is ready repeated
                // calls with the same duration each queue a redraw.
                etaPolylineTag = eta.duration
                val duration = estimateText(eta.duration)
                val markerBitmap = markerFactory.createMarkerBitmap(
                    when (rideType) {
                        // BODA uses a start-style label and CAR an end-style label, both carrying
                        // the minutes text.
                        RideType.BODA -> MarkerType.StartLabel(duration)
                        RideType.CAR -> MarkerType.EndLabel(duration)
                    }
                )
                // Puts the anchor markerWidth/2 pixels from the bitmap's left edge. For example,
                // markerWidth 40 px on a 200 px bitmap gives 20 / 200 = 0.1. The y of 0.95 sits
                // near the bottom.
                val anchorX = context.resources.getDimension(R.dimen.markerWidth) / 2 / markerBitmap.width
                val options = markerOptions(markerBitmap, dropLocation).anchor(anchorX, 0.95f)
                clearDriverMarker()
                driverMarker = map.addMarker(options)
                serviceMarker?.let {
                    setLatLngInBoundsDelayed(it.position, dropLocation)
                }
            }
        } else {
            moveDriver(dropLocation, true)
        }
    }

    private fun estimateText(estimatedTime: Int): String {
        // Seconds are truncated to whole minutes, so 150 s gives 2 and 59 s gives 0. The count
        // selects the plural form and fills its argument.
        val durationMinutes = TimeUnit.SECONDS.toMinutes(estimatedTime.toLong())
        return context.resources?.getQuantityString(
            R.plurals.pluralMinutes,
            durationMinutes.toInt(),
            durationMinutes
        ).orEmpty()
    }

    private fun moveDriver(endPoint: LatLng, finalCamera: Boolean) {
        disposeWhenReady {
            // Without a driver marker there is nothing to animate and the call ends.
            val position = driverMarker?.position ?: return@disposeWhenReady
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val projection = map.projection
            // Takes the start position after a round trip through the current screen projection.
            val startLatLng = projection.fromScreenLocation(projection.toScreenLocation(position))
            val interpolator = LinearInterpolator()

            // Handler() binds to the current looper, which is the main one because ready-actions
            // run there. The animation lasts 500 ms.
            handler.post(
                MarkerAnimator(
                    start,
                    interpolator,
                    500,
                    endPoint,
                    startLatLng,
                    this,
                    handler,
                    finalCamera
                )
            )
        }
    }

    private fun setMarkers(start: Location, end: Location, startText: String?, endText: String?) {
        cleared = false
        disposeWhenReady {
            if (!cleared) {
                lateinit var startBitmap: Bitmap
                lateinit var endBitmap: Bitmap
                // A start east of the end gets its label on the RIGHT and the end on the LEFT.
                // Equal longitudes give the start LEFT and the end RIGHT. For example, start 32.6
                // and end 32.5 give start RIGHT and end LEFT.
                val startSide = if (start.longitude > end.longitude) Side.RIGHT else Side.LEFT
                val endSide = if (start.longitude <= end.longitude) Side.RIGHT else Side.LEFT
                // safeLet yields null when either text is null, so both markers then fall back to
                // unlabelled versions. Labels keep only the text before the first space.
                safeLet(startText, endText) { startLabel, endLabel ->
                    startBitmap = markerFactory.createMarkerBitmap(
                        MarkerType.PickUpLabeledMarker(start.address, startLabel.split(" ")[0], startSide)
                    )
                    endBitmap = markerFactory.createMarkerBitmap(
                        MarkerType.DropOffLabeledMarker(end.address, endLabel.split(" ")[0], endSide)
                    )
                } ?: run {
                    startBitmap = markerFactory.createMarkerBitmap(MarkerType.PickUpMarker(start.address, startSide))
                    endBitmap = markerFactory.createMarkerBitmap(MarkerType.DropOffMarker(end.address, endSide))
                }
                val options = markerOptions(startBitmap, LatLng(start.latitude, start.longitude))
                    .anchor(0.5f, 0.1f)
                val optionsDrop = markerOptions(endBitmap, LatLng(end.latitude, end.longitude))
                    .anchor(0.5f, 0.1f)
                replacePickUpMarker(map.addMarker(options)!!.apply {
                    tag = PICK_UP_MARKER_TAG
                })
                replaceDestinationMarker(map.addMarker(optionsDrop)!!.apply {
                    tag = DESTINATION_MARKER_TAG
                })
                val iconStartWidth = startBitmap.width.pxToDp(context.resources.displayMetrics)
                val iconEndWidth = endBitmap.width.pxToDp(context.resources.displayMetrics)
                // Fit padding is half the wider icon in dp plus 5. For example, icons of 120 dp
                // and 90 dp give 120 / 2 + 5 = 65 dp.
                val paddingValue = (if (iconStartWidth <= iconEndWidth) iconEndWidth else iconStartWidth) / 2 + 5
                safeLet(pickUpMarker?.position, destinationMarker?.position) { startPoint, endPoint ->
                    setLatLngInBoundsDelayed(startPoint, endPoint, paddingValue)
                }
            }
        }
    }

    private fun computePickUpMarker(dropLocation: LatLng) {
        // An existing driver marker is animated to the new spot without the final camera fit. Only
        // when none exists is a new plain icon added.
        if (driverMarker != null && driverMarker?.position != null) {
            moveDriver(dropLocation, false)
            return
        }
        disposeWhenReady {
            val options = markerOptions(
                markerFactory.createMarkerBitmap(MarkerType.forRideType(rideType)),
                dropLocation
            )
            clearDriverMarker()
            driverMarker = map.addMarker(options)
        }
    }

    /**
     * Replaces any previous route circle, fits a square around it, then zooms to 18 on its centre.
     */
    fun setRouteCircle(location: Location, initRadiusMeters: Int, widthPixels: Float, color: Int) {
        disposeWhenReady {
            deleteRouteCircles()
            val latLng = LatLng(location.latitude, location.longitude)
            routeCircle = map.addCircle(
                CircleOptions()
                    .center(latLng)
                    .radius(initRadiusMeters.toDouble())
                    .strokeColor(color)
                    .strokeWidth(widthPixels)
            )
            if (routeCircle != null) {
                // Moving r·√2 along bearings 225 and 45 reaches the south-west and north-east
                // corners of the square that encloses the circle. For example, r = 500 m gives
                // about 707 m diagonally, which is 500 m along each axis.
                val distance = initRadiusMeters * sqrt(2.0)
                val startPoint = SphericalUtil.computeOffset(latLng, distance, 225.0)
                val endPoint = SphericalUtil.computeOffset(latLng, distance, 45.0)
                animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder().include(startPoint).include(endPoint).build(),
                        0.dpToPx(context.resources.displayMetrics)
                    ),
                    onFinish = {
                        animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
                    }
                )
            }
        }
    }

    fun clearAll() {
        // Setting the flag makes pending showRoute and setMarkers actions skip their drawing.
        // Resetting etaPolylineTag forces the next ETA call to redraw its label. Pending delayed
        // bounds fits are not cancelled.
        cleared = true
        clearDriverMarker()
        clearServiceMarker()
        clearLocationMarker()
        deleteEtaPolylines()
        clearPickUp()
        clearDropOff()
        clearRoutePolylines()
        deleteServicePolylines()
        deleteRouteCircles()
        removeDirectLine()
        clearVehicleMarkers()
        deleteLocationMarkers()
        etaPolylineTag = null
        taggedMarkers.forEach { it.remove() }
        taggedMarkers.clear()
        taggedCircles.forEach { it.remove() }
        taggedCircles.clear()
        taggedPolylines.forEach { it.remove() }
        taggedPolylines.clear()
    }

    private fun clearDriverMarker() {
        driverMarker?.remove()
        driverMarker = null
    }

    fun clearServiceMarker() {
        serviceMarker?.remove()
        serviceMarker = null
    }

    fun clearLocationMarker() {
        locationMarker?.remove()
        locationMarker = null
    }

    fun clearPickUp() {
        pickUpMarker?.remove()
        pickUpMarker = null
        // Also removes the tagged send pickup marker and circle from the map and from the tagged
        // lists.
        taggedMarkers.firstOrNull { it.tag == SEND_PICK_UP_TAG }?.let {
            it.remove()
            taggedMarkers.remove(it)
        }
        taggedCircles.firstOrNull { it.tag == SEND_PICK_UP_TAG }?.let {
            it.remove()
            taggedCircles.remove(it)
        }
    }

    /**
     * Also removes the tagged send drop-off marker and circle, mirroring clearPickUp.
     */
    fun clearDropOff() {
        destinationMarker?.remove()
        destinationMarker = null
        taggedMarkers.firstOrNull { it.tag == SEND_DROP_OFF_TAG }?.let {
            it.remove()
            taggedMarkers.remove(it)
        }
        taggedCircles.firstOrNull { it.tag == SEND_DROP_OFF_TAG }?.let {
            it.remove()
            taggedCircles.remove(it)
        }
    }

    fun clearVehicleMarkers() {
        vehicleMarkers.forEach { it.remove() }
        vehicleMarkers.clear()
    }

    private fun deleteLocationMarkers() {
        locationMarkers.forEach { it.remove() }
        locationMarkers.clear()
    }

    fun deleteRouteCircles() {
        routeCircle?.remove()
        routeCircle = null
    }

    fun removeDirectLine() {
        directLine?.remove()
        directLine = null
    }

    /**
     * The remove-then-null pattern used by all these clear methods makes repeated calls harmless.
     */
    private fun deleteEtaPolylines() {
        etaPolylines?.forEach { it.remove() }
        etaPolylines = null
    }

    fun clearRoutePolylines() {
        routePolylines?.forEach { it.remove() }
        routePolylines = null
    }

    private fun deleteServicePolylines() {
        servicePolylines?.forEach { it.remove() }
        servicePolylines = null
    }
    // endregion

    // region CAMERA FUNCTIONS
    private fun cameraUpdateFor(latLng: LatLng): CameraUpdate =
        CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoomLevel)

    /**
     * The animate flag defaults to cameraMoved, so the first camera update jumps and later ones
     * animate. stopAnimation cancels a running animation, which runs that animation's onCancel and
     * thus its onFinish. cameraMoved is set on finish or on a jump, never on cancel.
     */
    private fun animateCamera(
        update: CameraUpdate,
        animate: Boolean = cameraMoved,
        onFinish: () -> Unit = {}
    ): Disposable =
        disposeWhenReady {
            map.stopAnimation()
            if (animate) {
                map.animateCamera(update, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        cameraMoved = true
                        cameraTargetData.postValue(map.cameraPosition.target)
                        onFinish()
                    }

                    override fun onCancel() {
                        onFinish()
                    }
                })
            } else {
                map.moveCamera(update)
                cameraTargetData.postValue(map.cameraPosition.target)
                cameraMoved = true
            }
        }

    fun moveCameraTo(latLng: LatLng, animate: Boolean = cameraMoved, onFinish: () -> Unit = {}) {
        animateCamera(cameraUpdateFor(latLng), animate, onFinish)
    }

    /**
     * Two deferrals are chained: this ready-action queues another inside animateCamera.
     */
    fun centerOn(latLng: LatLng) {
        disposeWhenReady {
            animateCamera(cameraUpdateFor(latLng))
        }
    }

    fun fitServiceAndDriver() {
        // Runs the fit at once, without the two-second delay. It does nothing unless both markers
        // exist.
        safeLet(serviceMarker?.position, driverMarker?.position) { startPoint, endPoint ->
            setLatLngInBounds(startPoint, endPoint)
        }
    }

    fun fitPickUpAndDestination() {
        safeLet(pickUpMarker?.position, destinationMarker?.position) { startPoint, endPoint ->
            setLatLngInBounds(startPoint, endPoint)
        }
    }

    /**
     * Passing the display size lets newLatLngBounds work without the map's own layout size.
     * Padding is given in dp and converted to pixels, 30 dp by default.
     */
    private fun setLatLngInBounds(
        startPoint: LatLng,
        endPoint: LatLng,
        paddingValue: Int = 30
    ) {
        animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.Builder().include(startPoint).include(endPoint).build(),
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels,
                paddingValue.dpToPx(context.resources.displayMetrics)
            )
        )
    }

    fun setLatLngInBoundsDelayed(startPoint: LatLng, endPoint: LatLng, paddingValue: Int = 30) {
        // Each call starts its own two-second main-thread timer, so several calls in a row each
        // animate in turn, every one stopping the previous animation. The timers sit in
        // disposables, so onDestroy cancels them.
        Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder().include(startPoint).include(endPoint).build(),
                        context.resources.displayMetrics.widthPixels,
                        context.resources.displayMetrics.heightPixels,
                        paddingValue.dpToPx(context.resources.displayMetrics)
                    )
                )
            }
            .addTo(disposables)
    }

    /**
     * points must not be empty, because LatLngBounds.Builder.build throws when nothing was
     * included.
     */
    fun showAllInBounds(points: List<LatLng>, paddingValue: Int = 30) {
        Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                val builder = LatLngBounds.Builder()
                points.forEach { builder.include(it) }
                animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        context.resources.displayMetrics.widthPixels,
                        context.resources.displayMetrics.heightPixels,
                        paddingValue.dpToPx(context.resources.displayMetrics)
                    )
                )
            }
            .addTo(disposables)
    }
    // endregion

    /**
     * A helper for animating the [driverMarker] towards [endPoint].
     */
    private class MarkerAnimator(
        private val start: Long,
        private val interpolator: LinearInterpolator,
        private val duration: Int,
        private val endPoint: LatLng,
        private val startLatLng: LatLng,
        private val controller: MapController,
        private val handler: Handler,
        private val ensureVisible: Boolean
    ) : Runnable {

        /**
         * Linear blend with t = min(elapsed / duration, 1). For example, 250 ms into 500 ms gives
         * t = 0.5, the midpoint of start and end. It re-posts every 16 ms until t reaches 1.
         * driverMarker is read on each frame, so a replacement marker keeps moving and a cleared
         * one is skipped. At the end an optional delayed fit with the service marker is scheduled.
         */
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - start
            val t = interpolator.getInterpolation((elapsed.toFloat() / duration).coerceAtMost(1f))
            val lat = t * endPoint.latitude + (1 - t) * startLatLng.latitude
            val lng = t * endPoint.longitude + (1 - t) * startLatLng.longitude
            controller.driverMarker?.position = LatLng(lat, lng)
            if (t < 1.0) {
                handler.postDelayed(this, 16)
            } else if (ensureVisible) {
                controller.serviceMarker?.let {
                    controller.setLatLngInBoundsDelayed(it.position, endPoint)
                }
            }
        }
    }

    /**
     * Side of the pin on which setMarkers asks the factory to place the label.
     */
    enum class Side { LEFT, RIGHT }

    /**
     * The first two tags are matched by the marker click listener. The SEND tags are matched by
     * clearPickUp and clearDropOff against tags that callers give to MapItem entries.
     */
    companion object {
        private const val PICK_UP_MARKER_TAG = "PICK_UP_MARKER_TAG"
        private const val DESTINATION_MARKER_TAG = "DESTINATION_MARKER_TAG"
        private const val SEND_PICK_UP_TAG = "SEND_PICK_UP"
        private const val SEND_DROP_OFF_TAG = "SEND_DROP_OFF"
    }
}
