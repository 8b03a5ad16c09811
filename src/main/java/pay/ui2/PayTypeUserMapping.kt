/*
 * Maps the agent and merchant pay types to user types, while PAY makes error throw an
 * IllegalStateException.
 */
package pay.ui2

import com.gartara.auth_api.domain.UserType

fun PayType.toUserType(): UserType {
    return when (this) {
        PayType.AGENT_WITHDRAWAL -> UserType.AGENT
        PayType.PAY_MERCHANT -> UserType.VENDOR
        else -> error("Invalid pay type")
    }
}
