package app.send.state

import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import kotlinx.parcelize.Parcelize

/**
 * A chosen address, identified by its place id, with its location; either may be missing.
 */
@Parcelize
class SendAddressSelected(
    val placeId: String?,
    val location: Location?
) : Parcelable {
    /** The address text of the location, null while only a place id is known. */
    val address: String?
        get() = location?.address
}
