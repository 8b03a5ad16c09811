/*
 * Looks up the current CountryCity from configuration, then asks the repository for mappings by
 * that city's cityName. subscribeOn places both the lookup and the repository subscription on the
 * io scheduler.
 */
package normedor.domain

import app.repository.ConfigurationRepository2 as ConfigurationRepository
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import normedor.NormeDorVehicleRepository

class NormeDorVehicleUseCase constructor(
  private val normeDorRepository: NormeDorVehicleRepository,
  private val configurationRepository: ConfigurationRepository) {

  /**
   * params is passed through as forceRefresh. For example, true skips the repository's cached list
   * even when that list is non-empty.
   */
  fun execute(params : Boolean): Single<List<NormeDorVehicleMapping>> {
    return configurationRepository.getCountryCity()
      .flatMap { city -> fetchForCity(params,city) }
      .subscribeOn(Schedulers.io())
  }


  private fun  fetchForCity(forceRefresh: Boolean, city : CountryCity)    : Single<List<NormeDorVehicleMapping>> {
    return normeDorRepository.getNormeDorVehicleMappings(forceRefresh, city.cityName)
  }
}
