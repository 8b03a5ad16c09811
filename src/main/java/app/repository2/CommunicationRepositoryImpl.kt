/*
 * Combines a remote source for communication pages and read marks with a badge counter that tracks
 * unread items. Page loads go straight to the remote source. Clearing, badge updates and
 * successful read marks act on the counter, whose stream observeUnreadCount exposes.
 */
package app.repository2

import app.communication2.UpdateType
import app.repository.CommunicationRepository
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Communication
import communication.BadgeCounter
import communication.CommunicationRepository as CommunicationRemoteDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CommunicationRepositoryImpl(
    private val communicationRemoteDataSource: CommunicationRemoteDataSource,
    private val communicationUpdatesNotificator: BadgeCounter
) :
    CommunicationRepository {

    override fun clearCommunications(): Completable {
        // fromAction defers the reset until the Completable is subscribed, so nothing changes if
        // no one subscribes.
        return Completable.fromAction { communicationUpdatesNotificator.reset() }
    }

    override fun getCommunications(page: Int, cityId: Int): Single<PaginationObject<Communication>> {
        return communicationRemoteDataSource.getCommunicationsPage(page, cityId)
    }

    override fun observeUnreadCount(): Observable<Int> {
        return communicationUpdatesNotificator.observeCounter()
    }

    override fun markCommunicationRead(communicationId: Int): Completable {
        // The counter receives the empty update type only after the remote call completes, so a
        // failed mark leaves the badge as it was.
        return communicationRemoteDataSource.markCommunicationRead(communicationId)
            .doOnComplete {
                communicationUpdatesNotificator.apply(UpdateType.Empty.instance)
            }
    }

    override fun updateTypeBadge(updateTypeBadge: UpdateType): Completable {
        return Completable.fromAction { communicationUpdatesNotificator.apply(updateTypeBadge) }
    }


}
