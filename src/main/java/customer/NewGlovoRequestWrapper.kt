/*
 * Gson body pairing a courier id with its Glovo transfer.
 */
package customer

import com.google.gson.annotations.SerializedName

data class NewGlovoRequestWrapper(
    @field:SerializedName("courier_id")private val courierId: String?,
    @field:SerializedName("transfer")private val transfer: NewGlovoRequest?
)
