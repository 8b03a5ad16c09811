package app.communication2

/**
 * The inbox message to mark as read.
 */
data class CommunicationIdHelper(val communicationId: Int)
