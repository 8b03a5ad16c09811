/*
 * Declares in-app communications: paged fetching per city, read marking, an unread count stream
 * and badge updates per UpdateType.
 */
package app.repository

import app.communication2.UpdateType
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.communications.Communication
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CommunicationRepository {

    fun updateTypeBadge(updateTypeBadge: UpdateType): Completable

    /**
     * This is an Observable rather than a Single, so the count can be emitted again as it changes.
     */
    fun observeUnreadCount(): Observable<Int>

    fun markCommunicationRead(communicationId: Int): Completable

    fun getCommunications(
        page: Int,
        cityId: Int
    ): Single<PaginationObject<Communication>>

    fun clearCommunications(): Completable
}
