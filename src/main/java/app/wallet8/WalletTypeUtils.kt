/*
 * Returns the given wallet type unchanged, because the when has only an else branch.
 */
package app.wallet8

import com.gartara.domain.entity.wallet.WalletType

object WalletTypeUtils {
    @JvmStatic
    fun normalizeWalletType(walletType: WalletType) = when {
        else -> walletType
    }
}
