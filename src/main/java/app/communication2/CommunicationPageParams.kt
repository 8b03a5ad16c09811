package app.communication2

/**
 * One page of the inbox; the unread count goes along for the analytics of a failed load.
 */
data class CommunicationPageParams(val page: Int, val unreadCommunications: Int)
