/*
 * Statuses the mapper recognises; it treats any other status string as DISABLED.
 */
package com.gartara.data.entity.wallet.response

internal enum class DenariusWalletStatus {
    ACTIVE,
    DISABLED
}
