/*
 * Holds one named boolean switch along with text describing it.
 */
package com.gartara.domain.entity.configuration

data class FeatureFlag(
    val name: String,
    val value: Boolean,
    val description: String
)
