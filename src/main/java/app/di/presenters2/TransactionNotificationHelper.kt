package app.di.presenters2

import com.gartara.domain.entity.transaction.TransactionNotification

/**
 * Returns the same notification it is given, so it can stand as a pass-through mapper.
 */
object TransactionNotificationHelper {
    fun identity(notification: TransactionNotification): TransactionNotification = notification
}
