/*
 * Unwraps the JSON data object; getBillDetails throws if it is missing.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class BillDetailsResponseWrapper(
  @SerializedName("data") var response: BillDetailsResponse?
) {
  fun getBillDetails() = response!!.toBillDetails()
}
