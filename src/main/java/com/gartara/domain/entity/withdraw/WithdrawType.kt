/*
 * Names the two withdrawal channels that WithdrawStatus results refer to.
 */
package com.gartara.domain.entity.withdraw

enum class WithdrawType {
    BANK,
    MOBILE_MONEY
}
