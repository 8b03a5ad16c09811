package app.communication2

/**
 * A change to the unread-messages badge: set to a count the backend reported, one more message
 * arrived (Cleared: a push notification came in), or one message was read (Empty).
 */
sealed class UpdateType {

    data class Count(val count: Int) : UpdateType()

    object Cleared : UpdateType()

    object Empty : UpdateType() {
        val instance: Empty get() = this
    }
}
