/*
 * Loads one page of business requests for the current user's business wallet in the caller's
 * chosen state, and marks each request the user owns. The user and the business wallet are loaded
 * together and feed one repository query. The page size is fixed at 20, while the page number,
 * state and admin flag come from the params.
 */
package app.session

import app.repository.BusinessTripRepository
import app.user.GetLocalUserUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single

class BusinessRequestsLoader(
    private val localUserUseCase: GetLocalUserUseCase,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val businessRequestsRepository: BusinessTripRepository
) {

    fun getRequests(params: GetBusinessRequestsParams): Single<Pair<PaginationObject<BusinessRequest>, Boolean>> {
        // If no wallet has type BUSINESS, first throws and the whole Single errors.
        return Single.zip(
            localUserUseCase.invoke(Unit),
            getLocalWalletsUseCase.getLocalWallets(Unit).map { it.first { it.walletType == WalletType.BUSINESS } },
            { user, wallet ->
                user to wallet
            }
        ).flatMap {(user, wallet) ->
            businessRequestsRepository.getBusinessRequests(
                businessWalletUUID = wallet.uuid,
                statue = params.businessRequestState,
                page = params.page,
                limit = 20,
                isAdmin = params.isAdmin
            ).map { (businessRequests, isAdmin) ->
                businessRequests.copy(
                    list = businessRequests.list.map { request ->
                        request.copy(
                            isRequestOwner = request.individualUUID == user.id
                        )
                    }
                ) to isAdmin
            }
        }
    }
}
