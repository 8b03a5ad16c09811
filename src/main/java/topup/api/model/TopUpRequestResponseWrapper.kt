/*
 * Envelope whose "data" key holds the TopUpRequestResponse, null when missing.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class TopUpRequestResponseWrapper(

        @SerializedName("data")
        var topUpRequestResponse: TopUpRequestResponse? = null
)
