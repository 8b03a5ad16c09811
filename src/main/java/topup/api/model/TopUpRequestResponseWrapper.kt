package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unwraps the "data" envelope. The value is null when that key is missing.
 */
data class TopUpRequestResponseWrapper(

        @c_2("data")
        var topUpRequestResponse: TopUpRequestResponse? = null
)
