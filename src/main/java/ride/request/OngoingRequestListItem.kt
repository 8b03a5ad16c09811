/*
 * List item holding an ongoing trip's driver and delivery details for a ViewState-based list. Two
 * methods build display text from string resources, and equals, hashCode and toString cover all
 * nine constructor fields. The view type and enabled flag come from private vars that this class
 * never reassigns, so every item reports ITEM and isEnabled false.
 */
package ride.request

import android.content.res.Resources
import app.R
import app.ui.state.ViewState
import com.gartara.domain.entity.ride.RideType

class OngoingRequestListItem(
    val serviceId: String,
    private val tripIndex: Int,
    private val driverFirstName: String,
    private val driverLastName: String,
    private val driverNumber: Int,
    val driverUrl: String,
    val packageDetails: String,
    val dropOff: String,
    private val vehicleType: RideType
): ViewState {

    /**
     * Private and only read, so viewType stays ITEM for every instance.
     */
    private var state: ViewState.ViewType = ViewState.ViewType.ITEM
    /**
     * Only read, so isEnabled is always false.
     */
    private var enabled = false

    override val isEnabled: Boolean get() {
        return enabled
    }

    override val viewType: ViewState.ViewType get() {
        return state
    }

    /**
     * The driver's full name is formatted first through full_name and then nested into the trip
     * text; for tripIndex 2 the outer string receives "2" and that full name.
     */
    fun getTripText(resources: Resources) = resources.getString(
        R.string.send_ongoing_trip_text,
        tripIndex.toString(),
        resources.getString(
            R.string.full_name,
            driverFirstName,
            driverLastName,
        ),
    )
    /**
     * Joins the vehicle type's driver number label with the number as text through
     * text_have_space.
     */
    fun getDriverNumberText(resources: Resources) = resources.getString(
        R.string.text_have_space,
        vehicleType.getDriverNumberLabel(),
        driverNumber.toString(),
    )

    /**
     * Compares all nine constructor fields; state and enabled are left out, which cannot split
     * equal items because neither ever changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OngoingRequestListItem) return false

        if (serviceId != other.serviceId) return false
        if (tripIndex != other.tripIndex) return false
        if (driverFirstName != other.driverFirstName) return false
        if (driverLastName != other.driverLastName) return false
        if (driverNumber != other.driverNumber) return false
        if (driverUrl != other.driverUrl) return false
        if (packageDetails != other.packageDetails) return false
        if (dropOff != other.dropOff) return false
        if (vehicleType != other.vehicleType) return false
        return true
    }

    /**
     * Folds the same nine fields that equals compares, multiplying by 31 at each step and adding
     * the Int fields directly, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = serviceId.hashCode()
        result = 31 * result + tripIndex
        result = 31 * result + driverFirstName.hashCode()
        result = 31 * result + driverLastName.hashCode()
        result = 31 * result + driverNumber
        result = 31 * result + driverUrl.hashCode()
        result = 31 * result + packageDetails.hashCode()
        result = 31 * result + dropOff.hashCode()
        result = 31 * result + vehicleType.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every constructor field, including both driver names.
        return "SendOngoingRequestListItemDataHolder(" +
            "serviceId=$serviceId, " +
            "tripIndex=$tripIndex, " +
            "driverFirstName=$driverFirstName, " +
            "driverLastName=$driverLastName, " +
            "driverNumber=$driverNumber, " +
            "driverUrl=$driverUrl, " +
            "packageDetails=$packageDetails, " +
            "dropOff=$dropOff, " +
            "vehicleType=$vehicleType" +
            ")"
    }

}
