/*
 * Pays a merchant from the user's credit wallet: it combines the remote wallet list with the user
 * stream, builds one transfer from the first pair, and after the transfer completes runs the user
 * sync use case.
 */
package app.params

import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.transaction.TransactionSubTypes
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import app.repository.ShareRepository
import app.user.ObserveUserUseCase2
import app.user.UserSyncUseCase
import app.wallet8.GetRemoteWalletsUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ShareWalletPayment(
    private val shareRepository: ShareRepository,
    private val getUserUpdatesUseCase: ObserveUserUseCase2,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val notifyNewServiceUpdateUseCase: UserSyncUseCase
) {

    /**
     * On subscription, subscribes to the remote wallets and the user stream together and waits
     * until both have emitted at least once; only the first combined pair is used, so later user
     * updates never change the payment.
     */
    fun requestPayment(params: PaymentParams): Completable {
        return Observable
            .combineLatest(
                getRemoteWalletsUseCase.getRemoteWallets(Unit).toObservable(),
                getUserUpdatesUseCase(Unit),
                BiFunction{ wallets: List<Wallet>, user: User ->
                    return@BiFunction createPaymentCompletable(params, wallets, user)
                }
            )
            .firstOrError()
            .flatMapCompletable { it }
    }

    private fun createPaymentCompletable(
        params: PaymentParams,
        wallets: List<Wallet>,
        user: User
    ) : Completable {
        // Takes the first credit wallet with a non-empty uuid; when none exists, the transfer goes
        // out with a fixed literal source ID and currency code.
        val wallet = wallets.firstOrNull { !it.uuid.isNullOrEmpty() && it.walletType == WalletType.CREDIT }
        // andThen starts the sync only after the transfer completes, so a failed transfer skips it
        // and fails the returned Completable; a null user phone number is sent as an empty string.
        return shareRepository.transfer(
            amount = params.amount,
            note = params.note,
            sourceWalletId = wallet?.uuid ?: "NO DENARIUS WALLET ID",
            destinationAccountId = params.merchantId,
            sourcePhoneNumber = user.phoneNumber.orEmpty(),
            destinationPhoneNumber = params.merchantPhoneNumber,
            transactionSubTypes = TransactionSubTypes.P2M,
            currency = wallet?.currency ?: "UGX",
        ).andThen(notifyNewServiceUpdateUseCase(Unit))
    }
}
