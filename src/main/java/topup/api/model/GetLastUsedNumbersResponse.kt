/*
 * Gson body holding a string list under "data". It stays empty when the key is absent.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class GetLastUsedNumbersResponse (

        @SerializedName("data")
        val data: List<String> = listOf()
)
