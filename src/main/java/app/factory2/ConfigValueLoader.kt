/*
 * Fetches the minimum app version from the repository as a Single, subscribing on the IO
 * scheduler.
 */
package app.factory2

import app.repository.ConfigurationRepository2
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ConfigValueLoader(private val configurationRepository: ConfigurationRepository2) {

    fun load(params: Unit): Single<Int> {
        return configurationRepository.getMinAppVersion().subscribeOn(Schedulers.io())
    }
}
