/*
 * Declares suspending storage for the airtime intro flag and a saved country code and phone
 * number.
 */
package airtime

interface AirtimeLocalDataSource {
    suspend fun hasSeenIntro(): Boolean
    suspend fun markIntroShown()
    suspend fun saveCountryCodeAndPhoneNumber(countryCode: String, phone: String)
    suspend fun getCountryCodeAndPhoneNumber(): Pair<String?, String?>?
    suspend fun nuke()
}
