package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults to an empty list when "data" is absent.
 */
data class GetLastUsedNumbersResponse (

        @c_2("data")
        val data: List<String> = listOf()
)
