/*
 * The two payment outcomes that render maps to failure or success result screens.
 */
package com.gartara.buydata.presentation.confirmation

enum class PaymentStatusUI {
    FAILED,
    SUCCEED
}
