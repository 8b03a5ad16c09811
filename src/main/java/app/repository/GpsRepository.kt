package app.repository

import app.location.LocationPriority
import com.gartara.domain.entity.android.GpsLocation
import io.reactivex.Observable

interface GpsRepository {
    /**
     * Emits GPS location updates requested with the given priority
     */
    fun observeGpsLocation(priority: LocationPriority): Observable<GpsLocation>
}
