/*
 * Sends money from the user's credit wallet to a share beneficiary and records the outcome in
 * analytics. Remote wallets and user updates are combined, the first pair chooses the source
 * wallet and sender phone, and the transfer Completable built from them is then subscribed through
 * flatMapCompletable. Success sets a share-success user property; failures are classified by
 * trackFailure, and the error still reaches the caller.
 */
package app.di.providers3

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.transaction.TransactionSubTypes
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType

import io.reactivex.Completable
import io.reactivex.Observable

import app.analytics3.ShareAnalytics
import app.repository.ShareRepository
import app.request.model.ShareTransferRequest
import app.user.ObserveUserUseCase2
import app.wallet8.GetRemoteWalletsUseCase
import analytics.CompositeAnalyticsProvider

class ShareMoneyTransferUseCase(
    private val shareRepository: ShareRepository,
    private val getUserUpdatesUseCase: ObserveUserUseCase2,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
) {

    /**
     * On subscription, waits until both the remote wallets and the first user update arrive,
     * then runs the transfer. The fetches, the transfer and its analytics run only
     * when the caller subscribes.
     */
    fun execute(params: ShareTransferParams): Completable {
        // firstOrError keeps only the first combined pair, so later user updates never start a
        // second transfer; if either source fails before that pair exists, the error goes to the
        // caller without passing through trackFailure.
        return Observable.combineLatest(
            getRemoteWalletsUseCase.getRemoteWallets(Unit).toObservable(),
            getUserUpdatesUseCase.invoke(Unit),
        ) { wallets, user ->
            val creditWallet = getCreditWallet(wallets)
            // When no credit wallet is found, a fixed placeholder id and a fixed currency code are
            // sent instead; a beneficiary without accountOid sends an empty account id.
            shareRepository.transfer(
                params.amount,
                params.note,
                creditWallet?.uuid ?: "NO DENARIUS WALLET ID",
                params.shareBeneficiary.accountOid ?: "",
                user.phoneNumber.orEmpty(),
                params.shareBeneficiary.phoneNumber,
                TransactionSubTypes.P2P,
                creditWallet?.currency ?: "UGX",
            )
                .doOnComplete {
                    analyticsService.setUserProperty(
                        ShareAnalytics.shareSuccess(
                            ShareTransferRequest(
                                shareBeneficiary = params.shareBeneficiary,
                                amount = params.amount,
                            )
                        )
                    )
                }
                .doOnError { throwable ->
                    trackFailure(throwable, params)
                }
        }
            .firstOrError()
            .flatMapCompletable { it }
    }

    /**
     * Picks one analytics event by failure type: PinNotMatch gives the pin error, Timeout gives
     * the timeout event, and anything else gives the generic error, which also carries the
     * throwable.
     */
    private fun trackFailure(throwable: Throwable, params: ShareTransferParams) {
        if (throwable is Failure.PinNotMatch) {
            analyticsService.setUserProperty(
                ShareAnalytics.confirmAmountPinError(
                    ShareTransferRequest(
                        shareBeneficiary = params.shareBeneficiary,
                        amount = params.amount,
                    )
                )
            )
        } else if (throwable is Failure.Timeout) {
            analyticsService.setUserProperty(
                ShareAnalytics.shareTimeout(
                    ShareTransferRequest(
                        shareBeneficiary = params.shareBeneficiary,
                        amount = params.amount,
                    )
                )
            )
        } else {
            analyticsService.setUserProperty(
                ShareAnalytics.shareError(
                    ShareTransferRequest(
                        shareBeneficiary = params.shareBeneficiary,
                        amount = params.amount,
                    ),
                    throwable
                )
            )
        }
    }

    /**
     * Returns the first wallet that is of type CREDIT and has a non-empty uuid, or null; for
     * example, a CREDIT wallet with a null uuid is skipped.
     */
    private fun getCreditWallet(wallets: List<Wallet>): Wallet? {
        return wallets.firstOrNull {
            !it.uuid.isNullOrEmpty() &&
                    it.walletType == WalletType.CREDIT
        }
    }
}
