package network

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of an HTTP error response as the backend sends it; callers show its message.
 */
data class ErrorBody(
    @SerializedName("message") val message: String?
)
