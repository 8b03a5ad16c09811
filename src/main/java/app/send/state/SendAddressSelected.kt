package app.send.state

import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import kotlinx.parcelize.Parcelize

/**
 * A chosen address, identified by its place id, with its location.
 */
@Parcelize
class SendAddressSelected(
    val placeId: String,
    val location: Location
) : Parcelable
