package app.communication2

import app.repository.CommunicationRepository
import io.reactivex.Observable

/**
 * The number of unread inbox messages, now and whenever it changes (for the badges).
 */
class UnreadCommunicationCountUseCase(
    private val communicationRepository: CommunicationRepository
) {
    fun observeUnreadCount(params: Unit): Observable<Int> = communicationRepository.observeUnreadCount()
}
