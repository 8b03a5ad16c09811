/*
 * Converts a parsed feature flag response into the domain RawFeatureFlag by copying key and value
 * and resolving type to an enum constant.
 */
@file:JvmName("FeatureFlagResponseKt")

package com.gartara.auth.data.entity

import com.gartara.auth_api.domain.FeatureFlagType
import com.gartara.auth_api.domain.RawFeatureFlag

fun FeatureFlagResponse.toDomain(): RawFeatureFlag {
    return RawFeatureFlag(
        key = key,
        value = value,
        type = FeatureFlagType.values().first { it.name.equals(type, true) }
    )
}
