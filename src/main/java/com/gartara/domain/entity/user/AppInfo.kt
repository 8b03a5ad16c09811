package com.gartara.domain.entity.user

/**
 * What the backend knows about the released app: its package name (checked against the running
 * app's signature) and its current version.
 */
data class AppInfo(
    val packageName: String,
    val currentVersion: String
)
