package com.gartara.auth_api.domain

/**
 * A user's feature flag read from its raw form: its key and its typed value.
 */
sealed class FeatureFlag {
    abstract val key: String?
    abstract val value: Any?

    /** A flag whose value is true or false. */
    data class BooleanFeatureFlag(override val key: String?, override val value: Boolean) : FeatureFlag()
}
