/*
 * Gson body that nests a loan transfer under the transfer key.
 */
package customer

import com.google.gson.annotations.SerializedName

data class NewLoanRequestWrapper(
    @field:SerializedName("transfer")private val transfer: NewLoanRequest?
)
