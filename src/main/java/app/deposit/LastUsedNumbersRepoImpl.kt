/*
 * Fetches the user's recently used numbers from PayGateService and returns only the data field of
 * its response.
 */
package app.deposit

import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService
import pay.api.RecentNumbersSource

class LastUsedNumbersRepoImpl(private val payGateService: PayGateService) : RecentNumbersSource {

    override suspend fun getLastUsedNumbers(): List<String> {
        return payGateService.getLastUsedNumbers().data
    }

}
