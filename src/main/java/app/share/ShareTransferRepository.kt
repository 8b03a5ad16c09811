/*
 * Remote data source for the share feature: it looks up a beneficiary by phone, lists recent
 * beneficiaries and sends a wallet-to-wallet transfer. Each call wraps an API Single in a helper
 * from BaseRemoteDataSource. Lookup and transfer also pass a mapper, so that a 404 status or a
 * PIN-mismatch error reaches callers as a specific Failure. The transfer call first builds the
 * nested request from its flat arguments.
 */
package app.share

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.ride.response.SafeVehicleResponseWrapper
import com.gartara.data.entity.share.request.TransferDestinationRequest
import com.gartara.data.entity.share.request.TransferMetadataRequest
import com.gartara.data.entity.share.request.TransferRequest
import com.gartara.data.entity.share.request.TransferRequestWrapper
import com.gartara.data.entity.share.request.TransferSourceRequest
import com.gartara.data.entity.share.request.TransferWalletRequest
import com.gartara.data.repository.share.data.BeneficiaryApi
import com.gartara.data.repository.share.data.TransferApi
import com.gartara.data.repository.user.data.UserApi
import com.gartara.domain.entity.share.ShareBeneficiary
import com.gartara.domain.entity.transaction.TransactionSubTypes
import io.reactivex.Completable
import io.reactivex.Single

class ShareTransferRepository(private val userApi: UserApi,
                              private val transferApi: TransferApi,
                              private val beneficiaryApi: BeneficiaryApi) : BaseRemoteDataSource() {
                                  
    fun lookupBeneficiary(phone: String): Single<SafeVehicleResponseWrapper> {
        // With the status mapper, a 404 reaches callers as Failure.NotFound, which sets an unknown
        // number apart from other errors.
        return modifySingleRaw(beneficiaryApi.getBeneficiary(phone = phone), codeMapper = NotFoundFailureMapper)
    }

    fun getRecentBeneficiaries(limit: Int): Single<List<ShareBeneficiary>> {
        return modifySingleList(userApi.getShareRecentBeneficiaryList(limit))
    }

    fun transferToWallet(amount: Double,
                          note: String,
                          sourceWalletId: String?,
                          destinationAccountId: String?,
                          sourcePhoneNumber: String,
                          destinationPhoneNumber: String,
                          subtype: TransactionSubTypes,
                          currency: String): Completable {
        // A null source wallet id is passed on unchanged.
        val sourceWallet = TransferWalletRequest(oid = sourceWalletId)
        val source = TransferSourceRequest(wallet = sourceWallet)
        val destinationWallet = TransferWalletRequest(destinationAccountId)
        val destination = TransferDestinationRequest(wallet = destinationWallet)
        // The arguments are positional: the destination phone comes first, then the source phone.
        val metadata = TransferMetadataRequest(destinationPhoneNumber, sourcePhoneNumber)
        // Double.toInt rounds toward zero, so 10.99 is sent as 10; values outside the Int range
        // become Int.MAX_VALUE or Int.MIN_VALUE.
        val request = TransferRequest(amount.toInt(),
                destination,
                metadata,
                note,
                source,
                subtype.remoteValue,
                currency)
        // ignoreElement drops the response body, so callers see only success or failure; a
        // PIN-mismatch error arrives as Failure.PinNotMatch.
        return modifySingleSuccess(transferApi.transfer(TransferRequestWrapper(request)),
                failureMapper = PinNotMatchFailureMapper)
                .ignoreElement()
    }
    
}
