/*
 * Supported countries, each matched against a two-letter code, ignoring case.
 */
package app.ui2

enum class Country2(private val code: String) {
    UGANDA("UG"),
    NIGERIA("NG"),
    KENYA("KE");

    fun matchesCode(code1: String): Boolean = code.equals(code1.toUpperCase(), ignoreCase = true)
}
