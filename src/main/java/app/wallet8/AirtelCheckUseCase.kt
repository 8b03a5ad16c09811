/*
 * Decides whether the local user's phone number passes the configuration's Airtel check. The
 * configuration and the user are fetched together with zip, a missing phone number becomes an
 * empty string, and Configuration.checkForAirtel gives the result.
 */
package app.wallet8

import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.Configuration
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AirtelCheckUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository2,
    private val userUseCase: GetLocalUserUseCase
) {

    fun buildUseCaseSingle(params: Unit): Single<Boolean> =
        Single.zip(
            configurationRepository.getConfiguration(),
            userUseCase.invoke(Unit),
            BiFunction<Configuration, User, Pair<Configuration, String>> { configuration, user ->
                configuration to user.phoneNumber.orEmpty()
            })
            .map { (config, phoneNumber) ->
                config.checkForAirtel(phoneNumber)
            }
            .onErrorReturn {
                // An error from either source or from checkForAirtel yields false, so subscribers
                // never receive an error.
                false
            }
}
