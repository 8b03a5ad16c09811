/*
 * Runs a location-based partner search: the caller's LocationMessageParams are mapped field by
 * field into a SearchPartnerRequest, sent through TrackableApi, and the resulting Single is passed
 * through the base class's modifySingle before it reaches the caller.
 */
package app.pay.data

import app.di.injection.BaseRemoteDataSource
import app.params.LocationMessageParams
import com.gartara.data.entity.pay.request.SearchPartnerLocationRequestPayload
import com.gartara.data.entity.pay.request.SearchPartnerRequest
import com.gartara.data.entity.pay.request.SearchPartnerRequestPayload
import com.gartara.data.repository.pay.data.TrackableApi
import com.gartara.domain.entity.base.HitsObject
import com.gartara.domain.entity.pay.Partner
import io.reactivex.Single

class PartnerSearchRepository(private val trackableApi: TrackableApi) : BaseRemoteDataSource() {

    /**
     * Paging comes from the from and size fields, and lng is sent under the name lon in the
     * location payload.
     */
    fun searchPartners(params: LocationMessageParams): Single<HitsObject<Partner>> =
        modifySingle(
            trackableApi.searchPartner(
                SearchPartnerRequest(
                    SearchPartnerRequestPayload(
                        from = params.from,
                        size = params.size,
                        text = params.text,
                        type = params.type,
                        location = SearchPartnerLocationRequestPayload(
                            lat = params.lat,
                            lon = params.lng
                        ),
                    )
                )
            )
        )
}
