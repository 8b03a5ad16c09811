/*
 * Maps each tier type to a set of tier types.
 */
package com.gartara.domain.entity.ride

data class TierMatching(
    val tiersMap: Map<TierType, Set<TierType>>
)
