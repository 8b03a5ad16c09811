package com.gartara.domain.entity.user

/**
 * Names of the user's account feature flags; a flag is looked up by the constant's name, ignoring
 * case.
 */
enum class FeatureFlags {
    CAR_RIDE_CASH_ENABLED
}
