/*
 * Wraps the accepted flag in an inline value class, typed apart from plain Booleans.
 */
package com.gartara.domain.entity.privacypolicy

@JvmInline
value class PrivacyPolicyStatus(val accepted: Boolean)
