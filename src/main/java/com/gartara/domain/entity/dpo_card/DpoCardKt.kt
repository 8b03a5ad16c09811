/*
 * Declares a module-internal default card length of 16.
 */
package com.gartara.domain.entity.dpo_card

internal const val DEFAULT_CARD_LENGTH = 16
