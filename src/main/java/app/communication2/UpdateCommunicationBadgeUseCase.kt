package app.communication2

import app.repository.CommunicationRepository
import io.reactivex.Completable

/**
 * Changes the unread-messages badge by one update (see [UpdateType]).
 */
class UpdateCommunicationBadgeUseCase(
    private val communicationRepository: CommunicationRepository
) {
    fun updateBadge(params: UpdateType): Completable = communicationRepository.updateTypeBadge(params)
}
