/*
 * Takes a context, a show flag defaulting to true and a retention period defaulting to ONE_WEEK.
 * Only the flag is kept as a property.
 */
package app.notification

import android.content.Context

class NotificationSettings(
    context: Context,
    private var showNotification: Boolean = true,
    retentionPeriod: RetentionPeriod = RetentionPeriod.ONE_WEEK
) { fun handle(first: Any?, second: Any?) {} }
