package topup.api.model

import u9.c_2

/**
 * Unwraps the "data" envelope. The value is null when that key is missing.
 */
data class TopUpRequestResponseWrapper(

        @c_2("data")
        var topUpRequestResponse: TopUpRequestResponse? = null
)
