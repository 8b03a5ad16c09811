/*
 * Gson-serialized metadata for a transfer request; when sbNumber is not passed, its default is
 * read from the app settings each time an instance is built.
 */
package customer

import app.bills.model.BillsPaymentConfig
import app.core2.CoreApplication
import com.google.gson.annotations.SerializedName

data class MetaDataRequest(
    @field:SerializedName("destination_user") private val destinationUserPhoneNumber: String?,
    @field:SerializedName("displayName") private val displayName: String?,
    @field:SerializedName("source_user") private val userPhoneNumber: String?,
    @field:SerializedName("sb_number") private val sbNumber: String? = CoreApplication.getInstance().settingsProvider.get()
        .driverSBNumber
)
