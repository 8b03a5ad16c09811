package app.send.state

import android.os.Parcelable
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import kotlinx.parcelize.Parcelize

/**
 * Nullable fields let a place be built up step by step; SendRequestUI rejects missing location or
 * contact.
 */
@Parcelize
data class SendPlaceSelected(
    var location: Location?,
    val addressInstructions: String?,
    val contact: Contact?,
    val isFrequentPlace: Boolean?
) : Parcelable
