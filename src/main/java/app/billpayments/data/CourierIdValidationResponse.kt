/*
 * Maps a Gson-parsed courier ID check into the domain validation result.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName
import customer.GlovoCourierValidation as CourierIdValidation

data class CourierIdValidationResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("desc")
    val desc: String?,
) {
    /**
     * Only a code of exactly "0" counts as valid, so a null or any other code is invalid; a null
     * desc gives an empty courier name.
     */
    fun toCourierIdValidation(): CourierIdValidation {
        return CourierIdValidation(
            isValid = code == "0",
            courierName = desc ?: ""
        )
    }
}
