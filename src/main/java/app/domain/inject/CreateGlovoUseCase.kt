package app.domain.inject

import android.content.res.Resources
import app.bills.remote.PrireMexRemoteDataSource
import app.billpayments.data.LoanDetails
import app.billpayments.navigation.LoanStatus
import app.wallet10.WalletDependencies
import com.gartara.android_core.usecases.UseCase as UseCase2
import customer.GlovoDestinationRequest
import customer.GlovoDestinationWalletRequest
import customer.GlovoMetaDataRequest
import customer.GlovoSourceRequest
import customer.GlovoSourceWalletRequest
import customer.NewGlovoRequest

class CreateGlovoUseCase(
    private val remoteDataSource: PrireMexRemoteDataSource,
    private val legacyBridgeManager: WalletDependencies
) : UseCase2<CreateGlovoUseCase.Params, Unit>() {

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
        /**
         * Passing false to both lookups differs from the parameterless calls used when creating a
         * bill.
         */
        val interactor = legacyBridgeManager.interactor

        val userDetails = interactor.getUserDetails(false)
        val wallet = legacyBridgeManager.interactor.getUserWallet(false)

        /**
         * Courier id doubles as the loan reference number; the user's own number is recorded as
         * the loan phone.
         */
        val loanDetails = LoanDetails(
            merchantName = LoanStatus.COLLECTION.value,
            phoneNumber = userDetails.e(),
            name = parameters.courierName,
            fee = null,
            referenceNumber = parameters.courierId
        )

        val metaData = GlovoMetaDataRequest(
            destinationUser = parameters.destinationPhoneNumber,
            displayName = "${parameters.merchantDisplayName}, Loan collection",
            sourceUser = userDetails.e(),
            courierName = parameters.courierName,
            loan = loanDetails
        )

        val destinationRequest = GlovoDestinationRequest(
            wallet = GlovoDestinationWalletRequest(accountId = parameters.merchantId)
        )

        val sourceRequest = GlovoSourceRequest(
            wallet = GlovoSourceWalletRequest(oid = wallet.d() ?: throw Resources.NotFoundException("Denarius Wallet Id Not found"))
        )

        val currency = wallet.c()

        val glovoRequest = NewGlovoRequest(
            amount = parameters.amount,
            metadata = metaData,
            destination = destinationRequest,
            source = sourceRequest,
            notes = parameters.referenceNumber,
            currency = currency ?: "UGX"
        )

        /**
         * Courier id is sent both inside the loan metadata and as a separate argument.
         */
        remoteDataSource.createGlovoRequest(
            glovoRequest = glovoRequest,
            courierId = parameters.courierId
        )
    }
}
