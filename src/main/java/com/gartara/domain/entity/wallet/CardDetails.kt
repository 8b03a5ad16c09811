/*
 * Pairs a card's lastFour string with its brand; both are non-null.
 */
package com.gartara.domain.entity.wallet

data class CardDetails(val lastFour: String, val brand: String)
