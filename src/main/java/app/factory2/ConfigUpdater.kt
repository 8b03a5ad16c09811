/*
 * Saves a version code through the repository as a Completable, subscribing on the IO scheduler.
 */
package app.factory2

import app.repository.ConfigurationRepository2
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ConfigUpdater(private val configurationRepository: ConfigurationRepository2) {

    fun save(params: Int): Completable {
        return configurationRepository.saveVersionCode(params).subscribeOn(Schedulers.io())
    }
}
