package com.gartara.domain.entity.configuration

/**
 * An app setting the backend switches on or off (e.g. jailbreak detection).
 */
data class AppBooleanSetting(
    val isActive: Boolean
)
