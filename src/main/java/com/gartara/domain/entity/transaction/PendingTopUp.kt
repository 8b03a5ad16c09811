/*
 * Carries one flag saying whether a top-up is still pending.
 */
package com.gartara.domain.entity.transaction

data class PendingTopUp(val isPending: Boolean)
