/*
 * Turns a transaction response into a flat BillDetails by reading the first transaction item and
 * its metadata, so items must be non-null and non-empty.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class BillDetailsResponse(
  @SerializedName("id") var id: String?,
  @SerializedName("transaction_items") var items: List<BillDetailsItem>?,
  @SerializedName("status") var status: String?
)


{
  /**
   * first() throws on an empty list, and !! throws when items is null.
   */
  fun getFirstItem() = items!!.first()
  fun getMetadata() = getFirstItem().metaData
  /**
   * Throws if the metadata, original amount, balance amount or destination details are null, or if
   * the date is null. The date pattern has no zone, so the device default applies. For billDetails
   * "Water | Acc 12", the service name becomes "water" and the username " Acc 12", untrimmed.
   * Without billDetails, the service name falls back to merchant. id fills three fields and userId
   * is always 1.
   */
  fun toBillDetails() =
    BillDetails(
      id,
      getMetadata()!!.originalAmount!!.amount!!,
      getFirstItem().balance!!.amount!!,
      getFirstItem().destination!!.details!!.fees,
      getFirstItem().destination!!.details!!.merchantFee,
      getFirstItem().balance!!.currency,
      getFirstItem().destination!!.details!!.customerRef,
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        .parse(getFirstItem().date),
      getFirstItem().destination!!.details!!.rechargePin,
      id,
      getMetadata()!!.displayName,
      status,
      1,
      getFirstItem().source,
      id,
      getFirstItem().destination!!.details!!.customerPhone,
      getFirstItem().destination!!.details!!.merchant,
      getMetadata()!!.billDetails?.split("|")?.getOrNull(0)?.lowercase(Locale.getDefault())?.trim() ?: getFirstItem().destination!!.details!!.merchant,
      getMetadata()!!.billDetails?.split("|")?.getOrNull(1),
      getFirstItem().destination!!.details!!.transactionRef,
      getFirstItem().destination!!.details!!.receiptNumber,
      getFirstItem().destination!!.details!!.transactionRef,
      getMetadata()!!.legacyTransactionId,
    )
}
