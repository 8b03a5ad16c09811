package app.send.state

import android.os.Parcelable
import com.gartara.domain.entity.ride.GartaRa
import kotlinx.parcelize.Parcelize

/**
 * A send request UI paired with the chosen GartaRa, which may be null.
 */
@Parcelize
class SendGartaRaSelection(
    val sendRequestUI: SendRequestUI,
    val gartaRa: GartaRa?
) : Parcelable
