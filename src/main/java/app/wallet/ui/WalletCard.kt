/*
 * Picks all card resources once at construction from the wallet balance. A balance strictly above
 * 0.0 selects the with-balance title, description, icon and button colour, while zero, negative or
 * NaN balances select the no-balance ones. The with-balance title, both icons, both button colours
 * and the stroke colour are shared by all three countries, so only the descriptions and the
 * no-balance title vary by country. Because nothing is recomputed later, a changed balance needs a
 * new card instance. creditWallet and wallet refer to the same object.
 */
package app.wallet.ui

import app.databinding.br.ResourceIds
import com.gartara.domain.entity.wallet.Wallet

/*
  Wallet card content per country. Title, description, icon and primary button
  colour depend on whether the wallet balance is positive.
 */
sealed class WalletCard(
    val creditWallet: Wallet,
    val titleResId: Int,
    val descriptionResId: Int,
    val iconResId: Int,
    val strokeColorId: Int,
    val primaryButtonColorId: Int
) {

    /**
     * Uganda example: balance 0.0 picks the Uganda no-balance title and description, while 0.01
     * picks the shared with-balance title and the Uganda with-balance description. Equality and
     * hashing use only wallet.
     */
    data class Uganda(private val wallet: Wallet) : WalletCard(
        wallet,
        titleResId = if (wallet.balance > 0.0) ResourceIds.StringRes.walletCardTitleWithBalance else ResourceIds.StringRes.walletCardTitleNoBalanceUganda,
        descriptionResId = if (wallet.balance > 0.0) ResourceIds.StringRes.walletCardDescriptionWithBalanceUganda else ResourceIds.StringRes.walletCardDescriptionNoBalanceUganda,
        iconResId = if (wallet.balance > 0.0) ResourceIds.DrawableIds.walletCardIconWithBalance else ResourceIds.DrawableIds.walletCardIconNoBalance,
        strokeColorId = ResourceIds.ColorRes.walletCardStroke,
        primaryButtonColorId = if (wallet.balance > 0.0) ResourceIds.ColorRes.walletCardButtonWithBalance else ResourceIds.ColorRes.walletCardButtonNoBalance
    )

    /**
     * Same rules as Uganda, with Nigeria's description and no-balance title.
     */
    data class Nigeria(private val wallet: Wallet) : WalletCard(
        wallet,
        titleResId = if (wallet.balance > 0.0) ResourceIds.StringRes.walletCardTitleWithBalance else ResourceIds.StringRes.walletCardTitleNoBalanceNigeria,
        descriptionResId = if (wallet.balance > 0.0) ResourceIds.StringRes.walletCardDescriptionWithBalanceNigeria else ResourceIds.StringRes.walletCardDescriptionNoBalanceNigeria,
        iconResId = if (wallet.balance > 0.0) ResourceIds.DrawableIds.walletCardIconWithBalance else ResourceIds.DrawableIds.walletCardIconNoBalance,
        strokeColorId = ResourceIds.ColorRes.walletCardStroke,
        primaryButtonColorId = if (wallet.balance > 0.0) ResourceIds.ColorRes.walletCardButtonWithBalance else ResourceIds.ColorRes.walletCardButtonNoBalance
    )

    /**
     * Same rules as Uganda, with Kenya's description and no-balance title.
     */
    data class Kenya(private val wallet: Wallet) : WalletCard(
        wallet,
        titleResId = if (wallet.balance > 0.0) ResourceIds.StringRes.walletCardTitleWithBalance else ResourceIds.StringRes.walletCardTitleNoBalanceKenya,
        descriptionResId = if (wallet.balance > 0.0) ResourceIds.StringRes.walletCardDescriptionWithBalanceKenya else ResourceIds.StringRes.walletCardDescriptionNoBalanceKenya,
        iconResId = if (wallet.balance > 0.0) ResourceIds.DrawableIds.walletCardIconWithBalance else ResourceIds.DrawableIds.walletCardIconNoBalance,
        strokeColorId = ResourceIds.ColorRes.walletCardStroke,
        primaryButtonColorId = if (wallet.balance > 0.0) ResourceIds.ColorRes.walletCardButtonWithBalance else ResourceIds.ColorRes.walletCardButtonNoBalance
    )
}
