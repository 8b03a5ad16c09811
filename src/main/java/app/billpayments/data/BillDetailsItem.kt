/*
 * One transaction item as Gson maps it from JSON, with the inserted_at time kept as raw text.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName
import app.billpayments.data.BillAmount

data class BillDetailsItem  (

  @SerializedName("balance") var balance: BillAmount?,
  @SerializedName("metadata") var metaData: ItemMetaData?,
  @SerializedName("destination") var destination: BillDestination?,
  @SerializedName("inserted_at") var date: String?,
  @SerializedName("source_wallet_id") var source: String?

)
