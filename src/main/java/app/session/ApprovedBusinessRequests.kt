/*
 * Loads approved business requests from the current user's business wallet and keeps only those
 * matching the caller's ride type and delivery kind. The user and the business wallet are loaded
 * together and feed one repository query. Each kept request is then marked with whether this user
 * owns it.
 */
package app.session

import app.repository.BusinessTripRepository
import app.user.GetLocalUserUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single

class ApprovedBusinessRequests(
    private val localUserUseCase: GetLocalUserUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val businessRequestsRepository: BusinessTripRepository
) {

    fun getApprovedRequests(params: GetApprovalBusinessRequestsParams): Single<List<BusinessRequest>> {
        // Both sources must succeed. If no wallet has type BUSINESS, first throws and the Single
        // errors.
        return Single.zip(
            localUserUseCase.invoke(Unit),
            getLocalWalletsUseCase.getLocalWallets(Unit).map { it.first { it.walletType == WalletType.BUSINESS } },
            { user, wallet ->
                user to wallet
            }
        ).flatMap { (user, wallet) ->
            businessRequestsRepository.getBusinessRequests(
                businessWalletUUID = wallet.uuid,
                statue = BusinessRequestState.APPROVED,
                page = 1,
                limit = 50,
                isAdmin = false
            ).map { (approvedRequests, _) ->
                approvedRequests.list.filter {
                    // Only page 1 with limit 50 is fetched, and this filter runs afterwards, so a
                    // full page can yield fewer matches or none.
                    it.tierType.rideType == params.rideType && it.orderType.isDeliveryOrder() == params.isDeliveryOrder
                }.map { approvedRequests ->
                    approvedRequests.copy(isRequestOwner = approvedRequests.individualUUID == user.id)
                }

            }
        }
    }
}
