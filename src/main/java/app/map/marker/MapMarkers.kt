/*
 * Holds the map screen's marker and route state as LiveData pairs, a private mutable source with a
 * read-only view, so a map view can observe origin, destination, stops, driver marker, driver
 * location and route. It also builds AddMarkerDataHolder values for origin, destination, driver
 * and stop markers, drawing their icons from the injected MarkerBitmapFactory or the
 * numbered-marker type. Setting a new origin clears the destination first, so the two are treated
 * as one trip. Some setters assign the value directly, which must happen on the main thread, while
 * others use postValue, which may be called from any thread and is delivered later.
 */
package app.map.marker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import app.map.AddMarkerDataHolder
import app.map.AddPolyLineDataHolder
import app.map.MarkerBitmapFactory
import app.map.MarkerBitmapFactory.MarkerType
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

open class MapMarkers(
    private val customMarkerBuilder: MarkerBitmapFactory) {

    private val mutableOrigin = MutableLiveData<LatLng>()
    private val origin: LiveData<LatLng> = mutableOrigin

    private val mutableDestination = MutableLiveData<LatLng>()
    private val destination: LiveData<LatLng> = mutableDestination

    private val mutableDriverMarker = MutableLiveData<AddMarkerDataHolder>()
    private val driverMarker: LiveData<AddMarkerDataHolder> = mutableDriverMarker

    private val mutableStops = MutableLiveData<AddPolyLineDataHolder>()
    private val stops: LiveData<AddPolyLineDataHolder> = mutableStops

    private val mutableDriverLocation = MutableLiveData<LatLng>()
    private val driverLocation: LiveData<LatLng> = mutableDriverLocation

    private val mutableRoute = MutableLiveData<List<LatLng>>()
    private val route: LiveData<List<LatLng>> = mutableRoute

    // ──────────────────────────────────────────────────────────────────────
    // Base map
    // ──────────────────────────────────────────────────────────────────────

    fun setOrigin(lng: LatLng) {
        // Clearing synchronously means an observer sees the destination go null before the new
        // origin arrives, because the origin is only posted and lands on a later main-thread pass.
        mutableDestination.value = null
        mutableOrigin.postValue(lng)
    }

    fun setDestination(lng: LatLng) {
        mutableDestination.postValue(lng)
    }

    fun setStop(stop: AddPolyLineDataHolder) {
        mutableStops.postValue(stop)
    }

    // ──────────────────────────────────────────────────────────────────────
    // Markers
    // ──────────────────────────────────────────────────────────────────────
    fun createOriginMarker(location: Location, tag: String) =
        AddMarkerDataHolder(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(customMarkerBuilder.createMarkerBitmap(MarkerType.PickUpPinMarker))),
            tag
        )

    fun createDestinationMarker(location: Location, tag: String) =
        AddMarkerDataHolder(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(customMarkerBuilder.createMarkerBitmap(MarkerType.WhiteDotMarker))),
            tag,
            null
        )

    fun getOrigin(): LiveData<LatLng> = origin

    fun getDestination(): LiveData<LatLng> = destination

    fun createDriverMarker(location: Location, tag: String) =
        AddMarkerDataHolder(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(customMarkerBuilder.createMarkerBitmap(MarkerType.BodaIconMarker)))
        , tag, null)

    fun getDriverMarker(): LiveData<AddMarkerDataHolder> = driverMarker

    fun getStops(): LiveData<AddPolyLineDataHolder> = stops

    /**
     * A non-null index gives a numbered bitmap, such as index 2 drawing "2", and a null index
     * falls back to a plain dot bitmap.
     */
    fun createStopMarker(location: LatLng, index: Int?, tag: String) =
        AddMarkerDataHolder(
            MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(index?.let {
                    MarkerType.NumberedMarker.createNumberedBitmap(
                        number = it
                    )
                } ?: MarkerType.NumberedMarker.createDotBitmap()))
                .anchor(0.5f, 0.5f),
            tag,
            null
        )

    fun getDriverLocation(): LiveData<LatLng> = driverLocation

    fun getRoute(): LiveData<List<LatLng>> = route

    fun isActiveState(state: Service.State) =
        when (state) {
            // Only these three states count as active; every other Service.State, including any
            // added later, falls to false.
            Service.State.PICKEDUP,
            Service.State.ARRIVED,
            Service.State.REQUESTED,
            -> true
            else -> false
        }

    // ──────────────────────────────────────────────────────────────────────
    // Edit markers
    // ──────────────────────────────────────────────────────────────────────

    fun setDriverMarker(marker: AddMarkerDataHolder) {
        // Direct assignment, so this must be called on the main thread, and observers are notified
        // before it returns.
        mutableDriverMarker.value = marker
    }

    fun setDriverLocation(lng: LatLng) {
        // A driver location equal to the current destination is dropped, so observers keep the
        // previous location. When the destination is null, every location passes.
        if (mutableDestination.value != lng) {
            mutableDriverLocation.value = lng
        }
    }

    fun setRoute(list: List<LatLng>) {
        // An empty list is ignored, so the last non-empty route stays on display instead of being
        // cleared.
        if(list.isNotEmpty()) {
            mutableRoute.value = list
        }
    }
}
