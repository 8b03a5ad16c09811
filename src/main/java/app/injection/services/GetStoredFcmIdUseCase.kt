/*
 * Returns the repository's saved location as a Maybe, passed through unchanged.
 */
package app.injection.services

import app.repository.ConfigurationRepository2
import io.reactivex.Maybe

class GetStoredFcmIdUseCase(private val configurationRepository: ConfigurationRepository2) {
    fun execute(params: Unit): Maybe<String> {
        return configurationRepository.getSavedLocation()
    }
}
