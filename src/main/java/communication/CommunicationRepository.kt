/*
 * Loads paged communications for a city and marks one as read through the remote API, passing each
 * call through the base data source's modifySingle.
 */
package communication

import com.gartara.data.repository.communication.data.CommunicationApi
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Communication
import io.reactivex.Completable
import io.reactivex.Single
import app.di.injection.BaseRemoteDataSource

class CommunicationRepository(private val api: CommunicationApi) : BaseRemoteDataSource() {

    fun getCommunicationsPage(page: Int, cityId: Int): Single<PaginationObject<Communication>> =
        modifySingle(api.getCommunications(page = page, cityId = cityId))

    /**
     * ignoreElement drops the response value, so callers only see completion or the error.
     */
    fun markCommunicationRead(communicationId: Int): Completable =
        modifySingle(api.markCommunicationAsRead(communicationId))
            .ignoreElement()
}
