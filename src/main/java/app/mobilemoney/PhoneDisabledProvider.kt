package app.mobilemoney

/**
 * Pairs a provider name with a pattern kept as an unparsed string; either one may be null.
 */
data class PhoneDisabledProvider(
    val providerName: String?,
    val regex: String?
)
