/*
 * Turns the stored recently used numbers into data holders, with the first three characters kept
 * apart as a country code.
 */
package app.deposit.usecases

import com.gartara.android_core.usecases.UseCase
import deposit.model.RecentlyUsedNumberDataHolder
import pay.api.RecentNumbersSource

class GetLastUsedNumbersUseCase(
    private val repo: RecentNumbersSource
) : UseCase<Unit, @JvmSuppressWildcards List<RecentlyUsedNumberDataHolder>>() {
    override suspend fun doWork(parameters: Unit): @JvmSuppressWildcards List<RecentlyUsedNumberDataHolder> {
        // A null list gives an empty result. Each entry needs at least three characters or the
        // range calls throw; "254712345678" becomes "712345678" with country code "254".
        return repo.getLastUsedNumbers().orEmpty().map {
            // The first three characters are split off from the rest of the number
            RecentlyUsedNumberDataHolder(
                it.removeRange(0, 3),
                countryCode = it.substring(0, 3)
            )
        }
    }
}
