/*
 * Sends money from the user's credit wallet to an agent as a P2A transfer, then triggers a user
 * sync. It combines the remote wallet list with the user stream, takes the source wallet and phone
 * number from them, and chains the repository transfer with the sync call.
 */
package app.params

import app.repository.ShareRepository
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.transaction.TransactionSubTypes
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.user.ObserveUserUseCase2
import app.user.UserSyncUseCase
import app.wallet8.GetRemoteWalletsUseCase

/**
 * The wallets come from a Single, so combineLatest fires once that Single and the first user
 * emission have both arrived. firstOrError keeps only that first Completable, so later user
 * updates start no second transfer. A user stream that completes empty yields
 * NoSuchElementException, and a failed wallet fetch fails the whole result.
 */
class ShareMoneyUseCase(
  private val shareRepository: ShareRepository,
  private val getUserUpdatesUseCase: ObserveUserUseCase2,
  private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
  private val notifyNewServiceUpdateUseCase: UserSyncUseCase
) {

  /**
   * On subscription, waits for the first wallets-and-user pair, builds the share Completable from
   * it and runs it.
   */
  fun shareMoney(params: WithdrawParams): Completable = Observable.combineLatest(
      getRemoteWalletsUseCase.getRemoteWallets(Unit).toObservable(),
      getUserUpdatesUseCase(Unit),
      BiFunction<List<Wallet>, User, Completable> { wallets, user ->

        // Placeholder id and currency are used when no credit wallet with an id exists
        val denariusWallet =
            wallets.firstOrNull { wallet -> !wallet.uuid.isNullOrEmpty() && wallet.walletType == WalletType.CREDIT }

        // The source is the first CREDIT wallet with a non-empty uuid, so [DEBIT "a", CREDIT "",
        // CREDIT "b"] picks "b". A null note or phone number becomes an empty string. andThen
        // starts the user sync only after the transfer completes, so a failed transfer skips the
        // sync and errors the result.
        shareRepository.transfer(
            amount = params.amount,
            note = params.note.orEmpty(),
            sourceWalletId = denariusWallet?.uuid ?: "NO DENARIUS WALLET ID",
            destinationAccountId = params.agentId,
            sourcePhoneNumber = user.phoneNumber.orEmpty(),
            destinationPhoneNumber = params.agentPhoneNumber,
            transactionSubTypes = TransactionSubTypes.P2A,
            currency = denariusWallet?.currency ?: "UGX"
        ).andThen(notifyNewServiceUpdateUseCase(Unit))
      }
  ).firstOrError()
    .flatMapCompletable { it }
}
