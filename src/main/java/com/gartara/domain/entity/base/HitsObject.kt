/*
 * Pairs one batch of results with the overall total count.
 */
package com.gartara.domain.entity.base

data class HitsObject<out T> (
    val list: List<T>,
    val total: Int
)
