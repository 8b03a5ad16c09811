/*
 * Inline wrapper carrying one flag: whether terms were accepted.
 */
package com.gartara.domain.entity.termsandconditions

@JvmInline
value class TermsAndConditionsStatus(val accepted: Boolean) {
}
