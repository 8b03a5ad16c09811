/*
 * Gson body with phone number and amount; callers outside the class can set these private fields
 * but not read them.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class BuyAirtimeRequest(
    @SerializedName("phone_number") private val phoneNumber: String?,
    @SerializedName("amount") private val amount: Double
)
