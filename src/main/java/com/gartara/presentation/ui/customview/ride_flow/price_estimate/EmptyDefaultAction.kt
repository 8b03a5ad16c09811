/*
 * Holds a shared no-op handler for the default action of the extra button.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

internal object EmptyDefaultAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
