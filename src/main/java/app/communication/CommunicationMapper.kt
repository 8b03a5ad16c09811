/*
 * Copies each field of a domain Communication, in constructor order, into a new CommunicationUI
 * for display.
 */
package app.communication

import com.gartara.domain.entity.communications.Communication

/**
 * Mapper class for communication mapper
 */
class CommunicationMapper  {
    fun toUi(entity: Communication): CommunicationUI {
        return CommunicationUI(
            entity.communicationId,
            entity.title,
            entity.description,
            entity.descriptionImage,
            entity.wasRead,
            entity.createdAt
        )
    }
}
