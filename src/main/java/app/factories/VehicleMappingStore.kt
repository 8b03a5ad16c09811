/*
 * Holds map-selection state: a ride flag and the selected driver's id and value pair as LiveData,
 * plus a vehicle mapping list that is updated in place.
 */
package app.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping

class VehicleMappingStore {
    private val mutableRideFlag = MutableLiveData<Boolean>()
    val rideFlag: LiveData<Boolean> = mutableRideFlag

    private val mutableDriver = MutableLiveData<Pair<String, Double>?>()
    val driverLiveData: LiveData<Pair<String, Double>?> = mutableDriver

    val vehicleMappings: MutableList<NormeDorVehicleMapping> = mutableListOf()

    /**
     * Returns null and changes nothing when driverId equals the current driver's id. Otherwise it
     * clears the driver LiveData and returns driverId. For example, with "a" selected, "a" gives
     * null, while "b" clears and gives "b", and null clears and gives null.
     */
    fun selectDriver(driverId: String?): String? {
        driverId?.let {
            if (driverLiveData.value?.first == it) {
                return null
            }
        }
        mutableDriver.value = null
        return driverId
    }

    fun setRideFlag(flag: Boolean) {
        mutableRideFlag.value = flag
    }

    /**
     * Replaces the contents but keeps the same list instance that vehicleMappings exposes.
     */
    fun setVehicleMappings(list: List<NormeDorVehicleMapping>) {
        vehicleMappings.clear()
        vehicleMappings.addAll(list)
    }

    fun setDriverLocation(driverId: String, value: Double) {
        mutableDriver.value = driverId to value
    }
}
