/*
 * Retention periods, from ONE_HOUR up to FOREVER; NotificationSettings defaults to ONE_WEEK.
 */
package app.notification

enum class RetentionPeriod { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
