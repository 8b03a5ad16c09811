package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nested as the "mobile_money" part of TopUpSource.
 */
class MsisdnInstitutionRequest(
        @c_2("msisdn")
        private val msisdn: String?,
        @c_2("institution")
        private val institution: String?
)
