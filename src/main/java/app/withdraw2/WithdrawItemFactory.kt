/*
 * Maps each withdraw option to a menu item with a fixed priority, icon and label, passing the
 * attention flag through.
 */
package app.withdraw2

import app.R
import com.gartara.domain.entity.withdraw.WithdrawOption

/**
 * The when is used as an expression with no else branch, so it must stay exhaustive over
 * WithdrawOption. The priorities run 1, 2 and 3 for agent, bank and mobile money.
 */
fun WithdrawOption.createItem(needsAttention: Boolean): WithdrawMenuItem {
    return when (this) {
        WithdrawOption.AgentWithdraw -> WithdrawMenuItem(
            1,
            R.drawable.ic_24px_user_1,
            R.string.withdraw_from_agent,
            this,
            needsAttention
        )
        WithdrawOption.BankWithdraw -> WithdrawMenuItem(
            2,
            R.drawable.ic_24px_bank_1,
            R.string.send_money_to_bank,
            this,
            needsAttention
        )
        WithdrawOption.MobileMoneyWithdraw -> WithdrawMenuItem(
            3,
            R.drawable.ic_24px_phone,
            R.string.withdraw_to_mobile_money,
            this,
            needsAttention
        )
    }
}
