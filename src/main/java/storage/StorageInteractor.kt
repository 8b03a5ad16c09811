/*
 * Implements ShareRepository by sending beneficiary lookups, recent beneficiaries and transfers to
 * the remote source, and the enabled check and reset to the local preferences. A transfer
 * completes only after the remote transfer completes and the local markShareTutorialSeen call then
 * runs. A failed transfer therefore leaves the local state untouched.
 */
package storage

import app.repository.ShareRepository
import app.share.ShareTransferRepository
import app.share.ShareTutorialPreferences
import com.gartara.data.entity.ride.response.SafeVehicleResponseWrapper
import com.gartara.domain.entity.share.ShareBeneficiary
import com.gartara.domain.entity.transaction.TransactionSubTypes
import io.reactivex.Completable
import io.reactivex.Single

class StorageInteractor(
    private val shareLocalDataSource: ShareTutorialPreferences,
    private val shareRemoteDataSource: ShareTransferRepository
) : ShareRepository {

    override fun getBeneficiaryByPhone(phone: String): Single<ShareBeneficiary> {
        return shareRemoteDataSource
            .lookupBeneficiary(phone)
            .map(this::toBeneficiary)
    }

    override fun getRecentBeneficiaries(count: Int): Single<List<ShareBeneficiary>> {
        // count is passed through unchanged, and the list comes back already mapped.
        return shareRemoteDataSource.getRecentBeneficiaries(count)
    }

    override fun isShareEnabled(): Single<Boolean> {
        // Emits whatever shareTutorialShown yields, with no remote check.
        return shareLocalDataSource.shareTutorialShown
    }

    override fun transfer(
        amount: Double,
        note: String,
        sourceWalletId: String,
        destinationAccountId: String,
        sourcePhoneNumber: String,
        destinationPhoneNumber: String,
        transactionSubTypes: TransactionSubTypes,
        currency: String
    ): Completable {
        return shareRemoteDataSource.transferToWallet(
            amount,
            note,
            sourceWalletId,
            destinationAccountId,
            sourcePhoneNumber,
            destinationPhoneNumber,
            transactionSubTypes,
            currency
        ).andThen(clearAfterTransfer())
    }

    override fun reset(): Completable {
        return shareLocalDataSource.resetShareTutorial()
    }

    /**
     * fromAction defers markShareTutorialSeen until subscription, so calling this while transfer
     * builds its chain does not run it before the transfer finishes.
     */
    fun clearAfterTransfer(): Completable {
        return Completable.fromAction { shareLocalDataSource.markShareTutorialSeen() }
    }

    /**
     * Lookup responses arrive wrapped, and toShareBeneficiaryModel on the inner response builds
     * the ShareBeneficiary.
     */
    private fun toBeneficiary(wrapper: SafeVehicleResponseWrapper): ShareBeneficiary {
        return wrapper.response.toShareBeneficiaryModel()
    }
}
