/*
 * Two fixed notification styles, each pairing its own notification icon with the same content
 * image resource.
 */
package ui.model

import app.R

sealed class NotificationStyle(
    val notificationResId: Int,
    val contentImageRes: Int
) {
    object DefaultNotificationStyle: NotificationStyle(R.drawable.ic_notification_default, R.drawable.notification_content_image)
    object PromoNotificationStyle: NotificationStyle(R.drawable.ic_notification_promo, R.drawable.notification_content_image)
}
