/*
 * Hands the id from CommunicationIdHelper to the repository and returns the repository's
 * Completable unchanged.
 */
package app.communication2

import app.repository.CommunicationRepository
import io.reactivex.Completable

/**
 * Marks one inbox message as read.
 */
class MarkCommunicationReadUseCase(
    private val communicationRepository: CommunicationRepository
) {
    fun markRead(params: CommunicationIdHelper): Completable =
        communicationRepository.markCommunicationRead(params.communicationId)
}
