/*
 * Fills a merchant card with its display name and logo image.
 */
package app.merchants.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemCardBinding
import merchant.MerchantUI
import merchant.merchantLogoUrl

class MerchantViewHolder constructor(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(merchantUi: MerchantUI) {
        binding.setTitle(merchantUi.displayName)
        // When detail is present the image comes from merchantLogoUrl(); otherwise the plain logo
        // field is used.
        binding.setImageUrl(if (merchantUi.detail != null) merchantUi.merchantLogoUrl() else merchantUi.logo)
    }
}
