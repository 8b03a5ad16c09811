/*
 * Gson body for a transfer to the company; channel defaults to app and subtype defaults from the
 * session role.
 */
package customer

import app.bills.model.UserRole
import app.core2.UserSession
import com.google.gson.annotations.SerializedName
import customer.DestinationRequest
import customer.SourceRequest

/**
 * The role is read each time an instance is built without a subtype: drivers get
 * driver_to_company, and any other role gets agent_to_company.
 */
data class NewLoanRequest(
    @field:SerializedName("amount") private val amount: Int,
    @field:SerializedName("metadata") private val metadata: MetaDataRequest?,
    @field:SerializedName("destination") private val destinationRequest: DestinationRequest?,
    @field:SerializedName("source") private val sourceRequest: SourceRequest?,
    @field:SerializedName("notes") private val note: String?,
    @field:SerializedName("subtype") private val subtype: String? = if (UserSession.getInstance().role == UserRole.DRIVER) {
        "driver_to_company"
    } else {
        "agent_to_company"
    },
    @field:SerializedName("currency") private val currency: String?,
    @field:SerializedName("channel") private val channel: String? = "app",
)
