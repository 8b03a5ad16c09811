/*
 * Reports whether the available wallets include a business wallet that has a non-empty uuid,
 * loading the list on the IO scheduler.
 */
package app.wallet8

import app.repository.WalletRepository
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetHasBusinessWalletUseCase constructor(
	private val walletRepository: WalletRepository,
) {

	fun hasBusinessWallet(params: Unit): Single<Boolean> {
		return walletRepository.getAvailableWallets()
			.map { wallets -> wallets.hasBusinessWalletWithUuid }
			.subscribeOn(Schedulers.io())
	}

	/**
	 * A business wallet with a null or empty uuid does not count, and an empty list gives false.
	 */
	private val List<Wallet>.hasBusinessWalletWithUuid: Boolean
		get() = any { it.walletType == WalletType.BUSINESS && !it.uuid.isNullOrEmpty() }
}
