/*
 * Lists card-creation states: FAILED and SUCCEEDED count as final, and the other three as pending.
 */
package com.gartara.domain.entity.dpo_card

enum class DpoCardCreationStatus {
    PENDING,
    CREATED,
    STALE,
    FAILED,
    SUCCEEDED;

    fun isFinalState() = this in listOf(FAILED, SUCCEEDED)
    fun isPendingState() = this in listOf(PENDING, CREATED, STALE)
}
