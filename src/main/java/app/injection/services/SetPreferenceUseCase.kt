/*
 * Saves the given string as the app version in configuration and returns the completion signal.
 */
package app.injection.services

import app.repository.ConfigurationRepository2
import io.reactivex.Completable

class SetPreferenceUseCase(private val configurationRepository: ConfigurationRepository2) {
    fun execute(params: String): Completable {
        return configurationRepository.saveAppVersion(params)
    }
}
