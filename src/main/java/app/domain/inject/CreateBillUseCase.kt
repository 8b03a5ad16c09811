/*
 * Fills a NewBill from the interactor's user details and then creates it through the bills
 * service; email is always overwritten, even with null, while phone number and wallet are set only
 * when absent.
 */
package app.domain.inject

import app.agent.bills.AgentBillsService
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import customer.CreateBill

class CreateBillUseCase(
    private val bridgeManager: WalletDependencies,
    private val repository: AgentBillsService
) : UseCase<NewBill, CreateBill>() {
    override suspend fun doWork(parameters: NewBill): CreateBill {
        val interactor = bridgeManager.interactor

        // Inject user details
        val userDetails = interactor.getUserDetails()
        // This changes the caller's object in place.
        with(parameters) {
            email = userDetails?.email
            if (phoneNumber == null) phoneNumber = userDetails?.phoneNumber
            if (wallet == null) wallet = bridgeManager.interactor.getUserWallet()
        }

        return repository.createBill(parameters)
    }
}
