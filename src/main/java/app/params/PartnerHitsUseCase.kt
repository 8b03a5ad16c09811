/*
 * Loads partners for a location as a hits object by handing LocationMessageParams to the partner
 * repository.
 */
package app.params

import app.repository.PartnerRepository
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.pay.Partner
import io.reactivex.Single

class PartnerHitsUseCase(
  private val trackableRepository: PartnerRepository
) : BaseUseCase<LocationMessageParams, HitsObject<Partner>>() {

  /**
   * params must be non-null: the !! throws a NullPointerException before the repository is called.
   */
  override fun getUseCaseObservable(params: LocationMessageParams?) =
      trackableRepository.getPartners(params!!)

}
