/*
 * Notification title and body, either of which may be null.
 */
package com.gartara.domain.entity.base

data class FCMNotification(val title: String?, val body: String?)
