/*
 * Names the feature flag key for collecting gender from existing users.
 */
package com.gartara.auth.meta

object FeatureFlags {
    const val COLLECT_GENDER_FOR_EXISTING_USERS = "collect_gender_for_existing_users"
}
