/*
 * Suspending source of the last used numbers, where the list itself may be null.
 */
package pay.api

interface RecentNumbersSource {
    suspend fun getLastUsedNumbers(): List<String>?
}
