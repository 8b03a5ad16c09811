/*
 * Declares one search that returns partners, wrapped in a HitsObject, for the given location
 * message parameters.
 */
package app.repository

import app.params.LocationMessageParams
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.pay.Partner
import io.reactivex.Single

interface PartnerRepository {
    fun getPartners(params: LocationMessageParams): Single<HitsObject<Partner>>
}
