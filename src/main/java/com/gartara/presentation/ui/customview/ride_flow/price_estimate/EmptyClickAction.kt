/*
 * Holds a shared no-op click handler that callers can pass where a callback is required.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
