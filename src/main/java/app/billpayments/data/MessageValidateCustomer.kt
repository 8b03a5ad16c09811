/*
 * Maps the JSON reason to msg, with amount as a list of strings.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class MessageValidateCustomer (
  @SerializedName("reason") var msg: String?,
  @SerializedName("amount") var amount: List<String>?
)
