/*
 * Models a validated customer's name, network code and network display name, and turns them,
 * together with a caller-supplied phone number, into a Recipient.
 */
package app.mobilemoney.api

import app.wallet7.MobileNetwork
import app.wallet7.Recipient
import com.google.gson.annotations.SerializedName

data class ValidateCustomerResponse(
    @SerializedName("recipient_name") private var name: String? = null,
    @SerializedName("network") private var network: String? = null,
    @SerializedName("display_name") private var networkDisplayName: String? = null

) {
    /**
     * Each null field becomes an empty string first, so MobileNetwork.fromCode always receives a
     * non-null code, and the Recipient never gets a null name or display name.
     */
    fun toRequest(phone: String) =
        Recipient(name.orEmpty(), phone, MobileNetwork.fromCode(network.orEmpty()), networkDisplayName.orEmpty())
}
