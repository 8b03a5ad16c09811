/*
 * Bundles one tier's type, subtype, display text, icon, sort position, seat count and default
 * flag.
 */
package com.gartara.domain.entity.ride

data class TierData(
    val tierType: TierType,
    val vehicleSubtype: String,
    val displayName: String,
    val description: String,
    val icon: String,
    val displayPosition: Int,
    val vehicleSubtypeSeatCount: Int,
    val isDefaultTier: Boolean
)
