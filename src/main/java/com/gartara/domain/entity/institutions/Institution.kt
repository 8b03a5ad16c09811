/*
 * Pairs an icon string with an institution string as plain immutable data.
 */
package com.gartara.domain.entity.institutions

data class Institution(
    val icon: String,
    val institution: String
)
