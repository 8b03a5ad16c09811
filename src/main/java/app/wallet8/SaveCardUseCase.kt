/*
 * Saves card details through the user repository, passing the auth interactor's refreshUser as a
 * function reference.
 */
package app.wallet8

import app.repository.UserRepository2
import com.gartara.auth_api.AuthManager
import com.gartara.domain.entity.wallet.CardDetails
import io.reactivex.Completable

class SaveCardUseCase constructor(
	private val userRepository: UserRepository2,
	private val authManager: AuthManager
) {

	data class Params(val cardDetails: CardDetails)

	fun saveCard(params: Params): Completable {
		return userRepository.addCard(params.cardDetails, authManager.interactor::refreshUser)
	}
}
