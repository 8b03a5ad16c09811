/*
 * Deposit source holding an msisdn and institution pair, with type "mobile_money" by default.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

class TopUpSource(
        @SerializedName("type")
        private val type: String? = "mobile_money",

        @SerializedName("mobile_money")
        private val mobileMoney: MsisdnInstitutionRequest?
)
