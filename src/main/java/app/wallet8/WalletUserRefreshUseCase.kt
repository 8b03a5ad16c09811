package app.wallet8

import com.gartara.auth_api.AuthManager
import com.gartara.domain.entity.wallet.WalletType
import app.repository.UserRepository2
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sets wallet as [user.defaultWallet] from the server then refreshes current user from cloud
 */
class WalletUserRefreshUseCase @Inject constructor(
    private val userRepository: UserRepository2,
    private val authManager: AuthManager
) {

    /**
     * refreshUser is passed as a callback, so the user is refreshed from the cloud after the
     * default wallet is set on the server.
     */
    fun buildUseCaseObservable(params: WalletType): Completable =
        userRepository.setDefaultWallet(params, authManager.interactor::refreshUser)
}
