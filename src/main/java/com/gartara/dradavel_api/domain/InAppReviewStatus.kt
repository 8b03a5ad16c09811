/*
 * Three stateless outcomes for an in-app review check: not qualified, qualified or blocked.
 */
package com.gartara.dradavel_api.domain

sealed class InAppReviewStatus {

    object NotQualified: InAppReviewStatus()

    object Qualified: InAppReviewStatus()

    object Blocked: InAppReviewStatus()
}
