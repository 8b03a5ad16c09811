/*
 * Loads recent bills after filling in the request's wallet id from the user's wallet and
 * normalising its source name.
 */
package app.domain.inject

import app.agent.bills.AgentBillsService
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import customer.RecentBill
import customer.RecentBillsRequest

class GetRecentBillsUseCase(
    private val repository: AgentBillsService,
    private val legacyBridgeManager: WalletDependencies
) : UseCase<RecentBillsRequest, List<RecentBill>>() {

    override suspend fun doWork(parameters: RecentBillsRequest): List<RecentBill> {
        // Changes the caller's request object in place, overwriting any wallet id it already held.
        parameters.walletId = legacyBridgeManager.interactor.getUserWallet().id

        // The match ignores case, so "Yaka" or "YAKA" is sent as "umeme". Any other source passes
        // through unchanged.
        if (parameters.source.equals("yaka", ignoreCase = true)) {
            parameters.source = "umeme"
        }

        return repository.getRecentBills(parameters)
    }
}
