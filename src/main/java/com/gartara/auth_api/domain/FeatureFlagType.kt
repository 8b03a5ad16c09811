package com.gartara.auth_api.domain

/**
 * Type of feature flag
 */
enum class FeatureFlagType {
    /**
     * Only boolean flags are defined; RawFeatureFlag reading fails on any other name.
     */
    BOOLEAN
}
