/*
 * Distinguishes the two vehicle categories that price-estimate tiers are grouped under.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

internal enum class VehicleKind {
    CAR,
    BIKE
}
