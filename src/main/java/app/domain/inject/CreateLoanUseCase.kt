/*
 * Builds a loan request from the caller's Params and the user's details and wallet, read through
 * the wallet dependencies' interactor, then submits it to the remote data source. Nothing is
 * returned on success.
 */
package app.domain.inject

import android.content.res.Resources
import app.bills.remote.PrireMexRemoteDataSource
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import customer.DestinationRequest
import customer.DestinationWalletRequest
import customer.MetaDataRequest
import customer.NewLoanRequest
import customer.SourceRequest
import customer.SourceWalletRequest

class CreateLoanUseCase(
    private val remoteDataSource: PrireMexRemoteDataSource,
    private val legacyBridgeManager: WalletDependencies
): UseCase<CreateLoanUseCase.Params, Unit>() {

    override suspend fun doWork(parameters: Params) {
        // The user details may be null, and then the request carries a null userPhoneNumber.
        val userDetails = legacyBridgeManager.interactor.getUserDetails(false)
        val interactor = legacyBridgeManager.interactor
        // If the wallet has no denariusWalletId, building the request throws
        // Resources.NotFoundException, so createLoan is never reached.
        val wallet = interactor.getUserWallet(false)

        // If merchantDisplayName is "Shop", the displayName becomes "Shop, Loan collection"; if it
        // is null, it is just "Loan collection". A null merchantId becomes an empty accountId, and
        // a null wallet currency falls back to "UGX".
        val newLoanRequest = NewLoanRequest(
            amount = parameters.amount,
            metadata = MetaDataRequest(
                destinationUserPhoneNumber = parameters.destinationPhoneNumber,
                displayName = parameters.merchantDisplayName?.let { "$it, Loan collection" } ?: "Loan collection",
                userPhoneNumber = userDetails?.phoneNumber
            ),
            destinationRequest = DestinationRequest(
                wallet = DestinationWalletRequest(
                    accountId = parameters.merchantId.orEmpty()
                )
            ),
            sourceRequest = SourceRequest(
                wallet = SourceWalletRequest(
                    oid = wallet.denariusWalletId ?: throw Resources.NotFoundException("Denarius Wallet Id Not found")
                )
            ),
            note = parameters.referenceNumber,
            currency = wallet.currency ?: "UGX"
        )

        remoteDataSource.createLoan(
            newLoanRequest
        )

    }

    /**
     * Only amount is required. Every other field may be null.
     */
    data class Params(
        val amount: Int,
        val destinationPhoneNumber: String?,
        val referenceNumber: String?,
        val merchantDisplayName: String?,
        val merchantId: String?
    )
}
