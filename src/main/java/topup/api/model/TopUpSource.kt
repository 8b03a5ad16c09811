package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The type defaults to "mobile_money", alongside the msisdn and institution details.
 */
class TopUpSource(
        @c_2("type")
        private val type: String? = "mobile_money",

        @c_2("mobile_money")
        private val mobileMoney: MsisdnInstitutionRequest?
)
