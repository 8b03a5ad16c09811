/*
 * Closed set of stateless withdrawal routes, matched exhaustively with when.
 */
package com.gartara.domain.entity.withdraw

sealed class WithdrawOption {
    object BankWithdraw : WithdrawOption()

    object AgentWithdraw : WithdrawOption()

    object MobileMoneyWithdraw : WithdrawOption()
}
