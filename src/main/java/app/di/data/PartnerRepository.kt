/*
 * Looks up partners for a location by passing the params straight to the search repository and
 * returning its single result unchanged.
 */
package app.di.data

import app.params.LocationMessageParams
import app.pay.data.PartnerSearchRepository
import app.repository.PartnerRepository as PartnerSource
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.pay.Partner
import io.reactivex.Single

class PartnerRepository(private val trackableRemoteDataSource: PartnerSearchRepository) : PartnerSource {

    override fun getPartners(params: LocationMessageParams): Single<HitsObject<Partner>> {
        return trackableRemoteDataSource.searchPartners(params)
    }
}
