/*
 * Gson body for a Glovo transfer; subtype and channel are filled with defaults when they are not
 * given.
 */
package customer

import app.bills.model.UserRole
import app.core2.UserSession
import com.google.gson.annotations.SerializedName

data class NewGlovoRequest(
    @field:SerializedName("amount") private val amount: Int,
    @field:SerializedName("metadata") private val metadata: GlovoMetaDataRequest?,
    @field:SerializedName("destination") private val destinationRequest: GlovoDestinationRequest?,
    @field:SerializedName("source") private val sourceRequest: GlovoSourceRequest?,
    @field:SerializedName("notes") private val note: String?,
    @field:SerializedName("subtype") private val subtype: String? = if (UserSession.getInstance().role == UserRole.DRIVER) {
        "driver_to_glovo"
    } else {
        // The default subtype is picked from the session role at construction: drivers get
        // driver_to_glovo, and any other role gets the GLOVO type key.
        TransferType.GLOVO.typeKey
    },
    @field:SerializedName("currency") private val currency: String?,
    @field:SerializedName("channel") private val channel: String? = "app",
)
