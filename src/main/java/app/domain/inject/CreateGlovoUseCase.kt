/*
 * Builds a loan-collection transfer request from the given parameters plus the user's details and
 * wallet, then sends it through the remote data source. The user's wallet is the source and the
 * merchant id is the destination account. The courier id serves as the loan reference number and
 * is also passed as the wallet id alongside the request. Nothing is returned, so failures show up
 * only as thrown exceptions.
 */
package app.domain.inject

import android.content.res.Resources
import app.bills.remote.PrireMexRemoteDataSource
import app.billpayments.data.LoanDetails
import app.billpayments.navigation.LoanStatus
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase
import customer.GlovoDestinationRequest
import customer.GlovoDestinationWalletRequest
import customer.GlovoMetaDataRequest
import customer.GlovoSourceRequest
import customer.GlovoSourceWalletRequest
import customer.NewGlovoRequest

class CreateGlovoUseCase(
    private val remoteDataSource: PrireMexRemoteDataSource,
    private val legacyBridgeManager: WalletDependencies
) : UseCase<CreateGlovoUseCase.Params, Unit>() {

    data class Params(
        val amount: Int,
        val destinationPhoneNumber: String?,
        val referenceNumber: String?,
        val merchantDisplayName: String?,
        val merchantId: String?,
        val courierId: String?,
        val courierName: String?
    )

    override suspend fun doWork(parameters: Params) {
        val interactor = legacyBridgeManager.interactor

        /**
         * Both lookups pass false; null user details leave the loan phone number null and the
         * metadata phone number empty.
         */
        val userDetails = interactor.getUserDetails(false)
        val wallet = legacyBridgeManager.interactor.getUserWallet(false)

        val loanDetails = LoanDetails(
            merchantName = LoanStatus.COLLECTION.value,
            phoneNumber = userDetails?.phoneNumber,
            name = parameters.courierName,
            fee = null,
            referenceNumber = parameters.courierId
        )

        val metaData = GlovoMetaDataRequest(
            destinationUserPhoneNumber = parameters.destinationPhoneNumber.orEmpty(),
            displayName = parameters.merchantDisplayName?.let { "$it, Loan collection" } ?: "Loan collection",
            userPhoneNumber = userDetails?.phoneNumber.orEmpty(),
            courierName = parameters.courierName.orEmpty(),
            loan = loanDetails
        )

        val destinationRequest = GlovoDestinationRequest(
            wallet = GlovoDestinationWalletRequest(accountId = parameters.merchantId.orEmpty())
        )

        val sourceRequest = GlovoSourceRequest(
            wallet = GlovoSourceWalletRequest(oid = wallet.denariusWalletId ?: throw Resources.NotFoundException("Denarius Wallet Id Not found"))
        )

        val currency = wallet.currency

        val glovoRequest = NewGlovoRequest(
            amount = parameters.amount,
            metadata = metaData,
            destinationRequest = destinationRequest,
            sourceRequest = sourceRequest,
            note = parameters.referenceNumber,
            currency = currency ?: "UGX"
        )

        /**
         * walletId here is the courier id, not the user's wallet.
         */
        remoteDataSource.createGlovoRequest(
            courierRequest = glovoRequest,
            walletId = parameters.courierId
        )
    }
}
