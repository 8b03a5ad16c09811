/*
 * Pairs a nullable provider name with a nullable regex string, and toString prints both fields.
 */
package app.phone

data class PhoneDisabledProvider(
    val providerName: String?,
    val regex: String?
) {

    override fun toString(): String = "PhoneDisabledProvider(" +
            "providerName=$providerName, " +
            "regex=$regex" +
            ")"
}
