/*
 * Outgoing metadata; an omitted sbNumber defaults to driverSBNumber from the current settings, and
 * the cast throws unless those settings are a BillsPaymentConfig.
 */
package app.billpayments.data

import app.core2.CoreApplication
import app.bills.model.BillsPaymentConfig
import com.google.gson.annotations.SerializedName

data class MetadataRequest (
  @SerializedName("display_name") val displayName: String?,
  @SerializedName("sb_number") val sbNumber: String? = (CoreApplication.getInstance().settingsProvider.get() as BillsPaymentConfig).driverSBNumber,
  @SerializedName("loan") val loan: LoanDetails? = null
)
