/*
 * Gson body that pairs an msisdn with an institution. Either value may be null.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

class MsisdnInstitutionRequest(
        @SerializedName("msisdn")
        private val msisdn: String?,
        @SerializedName("institution")
        private val institution: String?
)
